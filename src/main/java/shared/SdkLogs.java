package shared;

import android.util.Log;

/**
 * Logs failures of an SDK.
 */
public final class SdkLogs {
    private SdkLogs() {
    }

    public static void i(Throwable throwable) {
        Log.i("SdkLogs", String.valueOf(throwable), throwable);
    }
}
