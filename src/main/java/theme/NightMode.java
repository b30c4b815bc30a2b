package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** The app-wide night mode: 1 no, 2 yes, -1 follow the system. */
public final class NightMode {
    private NightMode() {
    }

    public static void setDefault(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
