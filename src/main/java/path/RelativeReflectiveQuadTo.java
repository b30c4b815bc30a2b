package path;

/**
 * Smooth quadratic curve, relative.
 */
public final class RelativeReflectiveQuadTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(false, true);
        this.dx = dx;
        this.dy = dy;
    }
}
