package f20;

// An error inside the ad code, with its message and cause.
public class InternalAdError {
    public final String message;
    public final Throwable cause;

    public InternalAdError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static InternalAdError fromThrowable(String message, Throwable throwable) {
        return new InternalAdError(message + ": " + throwable, throwable);
    }

    @Override
    public String toString() {
        return message;
    }
}
