package app.device;

import android.content.Context;

import app.ads4.AdsUtils;

// The device id the app reports: the MD5 of ANDROID_ID.
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static String getDeviceId(Context context) {
        return AdsUtils.getAndroidIdHash(context);
    }
}
