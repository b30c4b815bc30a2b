package app.logging;

import android.util.Log;

/**
 * Logs under one tag.
 */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void debug(String message) {
        Log.d(this.tag, message);
    }

    public final void error(String message, Throwable throwable) {
        Log.e(this.tag, message, throwable);
    }
}
