package app.frame;

/**
 * Window insets as passed between listeners.
 */
public class PointerInputNode {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PointerInputNode(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
