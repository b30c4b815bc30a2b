package app.restrictions;

import android.content.SharedPreferences;

/** Reads the stored restriction flags. */
public class RestrictionsDataSource {
    public SharedPreferences sharedPreferences;

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences == null ? defaultValue : sharedPreferences.getBoolean(key, defaultValue);
    }
}
