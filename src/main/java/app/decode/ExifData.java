package app.decode;

/** What EXIF says about an image's orientation: whether it is mirrored and its rotation. */
public final class ExifData {
    public static final ExifData NONE = new ExifData(false, 0);

    public final boolean flipped;
    public final int rotationDegrees;

    public ExifData(boolean flipped, int rotationDegrees) {
        this.flipped = flipped;
        this.rotationDegrees = rotationDegrees;
    }
}
