// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

/** Receives a bidding signal, or why none could be collected. */
public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
