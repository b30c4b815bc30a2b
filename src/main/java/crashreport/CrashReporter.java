package crashreport;

import android.util.Log;

/** Reports an error that crash handling caught, under a tag. */
public final class CrashReporter {
    private CrashReporter() {}

    public static void report(Throwable error, String tag) {
        Log.w(tag, "caught error", error);
    }
}
