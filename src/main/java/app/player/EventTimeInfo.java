package app.player;

import android.os.SystemClock;

/**
 * When an analytics event happened and for which media period. The window index and position are
 * not known here and stay unset.
 */
public class EventTimeInfo extends playback.PlaybackEventTime {
    public final Object mediaPeriodId;

    public EventTimeInfo(long realtimeMs, Object mediaPeriodId) {
        super(realtimeMs, -1, -9223372036854775807L);
        this.mediaPeriodId = mediaPeriodId;
    }

    public static EventTimeInfo now(Object mediaPeriodId) {
        return new EventTimeInfo(SystemClock.elapsedRealtime(), mediaPeriodId);
    }
}
