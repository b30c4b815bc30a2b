// Stand-in for an obfuscated ConstraintLayout solver class (this copy is not served here): called members only.
package c3;

/**
 * A widget of a constraint layout: p0 its horizontal and vertical size behaviours, t its match
 * constraint defaults, W its dimension ratio, E whether it has a baseline.
 */
public class d_2 {
    public int[] p0 = new int[2];
    public int[] t = new int[2];
    public float W;
    public boolean E;
    protected int width;
    protected int height;
    protected int baseline;

    /** The width. */
    public int q() {
        return width;
    }

    /** The height. */
    public int k() {
        return height;
    }

    public void O(int width) {
        this.width = width;
    }

    public void L(int height) {
        this.height = height;
    }

    /** The baseline distance. */
    public void I(int baseline) {
        this.baseline = baseline;
    }
}
