package app.tracking;

import java.util.HashMap;

/** Tracks what the user watches: episodes started, played and completed, by drama and source. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker(0);

    public final int kind;

    public EventTracker(int kind) {
        this.kind = kind;
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** An episode was watched to its end; alreadyTracked avoids counting it twice. */
    public void trackEvent(String dramaId, int episode, int totalEpisodes, String source, boolean alreadyTracked) {
        if (alreadyTracked) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("drama_id", dramaId);
        params.put("episode", episode);
        params.put("total_episodes", totalEpisodes);
        params.put("source", source);
        AdListenerRegistry.getInstance().logEvent("play_episode_complete", params);
    }

    /** The same, for a drama known by the SDK's numeric id. */
    public void trackEvent(long dramaId, int episode, int totalEpisodes, String source, boolean alreadyTracked) {
        trackEvent(String.valueOf(dramaId), episode, totalEpisodes, source, alreadyTracked);
    }

    public void trackPlayed(int episode, long dramaId, String source) {
        trackPlayed(episode, String.valueOf(dramaId), source);
    }

    public void trackPlayed(int episode, String dramaId, String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("drama_id", dramaId);
        params.put("episode", episode);
        params.put("source", source);
        AdListenerRegistry.getInstance().logEvent("play_episode_played", params);
    }

    public void trackEpisodePlay(int episode, String dramaId, String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("drama_id", dramaId);
        params.put("episode", episode);
        params.put("source", source);
        AdListenerRegistry.getInstance().logEvent("play_episode_start", params);
    }
}
