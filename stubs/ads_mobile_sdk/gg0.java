// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A GMSG handler component provided at SDK start. */
public final class gg0 {
    public gg0() {}
}
