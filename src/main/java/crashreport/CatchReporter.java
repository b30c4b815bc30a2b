package crashreport;

import android.util.Log;

/** Reports an exception that crash handling itself caught, under a tag. */
public final class CatchReporter {
    private CatchReporter() {}

    public static void report(Throwable e, String tag) {
        Log.w(tag, "caught exception", e);
    }
}
