package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.AppContextProvider;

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

    /** The same writes on the app's default preferences of the given context. */
    public static void remove(Context context, String key) {
        remove(preferencesOf(context), key);
    }

    public static void putInt(Context context, String key, int value) {
        putInt(preferencesOf(context), key, value);
    }

    public static void putString(Context context, String key, String value) {
        putString(preferencesOf(context), key, value);
    }

    private static SharedPreferences preferencesOf(Context context) {
        return context == null ? null : AppContextProvider.getPreferences(context);
    }
}
