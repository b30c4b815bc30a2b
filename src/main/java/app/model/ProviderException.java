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

    /** A failure that carries no code of its own; its code reads -1. */
    public ProviderException(String message) {
        this(-1, message);
    }

    public int getErrorCode() {
        return this.code;
    }
}
