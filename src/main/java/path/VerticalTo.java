package path;

/**
 * Vertical line to y.
 */
public final class VerticalTo extends PathNode {
    public final float y;

    public VerticalTo(float y) {
        super(false, false);
        this.y = y;
    }
}
