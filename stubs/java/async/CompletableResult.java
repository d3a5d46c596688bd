// Stand-in for Play services' one Task implementation: completed once, by its ResultCompleter.
package async;

public final class CompletableResult extends AsyncResult {
    private boolean complete;

    synchronized void complete() {
        complete = true;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }
}
