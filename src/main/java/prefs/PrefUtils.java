package prefs;

import android.content.SharedPreferences;

/**
 * Null-safe reads and writes of SharedPreferences values.
 */
public final class PrefUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static String getString(SharedPreferences prefs, String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static int getInt(SharedPreferences prefs, String key, int defaultValue) {
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }
}
