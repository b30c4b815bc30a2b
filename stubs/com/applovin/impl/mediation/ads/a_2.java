// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.mediation.ads;

/** The ad view's listener wrapper. */
public class a_2 {
    /** The wrapper's inner listener. */
    public static class a_3 {
    }
}
