package app.crash;

import android.util.Log;

/** Records a caught throwable under a tag (no crash server here: it goes to the log). */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable t, String tag) {
        Log.w("CrashReporter", "caught [" + tag + "]", t);
    }
}
