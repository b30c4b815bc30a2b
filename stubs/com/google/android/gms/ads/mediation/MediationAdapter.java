// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

/** A legacy mediation adapter. */
public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
