// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** Callbacks of a banner view. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
