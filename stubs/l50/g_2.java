// Stand-in for the Facebook SDK (not served here): called members only.
package l50;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The app's anonymous device id for app events: made once and kept in preferences. */
public final class g_2 {
    private static final String PREFS = "com.facebook.sdk.appEventPreferences";
    private static final String KEY = "anonymousAppDeviceGUID";

    private g_2() {
    }

    public static synchronized String m(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
