package path;

/**
 * Vertical line by dy.
 */
public final class RelativeVerticalTo extends PathNode {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(false, false);
        this.dy = dy;
    }
}
