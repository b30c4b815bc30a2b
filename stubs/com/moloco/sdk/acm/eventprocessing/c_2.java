// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.eventprocessing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The background step that records a metric event (name, recorder, event type, value, tags) into
 * the SDK's metrics store. That store is not available here, so the step ends at once and the
 * event is not kept.
 */
public final class c_2 implements Function2<Object, Continuation<? super Object>, Object> {
    public final String name;
    public final Object recorder;
    public final Object type;
    public final long value;
    public final Object tags;

    public c_2(String name, Object recorder, Object type, long value, Object tags, Continuation<?> completion) {
        this.name = name;
        this.recorder = recorder;
        this.type = type;
        this.value = value;
        this.tags = tags;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        return Unit.INSTANCE;
    }
}
