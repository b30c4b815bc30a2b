package app.colors;

/**
 * Channels of an ARGB color.
 */
public final class ColorMath {
    private ColorMath() {
    }

    public static int red(int color) {
        return (color >> 16) & 0xFF;
    }

    public static int green(int color) {
        return (color >> 8) & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }
}
