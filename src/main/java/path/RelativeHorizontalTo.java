package path;

/**
 * Horizontal line by dx.
 */
public final class RelativeHorizontalTo extends PathNode {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(false, false);
        this.dx = dx;
    }
}
