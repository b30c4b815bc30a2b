package adcallbacks;

import aderrors.LoadFailure;
import ads_mobile_sdk.bl_2;
import ads_mobile_sdk.d80;
import ads_mobile_sdk.hr1;

/** Told which kind of ad a request loaded, or why it failed. */
public interface AdLoadListener {
    default void onCustomNativeAdLoaded(d80 ad) {
    }

    default void onBannerAdLoaded(bl_2 ad) {
    }

    default void onAdReceived(hr1 ad) {
    }

    default void onAdFailedToLoad(LoadFailure error) {
    }
}
