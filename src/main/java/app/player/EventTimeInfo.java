package app.player;

import android.os.SystemClock;

/** When an analytics event happened and for which media period. */
public class EventTimeInfo {
    public final long realtimeMs;
    public final Object mediaPeriodId;

    public EventTimeInfo(long realtimeMs, Object mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }

    public static EventTimeInfo now(Object mediaPeriodId) {
        return new EventTimeInfo(SystemClock.elapsedRealtime(), mediaPeriodId);
    }
}
