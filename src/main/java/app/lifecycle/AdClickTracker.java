package app.lifecycle;

import android.content.Context;

/**
 * Ids sent with tracked requests.
 */
public final class AdClickTracker {
    public static String getDcid(Context context) {
        return DeviceIds.getDeviceId(context);
    }
}
