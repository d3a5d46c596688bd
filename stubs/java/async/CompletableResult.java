// Stand-in for Play services' one Task implementation: completed once, by its ResultCompleter.
package async;

public final class CompletableResult extends AsyncResult {
    private boolean complete;
    private Object result;

    synchronized void complete(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
