package app.media2;

/**
 * Mutable rectangle.
 */
public final class MutableRect {
    /** 1 when created empty (prints its bounds), 0 when created from bounds. */
    public final int variant;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(float left, float top, float right, float bottom) {
        this.variant = 0;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * @param left   Left of the rect
     * @param top    Top of the rect
     * @param right  Right of the rect
     * @param bottom Bottom of the rect
     */
    public void intersect(float left, float top, float right, float bottom) {
        // This keeps the overlap. For example, (0,0,10,10) with (5,5,20,20) gives (5,5,10,10).
        // With no overlap, left >= right or top >= bottom.
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public boolean isEmpty() {
        // Zero width or height counts as empty. Comparisons involving NaN are false, so NaN bounds
        // do not count as empty.
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    public MutableRect() {
        this.variant = 1;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                return "MutableRect(" + z4.b_2.w(this.left) + ", " + z4.b_2.w(this.top) + ", " + z4.b_2.w(this.right) + ", " + z4.b_2.w(this.bottom) + ')';
            default:
                return super.toString();
        }
    }
}
