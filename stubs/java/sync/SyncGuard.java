// Stand-in for the event transport runtime's SynchronizationGuard: runs critical sections.
package sync;

public final class SyncGuard {

    public interface Section {
        Object execute();
    }
}
