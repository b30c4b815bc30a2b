// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
