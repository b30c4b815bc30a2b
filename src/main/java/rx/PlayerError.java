package rx;

// An error raised while the player handles a message.
public class PlayerError extends Exception {
    public final int type;

    public PlayerError(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}
