package app.model;

/**
 * A drama provider failed; code says how. Callers that catch the provider layer's
 * ProviderException catch it too.
 */
public class ProviderException extends di.provider.ProviderException {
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
