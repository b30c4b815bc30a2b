package app.media2;

/**
 * Enum defining corner and edge-center positions.
 */
public enum CornerPosition {
    /**
     * Declaration order is the top row, then the bottom row, each left to right.
     */
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
