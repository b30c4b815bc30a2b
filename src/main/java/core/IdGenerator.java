package core;

import android.app.Application;

import java.util.UUID;

/**
 * Makes the install's anonymous id once per process.
 */
public final class IdGenerator {
    public static volatile String anonymousId;

    private IdGenerator() {
    }

    public static synchronized void initialize(Application application, String presetId) {
        if (anonymousId != null) {
            return;
        }
        android.content.SharedPreferences prefs = application.getSharedPreferences("com.facebook.sdk.appEventPreferences", android.content.Context.MODE_PRIVATE);
        String stored = prefs.getString("anonymousAppDeviceGUID", null);
        if (stored == null) {
            stored = presetId != null ? presetId : "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", stored).apply();
        }
        anonymousId = stored;
    }
}
