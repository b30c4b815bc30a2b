/*
 * Slide direction constants whose key is the second edge in the constant's name, e.g. LeftRight
 * maps to "right" and BottomTop to "top".
 */
package app.media2;

/**
 * Slide direction for slide transitions.
 */
public enum SlideDirection implements m10.e_2 {
    LeftRight("right"),
    TopBottom("bottom"),
    RightLeft("left"),
    BottomTop("top");

    public final String key;

    SlideDirection(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
