package yh;

import android.os.SystemClock;

/**
 * Context of one player event: the track it belongs to. It is made when the event happens, so its
 * time is the time of creation; the media position is not known here and stays unset.
 */
public class EventContext extends playbackstats.EventTimestamp {
    public final Object track;

    public EventContext(Object track) {
        super(SystemClock.elapsedRealtime(), -9223372036854775807L);
        this.track = track;
    }
}
