package prefs;

import android.content.SharedPreferences;

/**
 * Null-safe SharedPreferences writes.
 */
public final class PrefsWriter {
    public static void remove(SharedPreferences prefs, String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
