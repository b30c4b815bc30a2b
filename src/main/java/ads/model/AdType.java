/*
 * Lists the ad formats: an UNSPECIFIED value plus interstitial, rewarded and banner.
 */
package ads.model;

public enum AdType {
    UNSPECIFIED,
    INTERSTITIAL,
    REWARDED,
    BANNER;
}
