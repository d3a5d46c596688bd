// Stand-in for Play services' TaskCompletionSource: completes its result.
package async;

public final class ResultCompleter<T> {
    public final CompletableResult result = new CompletableResult();

    public void setResult(T value) {
        // The value is dropped and repeat calls are allowed, where Play services keeps the value
        // and throws on a second call.
        result.complete();
    }
}
