package interstitial;

import adsapi.FullScreenAd;

/**
 * A loaded interstitial ad unit.
 */
public abstract class InterstitialUnit implements FullScreenAd {
}
