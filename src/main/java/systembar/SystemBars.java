package systembar;

import android.graphics.Color;

/**
 * The default scrim colours and the controller chosen for this process.
 */
public final class SystemBars {
    public static final int lightColor = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static BarController controller;

    private SystemBars() {
    }
}
