// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.mediationsdk.ads.nativead;

/** The assets of a loaded native ad. */
public class AdapterNativeAdData {
}
