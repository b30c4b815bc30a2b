package app.savedstate2;

// An error that stopped playback, with its error code.
public class PlayerError extends Exception {
    public final int errorCode;
    public final long timestampMs;

    public PlayerError(String message, Throwable cause, int errorCode, long timestampMs) {
        super(message, cause);
        this.errorCode = errorCode;
        this.timestampMs = timestampMs;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
