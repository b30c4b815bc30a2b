// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A web view message handler component provided at SDK start. */
public final class xn3 {
    public xn3() {}
}
