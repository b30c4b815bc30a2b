package app.media2;

/**
 * An ad error: code and message.
 */
public class ImageRequest {
    public final int code;
    public final String message;

    public ImageRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
