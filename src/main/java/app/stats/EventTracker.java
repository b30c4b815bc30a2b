package app.stats;

import android.os.SystemClock;

import java.util.HashMap;

import app.tracking.AdListenerRegistry;

/** Reports how long an episode was played, capped at a maximum. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Nothing is reported for a play that never started (start time 0). */
    public void trackPlay(Object sessionId, int episode, String source, long startTimeMillis, long maxDurationMillis) {
        if (startTimeMillis <= 0) {
            return;
        }
        long duration = Math.min(Math.max(0, SystemClock.elapsedRealtime() - startTimeMillis), maxDurationMillis);
        HashMap<String, Object> params = new HashMap<>();
        params.put("session_id", String.valueOf(sessionId));
        params.put("episode", episode);
        params.put("source", source);
        params.put("duration", duration);
        AdListenerRegistry.getInstance().logEvent("drama_play_duration", params);
    }
}
