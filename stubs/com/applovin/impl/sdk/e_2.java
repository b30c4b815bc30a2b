// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** Ad expiry handling of a loaded ad. */
public class e_2 {
    /** The stand-in loads no ads, so an expiry event has nothing to drop. */
    public static void d(e_2 self, d_2.a_2 event) {
    }
}
