package systembar;

/**
 * The scrim colors of a system bar in light and dark mode, and what tells the mode.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Object darkModeDetector;

    public BarStyle(int lightScrim, int darkScrim, Object darkModeDetector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkModeDetector = darkModeDetector;
    }

    public final int getScrim(boolean isDark) {
        return isDark ? this.darkScrim : this.lightScrim;
    }
}
