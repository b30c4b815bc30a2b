// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block that runs an SDK service call for a listener. The stand-in SDK has no service work to
 * do, so the block completes at once.
 */
public final class pc1 implements Function2<Object, Object, Object> {
    public final Object service;
    public final Object listener;
    public final Continuation continuation;

    public pc1(Object service, Object listener, Continuation continuation) {
        this.service = service;
        this.listener = listener;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
