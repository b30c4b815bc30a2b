package trace;

import app.adsdk.AdSdkUtils;

// Ids of the preload traces of episodes.
public final class EpisodeKeys {
    private EpisodeKeys() {
    }

    public static String buildTrace(int currentEp, int nextEp, String surface) {
        return surface + ":" + currentEp + "->" + nextEp;
    }

    // The trace a preload attached to the episode item, or null.
    public static String traceOf(AdSdkUtils item) {
        return app.episode.EpisodeKeys.getTrace(item);
    }
}
