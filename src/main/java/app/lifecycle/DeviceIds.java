package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device client id (dcid): a random id made on first use and kept in preferences.
 */
public final class DeviceIds {
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
        String id = prefs.getString("dcid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("dcid", id).apply();
        }
        return id;
    }
}
