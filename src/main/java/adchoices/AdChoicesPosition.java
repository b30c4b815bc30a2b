package adchoices;

/**
 * Corner of a native ad where the AdChoices overlay is placed.
 */
public enum AdChoicesPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
