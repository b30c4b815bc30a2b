// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.vpaid.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the VPAID video cache directory.
 */
public class FileUtils {
    public static void a(Context context) {
        File dir = new File(context.getCacheDir(), "vpaid");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
