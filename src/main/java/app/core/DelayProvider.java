/*
 * Declares two suspending waits, each taking a long duration and a Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DelayProvider {
    Object awaitDelay(long duration, Continuation continuation);

    Object awaitTimeout(long duration, Continuation continuation);
}
