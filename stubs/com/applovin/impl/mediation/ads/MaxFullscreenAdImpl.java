// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** A full-screen ad's inner state. */
public class MaxFullscreenAdImpl {
    /** Hands load results on to the app's listener. */
    public static class b_2 {
        public MaxAdListener listener;

        public b_2(MaxAdListener listener) {
            this.listener = listener;
        }

        public static void a(b_2 self, String adUnitId, MaxError error) {
            if (self.listener != null) {
                self.listener.onAdLoadFailed(adUnitId, error);
            }
        }

        public static void b(b_2 self, Object loadedAd, MaxAd ad) {
            if (self.listener != null) {
                self.listener.onAdLoaded(ad);
            }
        }
    }
}
