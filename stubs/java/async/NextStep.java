// Stand-in for Play services' SuccessContinuation: the step that runs on a value and gives the next result.
package async;

public interface NextStep {
    AsyncResult then(Object value);
}
