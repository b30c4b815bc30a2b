package errors;

/**
 * An ad error: code, message and optional reason.
 */
public class ActivityOwner {
    public static final ActivityOwner InternalUnknownError = new ActivityOwner(100, "Internal unknown error");
    public static final ActivityOwner NoFill = new ActivityOwner(103, "No fill");

    public final int code;
    public final String message;
    public ActivityOwner reason;

    public ActivityOwner(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
