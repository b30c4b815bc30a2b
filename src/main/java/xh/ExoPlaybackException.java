package xh;

/**
 * A playback failure raised while handling a player message.
 */
public class ExoPlaybackException extends Exception {
    public final int errorCode;

    public ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
