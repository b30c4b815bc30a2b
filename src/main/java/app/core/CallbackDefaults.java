/*
 * Supplies no-op defaults for a set of lifecycle and event callbacks, so an implementer overrides
 * only the ones it needs. Each default returns Unit.INSTANCE at once and never suspends.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CallbackDefaults {
    /**
     * Methods that take a Continuation and return Object let an override return the
     * coroutine-suspended marker; these defaults never do.
     */
    default Object onTaskEvent(qk.t_2 taskEvent, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * onStarted, onPaused, onMessage, onPairEvent and onNamedEvent are declared to return Unit. An
     * override of these cannot signal suspension through its return value.
     */
    default Unit onStarted(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * onReset takes no Continuation, so it is a plain synchronous call.
     */
    default Unit onReset() {
        return Unit.INSTANCE;
    }

    default Object onLoaded(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onShown(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onDismissed(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onClicked(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPaused(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onResumed(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Unit onMessage(qk.m_2 message, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Object onDefault(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPairEvent(String first, String second, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default Unit onNamedEvent(String name, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
