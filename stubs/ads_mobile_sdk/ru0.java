// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** GMSG (ad web view message) kinds a handler registers for. */
public enum ru0 {
    GMSG_LOG, GMSG_DELAY_PAGE_LOADED
}
