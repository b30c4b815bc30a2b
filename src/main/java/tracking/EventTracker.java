package tracking;

import java.util.HashMap;

import app.tracking.AdListenerRegistry;

/**
 * Reports what the viewer does with episodes through the analytics hub.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    private static HashMap<String, Object> params(Object dramaId, int episode, String source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("episode", episode);
        map.put("source", source);
        return map;
    }

    public final void trackEpisodeStart(String dramaId, int episode, int progress, String source, boolean resumed) {
        HashMap<String, Object> map = params(dramaId, episode, source);
        map.put("progress", progress);
        map.put("resumed", resumed);
        AdListenerRegistry.getInstance().sendEvent("episode_start", map);
    }

    public final void trackEpisodePlayed(int episode, Object dramaId, String source) {
        AdListenerRegistry.getInstance().sendEvent("episode_played", params(dramaId, episode, source));
    }

    public final void trackEpisodeView(int episode, String dramaId, String source) {
        AdListenerRegistry.getInstance().sendEvent("episode_view", params(dramaId, episode, source));
    }

    /** The time since lastPlayTimeMs is reported only when it is known and below maxMs. */
    public final void trackPlayTime(long dramaId, int episode, String surface, long lastPlayTimeMs, long maxMs) {
        if (lastPlayTimeMs <= 0L) {
            return;
        }
        long elapsed = System.currentTimeMillis() - lastPlayTimeMs;
        if (elapsed < 0L || elapsed > maxMs) {
            return;
        }
        HashMap<String, Object> map = params(dramaId, episode, null);
        map.put("surface", surface);
        map.put("duration_ms", elapsed);
        AdListenerRegistry.getInstance().sendEvent("episode_play_time", map);
    }

    public final void trackEpisodeFinished(long dramaId, int episode, int total, String source, boolean alreadyReported) {
        if (alreadyReported) {
            return;
        }
        HashMap<String, Object> map = params(dramaId, episode, source);
        map.put("total", total);
        AdListenerRegistry.getInstance().sendEvent("episode_finished", map);
    }
}
