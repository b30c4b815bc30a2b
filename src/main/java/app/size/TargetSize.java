package app.size;

/** Size to decode an image to; a dimension below 0 is undefined. ORIGINAL keeps the source size. */
public final class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(-1, -1);

    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
