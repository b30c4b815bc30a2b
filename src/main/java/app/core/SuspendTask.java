/*
 * A single suspending operation run with the caller's Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object execute(Continuation continuation);
}
