package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The dramas the user has watched, with the last episode of each.
 */
public final class WatchHistoryCache {
    private static volatile WatchHistoryCache instance;
    private final SharedPreferences prefs;

    private WatchHistoryCache(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("drama_watch_history", 0);
    }

    public static WatchHistoryCache getInstance(Context context) {
        if (instance == null) {
            synchronized (WatchHistoryCache.class) {
                if (instance == null) {
                    instance = new WatchHistoryCache(context);
                }
            }
        }
        return instance;
    }

    public final void recordEpisode(String dramaId, int episode) {
        this.prefs.edit().putInt(dramaId, episode).apply();
    }

    public final HashMap<String, Integer> getWatchedDramas() {
        HashMap<String, Integer> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                result.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
        return result;
    }
}
