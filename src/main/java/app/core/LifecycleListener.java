/*
 * Requires onEvent for yk.c_2 events. onStart and onStop return Unit.INSTANCE by default, so
 * implementers override them only when needed.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LifecycleListener {

    Unit onEvent(yk.c_2 event, Continuation<? super Unit> continuation);

    default Object onStart(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
