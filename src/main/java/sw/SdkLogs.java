package sw;

import android.util.Log;

public final class SdkLogs {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Throwable throwable) {
        Log.e("SdkLogs", "Error", throwable);
    }

    public static void report(Throwable throwable) {
        Log.e("SdkLogs", "Reported error", throwable);
    }
}
