// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A stateless SDK component; a is its one instance. */
public final class tf3 {
    public static final tf3 a = new tf3();

    private tf3() {
    }
}
