/*
 * Contract for loading three ad formats: a banner placed into a given view, an interstitial and a
 * rewarded ad, each taking a context, ad metadata and a handler of the matching kind.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import ads.model.AdMetadata;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface d_2 {
    /**
     * Loads a banner into the given view at the given width and height, reporting through the
     * banner handler.
     */
    void c(Context context, BannerView bannerView, AdMetadata adMetadata, int width, int height, ScarBannerAdHandler scarBannerAdHandler);

    void a(Context context, AdMetadata adMetadata, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void b(Context context, AdMetadata adMetadata, ScarRewardedAdHandler scarRewardedAdHandler);
}
