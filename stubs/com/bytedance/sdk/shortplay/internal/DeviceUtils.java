// Stand-in for the ShortPlay (PSSDK) SDK's device helpers (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import android.util.Log;

/**
 * Device and user ids as the SDK learns them (null until set), and long log lines. The app-log
 * service that hands out the device id is not served here.
 */
public final class DeviceUtils {
    private static final String TAG = "PSSDK";
    // Logcat cuts a line at about 4000 characters.
    private static final int LOG_CHUNK = 3000;

    private static volatile String sUserId;
    private static volatile String sDeviceId;

    private DeviceUtils() {}

    public static String getUserID() {
        return sUserId;
    }

    public static void setUserID(String userId) {
        sUserId = userId;
    }

    public static String getAppLogDeviceId() {
        return sDeviceId;
    }

    public static void setAppLogDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    /** Logs text in pieces short enough for logcat. */
    public static void printLongLog(String text) {
        if (text == null) {
            return;
        }
        for (int start = 0; start < text.length(); start += LOG_CHUNK) {
            Log.d(TAG, text.substring(start, Math.min(text.length(), start + LOG_CHUNK)));
        }
    }
}
