// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

import kotlin.coroutines.Continuation;

/** The block that runs an SDK service call for a listener. */
public final class pc1 {
    public final Object service;
    public final Object listener;
    public final Continuation continuation;

    public pc1(Object service, Object listener, Continuation continuation) {
        this.service = service;
        this.listener = listener;
        this.continuation = continuation;
    }
}
