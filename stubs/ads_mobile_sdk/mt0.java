// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import android.util.Log;

import common.LogSink;

/** The SDK's logger. */
public final class mt0 {
    public static LogSink a;

    private mt0() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void c(String message) {
        Log.w("Ads", message);
    }
}
