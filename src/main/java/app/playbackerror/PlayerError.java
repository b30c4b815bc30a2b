package app.playbackerror;

/**
 * A player failure: its kind (2: release), cause and error code (1003: release timed out).
 */
public final class PlayerError extends Exception {
    public final int type;
    public final int errorCode;

    public PlayerError(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
