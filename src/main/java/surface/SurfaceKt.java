package surface;

import android.util.Log;

/** Reports a failure of the crash monitor's native start to logcat. */
public final class SurfaceKt {
    private static final String TAG = "CrashMonitor";

    private SurfaceKt() {
    }

    public static void reportError(String message) {
        Log.w(TAG, message);
    }
}
