package settingsv3;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;
import settings.SettingsJsonTransform;

/**
 * Reads version 3 crash settings: the cache duration (seconds, default one hour) and the expiry,
 * taken from "expires_at" when present, else now plus the cache duration.
 */
public final class SettingsV3Transform implements SettingsJsonTransform {
    public static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;

    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(Object timeProvider, JSONObject json) throws JSONException {
        int settingsVersion = json.optInt("settings_version", 3);
        int cacheDuration = json.optInt("cache_duration", DEFAULT_CACHE_DURATION_SECONDS);
        long expiresAt = json.has("expires_at")
                ? json.getLong("expires_at")
                : System.currentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAt, settingsVersion, cacheDuration);
    }
}
