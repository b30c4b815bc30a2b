package prefs;

import android.content.Context;

/**
 * Values kept in th_drama_shorts_config.
 */
public final class Preferences {
    public static final Preferences instance = new Preferences();

    public void putLong(Context context, String key, long value) {
        context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
