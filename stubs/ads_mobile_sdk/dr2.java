// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/** Ad formats. */
public enum dr2 {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN
}
