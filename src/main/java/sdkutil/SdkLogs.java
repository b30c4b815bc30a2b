package sdkutil;

import android.util.Log;

/** The SDK's log. */
public final class SdkLogs {
    private SdkLogs() {
    }

    public static void log(Object entry) {
        Log.d("SdkLogs", String.valueOf(entry));
    }

    public static void logThrowable(Throwable throwable) {
        Log.w("SdkLogs", throwable);
    }
}
