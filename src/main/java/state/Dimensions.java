package state;

/**
 * Immutable because all fields are final. There are no range checks, so zero or negative sizes are
 * kept as given.
 */
public final class Dimensions {

    /** Width */
    public final int width;

    /** Height */
    public final int height;

    /** Whether visible */
    public final boolean visible;

    /**
     * Construct Dimensions
     *
     * @param width Width
     * @param height Height
     * @param visible Whether visible
     */
    public Dimensions(int width, int height, boolean visible) {
        this.width = width;
        this.height = height;
        this.visible = visible;
    }
}
