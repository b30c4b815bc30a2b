package player;

import android.content.Context;

/**
 * How many interstitials the play screen has shown, kept in th_drama_shorts_config.
 */
public final class InterstitialCounter {
    private static final String KEY = "play_interstitial_show_count";

    public static int getCount(Context context) {
        return context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    public static void setCount(int count, Context context) {
        context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE).edit().putInt(KEY, count).apply();
    }
}
