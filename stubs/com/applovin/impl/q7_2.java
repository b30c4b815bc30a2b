// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** Ad rendering checks. */
public class q7_2 {
    /** The stand-in renders no ad. */
    public static void b(com.applovin.impl.sdk.l_2 sdk, String name, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
