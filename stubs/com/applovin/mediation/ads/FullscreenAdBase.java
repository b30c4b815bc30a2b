// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

import java.util.HashMap;
import java.util.Map;

/** What the full-screen ad kinds share: a unit id, a listener, local extras; loads answer no fill. */
public abstract class FullscreenAdBase {
    protected final String adUnitId;
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    protected final Map<String, Object> localExtraParameters = new HashMap<>();

    protected FullscreenAdBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void setExtraParameter(String key, String value) {
        localExtraParameters.put(key, value);
    }

    /** No ad is loaded here: the listener hears no fill on the main thread. */
    public void loadAd() {
        final MaxAdListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, new NoFillError()));
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdDisplayFailed(null, new NoFillError()));
        }
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
