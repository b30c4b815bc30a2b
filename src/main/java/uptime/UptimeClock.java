package uptime;

import android.os.SystemClock;

/**
 * Time since boot in milliseconds.
 */
public final class UptimeClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
