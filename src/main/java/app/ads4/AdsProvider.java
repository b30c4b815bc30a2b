/*
 * Contract for one ad backend: lifecycle, global switches, preloading, a download entry point, and
 * getters for each format's adapter and for the banner factory.
 */
package app.ads4;

import android.app.Activity;

import com.ss.mediakit.downloader.f_2;

public interface AdsProvider {
    String getName();
    void initialize(Activity activity);
    void release();
    void setAdListener(LoadTask listener);
    void setLogEnabled(boolean enabled);
    void setMute(boolean mute);
    void setAdsEnabled(boolean enabled);
    void setAutoAdLoading(boolean enabled);
    void preloadAds();
    void startDownload(String url, f_2 callback);

    /**
     * Go by the return types: getInterstitial yields a RewardedAdapter, getRewarded an
     * AppOpenAdapter, and getAppOpen an InterstitialAdapter.
     */
    RewardedAdapter getInterstitial();
    AppOpenAdapter getRewarded();
    RewardedInterstitialAdapter getRewardedInterstitial();
    InterstitialAdapter getAppOpen();
    NativeAdPresenter getNativeAd();
    NativeAdAdapter getFullScreenNative();
    NativeAdAdapter getNativeInterstitial();
    BannerFactory getBanner();
}
