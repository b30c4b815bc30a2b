// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/**
 * Holder of the SDK component set by MobileAds.initialize; reading it before then throws.
 */
public final class ni1 {
    public volatile Object component;

    public Object a(String message) {
        Object value = component;
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
