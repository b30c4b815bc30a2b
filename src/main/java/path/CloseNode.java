package path;

/**
 * Closes the current contour.
 */
public final class CloseNode extends PathNode {
    public static final CloseNode instance = new CloseNode();

    private CloseNode() {
        super(false, false);
    }
}
