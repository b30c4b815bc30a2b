/*
 * Packs an install referrer string, its click time and an is_ct flag into the map field a of a new
 * g_2, splitting the referrer over keys built from the prefix data_ and a chunk index.
 */
package app.analytics2;

import app.core.FormatUtils;
import app.lifecycle.AppLogger2;

import com.facebook.appevents.g_2;

public abstract class FacebookInstallReferrerHelper {

    public static final AppLogger2 LOG = new AppLogger2("FacebookInstallReferrerHelper");

    public static g_2 buildReferrerParams(int isCt, long refClickTime, String referrer) {
        g_2 referrerParams = new g_2(1);
        int index = 0;
        int len = referrer.length();
        // Split the referrer into chunks of 90 characters
        int count = len / 0x5a + (len % 0x5a == 0 ? 0 : 1);
        while (index < count) {
            String key = FormatUtils.concat(index, "data_");
            int start = index * 0x5a;
            int end = (index + 1) * 0x5a;
            if (end >= len) {
                end = len;
            }
            String substring = referrer.substring(start, end);
            referrerParams.a.put(key, substring);
            index++;
        }
        referrerParams.a.put("actual_timestamp", refClickTime);
        referrerParams.a.put("is_ct", isCt);
        return referrerParams;
    }
}
