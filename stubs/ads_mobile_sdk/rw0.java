// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// The block launched when a delayed gmsg is cancelled: it settles the delay's state.
public final class rw0 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final yw0 delay;
    public final Continuation<?> continuation;

    public rw0(yw0 delay, Continuation<?> continuation) {
        this.delay = delay;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        delay.c();
        return Unit.INSTANCE;
    }
}
