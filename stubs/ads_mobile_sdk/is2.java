// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** One rewarded ad load: the request performer, the app's load callback and an optional listener. */
public final class is2 {
    public final Object performer;
    public final Object loadCallback;
    public final Object listener;

    public is2(Object performer, Object loadCallback, Object listener) {
        this.performer = performer;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }
}
