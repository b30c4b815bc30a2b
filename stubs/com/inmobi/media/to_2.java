// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.media.core.config.models.AdConfig;

public class to_2 {
    public static void a(AdConfig.WebAssetCacheConfig config, to_2 cache, Context context) {
    }
}
