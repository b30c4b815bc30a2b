package app.common;

import android.content.SharedPreferences;

/**
 * Null-safe reads and writes of shared preferences.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
