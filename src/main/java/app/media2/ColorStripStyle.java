/*
 * Enum with a single constant, naming the RGB strip style.
 */
package app.media2;

public enum ColorStripStyle {
    RGB_STRIP
}
