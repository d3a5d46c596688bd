// Stand-in for the event transport runtime's startup work item: the worker it runs.
package scheduling;

public final class StartupTask {
    public final Runnable worker;

    public StartupTask(Runnable worker) {
        this.worker = worker;
    }
}
