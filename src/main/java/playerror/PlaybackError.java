package playerror;

/** Why an ad's video could not be played. */
public class PlaybackError {
    public final int code;
    public final String message;

    public PlaybackError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PlaybackError(" + code + ", " + message + ")";
    }
}
