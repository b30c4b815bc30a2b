package debuglog;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
