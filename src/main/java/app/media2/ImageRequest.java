package app.media2;

/**
 * An ad or playback error: its message.
 */
public class ImageRequest {
    public final String message;

    public ImageRequest(String message) {
        this.message = message;
    }
}
