// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.nativeAds.adPlacer;

/** Places native ads among a list's items; it places none here. */
public class MaxAdPlacer {
    /** The count of list items changed; no ad positions follow from it without ads. */
    public static void a(MaxAdPlacer placer, int itemCount) {
    }
}
