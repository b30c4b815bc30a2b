// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** One ad the SDK served. */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getRevenuePrecision();

    Object getFormat();
}
