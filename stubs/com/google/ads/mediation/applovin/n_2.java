// Stand-in for the AppLovin adapter of Google mediation (not served here): called members only.
package com.google.ads.mediation.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

/** The app open ad the adapter loads (d) and what it has heard about it. */
public class n_2 implements MaxAdListener {
    public MaxAppOpenAd d;
    public boolean loaded;
    public MaxError loadError;

    @Override
    public void onAdLoaded(MaxAd ad) {
        loaded = true;
        loadError = null;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        loaded = false;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loaded = false;
        loadError = error;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        loaded = false;
    }
}
