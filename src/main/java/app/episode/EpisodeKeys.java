package app.episode;

import java.util.Map;
import java.util.WeakHashMap;

import app.adsdk.AdSdkUtils;

/**
 * The preload trace attached to an episode item.
 */
public final class EpisodeKeys {
    private static final Map<AdSdkUtils, String> TRACES = new WeakHashMap<>();

    private EpisodeKeys() {
    }

    public static synchronized void setTrace(AdSdkUtils item, String trace) {
        if (item != null) {
            TRACES.put(item, trace);
        }
    }

    public static synchronized String getTrace(AdSdkUtils item) {
        return item == null ? null : TRACES.get(item);
    }
}
