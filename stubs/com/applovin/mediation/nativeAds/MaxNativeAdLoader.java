// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

import java.util.HashMap;
import java.util.Map;

/** Loads native ads for one unit id; here every load ends in no fill. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, Object> localExtras = new HashMap<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtras.put(key, value);
    }

    public void loadAd() {
        final MaxNativeAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onNativeAdLoadFailed(adUnitId, new NoFillError()));
        }
    }

    /** Binds a loaded ad into the view; no ad is ever loaded here, so there is nothing to bind. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return ad != null && view != null;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
