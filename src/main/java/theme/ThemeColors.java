package theme;

/** The colors of the compose theme, as packed color longs. */
public class ThemeColors {
    private final long background;
    private final boolean light;

    public ThemeColors(long background, boolean light) {
        this.background = background;
        this.light = light;
    }

    public long background() {
        return background;
    }

    public boolean isLight() {
        return light;
    }
}
