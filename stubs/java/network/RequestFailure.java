// Stand-in for the HTTP request library's error: a connection failure or an HTTP error status.
package network;

public class RequestFailure extends Exception {
    public final int statusCode;

    public RequestFailure(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
