// Stand-in for the Moloco SDK (not served here): called members only.
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine step that reports an ad phase event. No Moloco ad runs here, so there is nothing
 * to report and the step ends at once.
 */
public final class n0 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final Object adPhase;
    public final Object eventType;
    public final Object details;
    public final Object extra;
    public final int kind;

    public n0(Object owner, Object adPhase, Object eventType, Object details, Object extra, int kind) {
        this.owner = owner;
        this.adPhase = adPhase;
        this.eventType = eventType;
        this.details = details;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
