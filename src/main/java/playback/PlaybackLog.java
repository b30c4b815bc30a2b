package playback;

import android.util.Log;

/** The playback log. */
public final class PlaybackLog {
    private PlaybackLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
