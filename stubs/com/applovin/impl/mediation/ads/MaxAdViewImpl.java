// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.mediation.ads;

/** The banner view's inner state. */
public class MaxAdViewImpl {
    /** A banner's refresh after a load result; with no ad loaded there is none to schedule. */
    public static void l(MaxAdViewImpl impl, Object adListenerWrapper, Object refreshManager) {
    }
}
