package app.detection;

/** The direction a boundary scan walks the pixels in. */
public enum ScanDirection {
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM,
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP
}
