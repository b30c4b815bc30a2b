package adlog;

import android.util.Log;

/**
 * Debug log for ad views.
 */
public final class AdLog {
    public static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
