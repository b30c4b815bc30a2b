package app.detection;

/**
 * The direction a boundary scan walks the pixels in; axis 1 means the scan steps along x (each
 * step is a column), 0 that it steps along y (each step is a row).
 */
public enum ScanDirection {
    LEFT_TO_RIGHT(1),
    TOP_TO_BOTTOM(0),
    RIGHT_TO_LEFT(1),
    BOTTOM_TO_TOP(0);

    public final int axis;

    ScanDirection(int axis) {
        this.axis = axis;
    }
}
