// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

/** What a mediated banner reports back to the ads SDK. */
public interface MediationBannerAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}
