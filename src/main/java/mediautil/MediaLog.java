package mediautil;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {}

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
