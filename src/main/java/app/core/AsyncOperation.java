/*
 * Abstract operation that accepts a listener, can be cancelled, and runs against an AdSession
 * through a Kotlin Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class AsyncOperation {
    public abstract void attach(model.ListenerHolder listener);

    public abstract void cancel();

    public abstract Object execute(AdSession session, Continuation continuation);
}
