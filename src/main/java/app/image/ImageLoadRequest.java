package app.image;

/** An image request: what to load, for which target size. */
public class ImageLoadRequest {
    public final Object data;
    public final Object size;

    public ImageLoadRequest(Object data, Object size) {
        this.data = data;
        this.size = size;
    }
}
