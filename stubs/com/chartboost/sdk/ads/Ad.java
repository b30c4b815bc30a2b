// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.ads;

/** A Chartboost ad placement. */
public interface Ad {
    String getLocation();
}
