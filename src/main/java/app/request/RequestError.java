package app.request;

/**
 * A failed request: code and message.
 */
public class RequestError extends Exception {
    public final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }
}
