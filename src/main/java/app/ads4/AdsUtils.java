/*
 * Static helpers that hash the device's ANDROID_ID into upper-case MD5 hex and check whether an
 * elapsed-realtime timestamp falls within a number of hours.
 */
package app.ads4;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import app.lifecycle.AppLogger2;
import logs.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AdsUtils {
    public static final AppLogger2 LOGGER = new AppLogger2("AdsUtils");

    public static String getAndroidIdHash(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        LogUtils.logWithValue("android_id:", androidId, LOGGER);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(androidId.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder output = new StringBuilder();
            for (byte octet : digest) {
                // (octet & 255) | 256 lies between 0x100 and 0x1FF, so the hex text always has
                // three digits and substring(1, 3) keeps two, including a leading zero. For
                // example, byte 0x0A gives 266, then "10a", then "0a". Sixteen bytes give 32
                // characters.
                output.append(Integer.toHexString(octet & 255 | 256).substring(1, 3));
            }
            return output.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error(null, e);
            // Callers get null when MD5 is unavailable.
            return null;
        }
    }

    /** The id Admob knows this device by as a test device: the hash of ANDROID_ID. */
    public static String getAdmobTestDeviceId(Context context) {
        return getAndroidIdHash(context);
    }

    public static boolean isWithinHours(int maxHours, long startTime) {
        long elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        // startTime must come from elapsedRealtime. The long cast avoids int overflow, which would
        // begin at 597 hours. For example, maxHours 2 allows less than 7,200,000 ms.
        return elapsedMillis < ((long) maxHours) * 3600000;
    }
}
