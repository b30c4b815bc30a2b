// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A shared handler component. */
public final class qf3 {
    public static final qf3 a = new qf3();

    private qf3() {}
}
