// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.ad;

/** Holds an ad's click handling; the callers only hand it to b_2.A. */
public class e_2 {
}
