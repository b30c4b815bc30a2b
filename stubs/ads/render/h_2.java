// Stand-in for the Moloco SDK (not served here): called members only.
package ads.render;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine step that reports an event of a rendered ad element. No Moloco ad renders here,
 * so there is nothing to report and the step ends at once.
 */
public final class h_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Object adElement;
    public final Object eventType;
    public final Object first;
    public final Object second;
    public final Object extra;
    public final int kind;

    public h_2(Object owner, Object adElement, Object eventType, Object first, Object second, Object extra, int kind) {
        this.owner = owner;
        this.adElement = adElement;
        this.eventType = eventType;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
