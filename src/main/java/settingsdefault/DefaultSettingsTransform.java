package settingsdefault;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;
import settings.SettingsJsonTransform;

/**
 * Settings for a settings version with no transform of its own: the default cache duration (one
 * hour) from now, whatever the JSON holds beyond its version.
 */
public final class DefaultSettingsTransform implements SettingsJsonTransform {
    public static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;

    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(Object timeProvider, JSONObject json) throws JSONException {
        int settingsVersion = json.optInt("settings_version", 0);
        long expiresAt = System.currentTimeMillis() + DEFAULT_CACHE_DURATION_SECONDS * 1000L;
        return new Settings(expiresAt, settingsVersion, DEFAULT_CACHE_DURATION_SECONDS);
    }
}
