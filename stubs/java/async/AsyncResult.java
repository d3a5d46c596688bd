// Stand-in for Play services' Task: the result of work that completes later.
package async;

public abstract class AsyncResult {

    public abstract boolean isComplete();
}
