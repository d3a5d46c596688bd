// Stand-in for the HTTP request library's response and error listeners.
package network;

public final class RequestCallbacks {

    public interface ResultCallback {
        void onResult(Object response);
    }

    public interface ErrorCallback {
        void onError(RequestFailure failure);
    }
}
