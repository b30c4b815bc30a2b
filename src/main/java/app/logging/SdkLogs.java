package app.logging;

import android.util.Log;

/**
 * Log lines of an ad SDK.
 */
public final class SdkLogs {
    private SdkLogs() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Throwable throwable) {
        Log.e("SdkLogs", String.valueOf(throwable), throwable);
    }
}
