package alignment;

/**
 * Where content sits inside its box, as fractions from -1 (start/top) to 1 (end/bottom).
 */
public final class ContentAlignment {
    public final float horizontal;
    public final float vertical;

    public ContentAlignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
