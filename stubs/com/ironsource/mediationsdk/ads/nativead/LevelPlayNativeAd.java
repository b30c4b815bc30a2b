// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

/** A LevelPlay native ad; b, c and e are its loaded, clicked and load-failed events. */
public class LevelPlayNativeAd {
    public AdapterNativeAdData adData;
    public AdapterNativeAdViewBinder viewBinder;
    public AdInfo adInfo;
    public IronSourceError lastError;
    public int clicks;

    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {
        ad.adData = data;
        ad.viewBinder = binder;
        ad.adInfo = info;
    }

    public static void c(LevelPlayNativeAd ad) {
        ad.clicks++;
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        ad.lastError = error;
    }
}
