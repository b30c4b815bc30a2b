/*
 * Interstitial load callback with no overrides, inheriting the base class's success and failure
 * handlers unchanged.
 */
package app.ads2;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public InterstitialLoadCallback() {
    }
}
