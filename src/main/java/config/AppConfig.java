package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The framework's own settings, kept in the "framework_config" preferences. */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /** Reads a number stored as int or long. */
    public long getLong(Context context, long defaultValue, String key) {
        SharedPreferences prefs = prefs(context);
        if (prefs == null) {
            return defaultValue;
        }
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public void setLong(Context context, String key, long value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
