package logprint;

import android.util.Log;

/** Writes formatted log lines to the platform log. */
public class LogPrinter {
    public void println(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
