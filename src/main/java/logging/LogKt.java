package logging;

import android.util.Log;

/** Tagged log lines; isError picks the level. */
public final class LogKt {
    private LogKt() {}

    public static void log(String tag, String message, boolean isError) {
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
