package uicommon;

import android.graphics.Color;
import android.view.Window;

/** Lays a window out edge to edge (API 29+), with transparent system bars. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setupWindow(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setNavigationBarContrastEnforced(false);
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
    }
}
