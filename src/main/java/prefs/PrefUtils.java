package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.AppContextProvider;

/**
 * Null-safe reads and writes of SharedPreferences values.
 */
public final class PrefUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** The same write on the app's default preferences of the given context. */
    public static void putString(Context context, String key, String value) {
        putString(context == null ? null : AppContextProvider.getPreferences(context), key, value);
    }

    public static String getString(SharedPreferences prefs, String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static int getInt(SharedPreferences prefs, String key, int defaultValue) {
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }
}
