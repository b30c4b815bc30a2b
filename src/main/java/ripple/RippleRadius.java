package ripple;

/** The radius a ripple grows to. */
public final class RippleRadius {
    private RippleRadius() {
    }

    /**
     * A bounded ripple reaches the farthest corner from the centre (half the diagonal plus a
     * 10 dp margin, in px at the scope's density); an unbounded one ends at half the diagonal.
     * (0.3 of the larger side is where a ripple starts, not where it ends.)
     */
    public static float endRadius(Object drawScope, boolean bounded, long packedSize) {
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
        float halfDiagonal = (float) Math.hypot(width, height) / 2f;
        if (bounded) {
            float density = drawScope instanceof drawscope.NodeDrawScope
                    ? ((drawscope.NodeDrawScope) drawScope).toPx(1f) : 1f;
            return halfDiagonal + 10f * density;
        }
        return halfDiagonal;
    }
}
