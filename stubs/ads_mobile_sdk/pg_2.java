// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A load task: the request performer, the load callback and an optional listener. Run as a
 * suspend block in the SDK's scope; no ad is served here, so it reports a no-fill to the callback.
 */
public final class pg_2 implements Function2<Object, Object, Object> {
    public final Object performer;
    public final Object callback;
    public final Object listener;

    public pg_2(Object performer, Object callback, Object listener) {
        this.performer = performer;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (callback instanceof adload.AdClickTracker) {
            ((adload.AdClickTracker) callback).onAdFailedToLoad(new app.adnetwork.ListenerHolder(3, "No fill"));
        }
        return Unit.INSTANCE;
    }
}
