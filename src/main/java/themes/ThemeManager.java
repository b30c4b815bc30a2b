package themes;

/** The process-wide theme manager, made lazily by the first themed activity. */
public class ThemeManager {
    public static volatile ThemeManager instance;

    public final int themeId;

    public ThemeManager(int themeId) {
        this.themeId = themeId;
    }
}
