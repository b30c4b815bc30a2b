package ui;

import android.app.AppOpsManager;

public final class OverlayOpCompat {
    /** The mode of the draw-over-other-apps op for the app. */
    public static int checkOverlayOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, uid, packageName);
    }
}
