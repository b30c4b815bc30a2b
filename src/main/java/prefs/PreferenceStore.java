package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file; a missing file gives the default.
 */
public class PreferenceStore {
    public final String fileName;

    public PreferenceStore(String fileName) {
        this.fileName = fileName;
    }

    public final SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public final String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public final int getInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public final long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public final void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public final void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public final void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public final void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public final void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
