// Stand-in for the HTTP request library's error: a connection failure or an HTTP error status.
package network;

public class RequestFailure extends Exception {

    public RequestFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
