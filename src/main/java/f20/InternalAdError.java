package f20;

import adcallback.ProcessError;

// An error inside the ad code, with its message and cause; it carries no network error code (0).
public class InternalAdError extends ProcessError {
    public final Throwable cause;

    public InternalAdError(String message, Throwable cause) {
        super(0, message);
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
