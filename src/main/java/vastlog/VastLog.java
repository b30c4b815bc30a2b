package vastlog;

import android.util.Log;

/**
 * Log lines of the VAST player.
 */
public final class VastLog {
    private static final String TAG = "VastLog";

    private VastLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(TAG, "[" + tag + "] " + String.format(format, args));
    }

    public static void error(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
