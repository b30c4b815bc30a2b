// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

/** The events a mediated full-screen ad reports back. */
public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
