// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/** A load task: the request performer, the load callback and an optional listener. */
public final class pg_2 {
    public final Object performer;
    public final Object callback;
    public final Object listener;

    public pg_2(Object performer, Object callback, Object listener) {
        this.performer = performer;
        this.callback = callback;
        this.listener = listener;
    }
}
