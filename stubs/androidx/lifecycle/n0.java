// Stand-in for the Moloco SDK (not served here): called members only.
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine steps chosen by kind. Kind 11 reports an ad phase event: no Moloco ad runs here, so
 * there is nothing to report and the step ends at once. Other kinds (such as 17, a worker's
 * foreground step) have no body written here yet and also end at once.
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
