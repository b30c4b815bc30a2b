// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads;

/** The SDK's global settings; the request configuration starts with nothing set. */
public final class MobileAds {
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration();

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
