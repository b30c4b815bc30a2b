// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** Wraps a bidding (RTB) mediation adapter. */
public final class nu2 {
    public final Object adapter;

    public nu2(Object adapter) {
        this.adapter = adapter;
    }
}
