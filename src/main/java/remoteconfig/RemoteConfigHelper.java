package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

/** Remote config developer settings. */
public final class RemoteConfigHelper {
    private RemoteConfigHelper() {
    }

    /** Whether remote config test mode was switched on in the developer screen. */
    public static boolean isTestModeEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("test_enabled", false);
    }
}
