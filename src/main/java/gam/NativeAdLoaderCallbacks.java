package gam;

import ads.AdLoadFailure;
import ads_mobile_sdk.hr1;

/** Told the outcome of a GAM native ad load. */
public interface NativeAdLoaderCallbacks {
    void onNativeAdLoaded(hr1 nativeAd);

    void onAdFailedToLoad(AdLoadFailure loadError);

    default void onAdLoaded(Object ad) {
    }
}
