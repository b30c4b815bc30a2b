package common;

import android.app.ActivityManager;


// Whether the app's process is in the foreground.
public final class AppState {
    private AppState() {
    }

    // importantForeground also counts foreground services as foreground.
    public static boolean isForeground(boolean importantForeground) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
        }
        return importantForeground && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
    }
}
