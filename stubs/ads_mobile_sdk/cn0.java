// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A stateless SDK component; a is its one instance. */
public final class cn0 {
    public static final cn0 a = new cn0();

    private cn0() {
    }
}
