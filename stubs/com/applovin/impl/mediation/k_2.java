// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred ad steps that the callers post under this name.
package com.applovin.impl.mediation;

import app.lifecycle.AppLogger2;

/**
 * The paid-value step of a shown Admob full-screen ad (interstitial kind 4, app open without a
 * kind). It follows a shown ad; none is shown here, so it is only logged.
 */
public final class k_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdPaidStep");

    public final Object[] args;
    public final int kind;

    public k_2(Object callback, Object value, Object preloadId, Object ad, Object scene, Object adId, Object extras, int kind) {
        this.args = new Object[] {callback, value, preloadId, ad, scene, adId, extras};
        this.kind = kind;
    }

    public k_2(Object callback, Object preloadId, Object ad, Object value, Object scene, Object adId, Object extras) {
        this.args = new Object[] {callback, value, preloadId, ad, scene, adId, extras};
        this.kind = 0;
    }

    @Override
    public void run() {
        LOG.debug("==> paid event, kind: " + kind + ", scene: " + args[4]);
    }
}
