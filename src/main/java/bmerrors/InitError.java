package bmerrors;

/**
 * Why an ad SDK failed to initialise.
 */
public class InitError {
    public final int code;
    public final String message;

    public InitError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
