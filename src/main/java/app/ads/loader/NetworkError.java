package app.ads.loader;

/**
 * A failed network request: HTTP code (0 when none) and cause.
 */
public class NetworkError extends Exception {
    public final int code;

    public NetworkError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
