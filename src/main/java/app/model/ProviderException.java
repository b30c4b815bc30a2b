package app.model;

/**
 * A drama provider failed; code says how.
 */
public class ProviderException extends RuntimeException {
    public final int code;
    public final String message;

    public ProviderException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return this.code;
    }
}
