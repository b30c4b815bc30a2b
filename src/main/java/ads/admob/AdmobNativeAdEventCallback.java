package ads.admob;

import android.view.ViewGroup;

import adnative.AdmobNativeAd;
import app.ads4.NativeAdShowCallback;

/**
 * The event callback attached to a native ad before its views are built: it carries the presenter,
 * the ad, its format, the placement and the adId the ad was shown with.
 */
public final class AdmobNativeAdEventCallback {

    public final AdmobNativeAdPresenter provider;
    public final AdmobNativeAd ad;
    public final int adFormat;
    public final String placement;
    public final NativeAdShowCallback listener;
    public final ViewGroup container;
    public final String adId;

    public AdmobNativeAdEventCallback(AdmobNativeAdPresenter provider, AdmobNativeAd ad, int adFormat, String placement, NativeAdShowCallback listener, ViewGroup container, String adId) {
        this.provider = provider;
        this.ad = ad;
        this.adFormat = adFormat;
        this.placement = placement;
        this.listener = listener;
        this.container = container;
        this.adId = adId;
    }
}
