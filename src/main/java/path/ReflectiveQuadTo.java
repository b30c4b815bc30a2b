package path;

/**
 * Smooth quadratic curve: the control point mirrors the previous one.
 */
public final class ReflectiveQuadTo extends PathNode {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(false, true);
        this.x = x;
        this.y = y;
    }
}
