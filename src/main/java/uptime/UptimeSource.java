package uptime;

import android.os.SystemClock;

/**
 * Time since boot in milliseconds.
 */
public final class UptimeSource {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
