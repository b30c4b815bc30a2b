// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** Ad pre-caching. */
public class y1_2 {
    /** The stand-in caches no ads. */
    public static void a(y1_2 self, b_2 ad, x4_2 result) {
    }
}
