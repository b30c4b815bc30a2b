package admodel;

/**
 * An ad failure: code and message.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + this.code + ", message=" + this.message + ")";
    }
}
