// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A signal collector: takes an int setting or a signal source. */
public final class sh3 {
    public int value;

    public void a(int value) {
        this.value = value;
    }

    public Object a(Object source) {
        return null;
    }
}
