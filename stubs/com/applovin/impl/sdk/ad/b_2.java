// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.ad;

/** An ad the SDK served. */
public class b_2 {
}
