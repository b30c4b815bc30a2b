package player;

/**
 * A playback error.
 */
public class PlayerError extends RuntimeException {
    public final int errorCode;

    public PlayerError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
