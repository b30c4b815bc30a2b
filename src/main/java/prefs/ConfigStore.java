package prefs;

import android.content.Context;
import android.content.SharedPreferences;

// Settings kept in one named preferences file.
public class ConfigStore {
    public final String name;

    public ConfigStore(String name) {
        this.name = name;
    }

    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
