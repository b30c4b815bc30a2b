package adformats;

import ads_mobile_sdk.bl_2;
import ads_mobile_sdk.d80;

/** Told when an ad of a custom native or banner format has loaded. */
public interface FormatLoadListener {
    void onCustomNativeAdLoaded(d80 ad);

    void onBannerAdLoaded(bl_2 ad);
}
