package imaging;

/** A decoded image held for a view, with its size in bytes. */
public class ImageResource {
    public final Object image;
    public final int sizeBytes;

    public ImageResource(Object image, int sizeBytes) {
        this.image = image;
        this.sizeBytes = sizeBytes;
    }
}
