package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The search history, one string joined by "|||", in th_drama_shorts_config.
 */
public final class SearchHistoryPrefs {
    public static String getSearchHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        return prefs == null ? null : prefs.getString("search_str_concat", null);
    }
}
