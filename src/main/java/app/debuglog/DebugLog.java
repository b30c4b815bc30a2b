package app.debuglog;

import android.util.Log;

/**
 * Debug log lines of the ad views; errors go to the error level.
 */
public final class DebugLog {
    public static void log(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
