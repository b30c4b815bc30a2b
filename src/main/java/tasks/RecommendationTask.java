package tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Records plays started from a recommendation: the ids join the set kept for the source in
 * th_drama_shorts_config.
 */
public final class RecommendationTask implements Runnable {
    public final ArrayList<Long> ids;
    public final Context context;
    public final String source;
    public final int id;

    public RecommendationTask(ArrayList<Long> ids, Context context, String source, int id) {
        this.ids = ids;
        this.context = context;
        this.source = source;
        this.id = id;
    }

    @Override
    public void run() {
        SharedPreferences prefs = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        String key = "recommend_played_ids_" + source;
        Set<String> played = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        for (Long dramaId : ids) {
            played.add(String.valueOf(dramaId));
        }
        prefs.edit().putStringSet(key, played).apply();
    }
}
