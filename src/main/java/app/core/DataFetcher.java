/*
 * Interface for a suspending fetch by string and int, plus a readiness check.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DataFetcher {
    Object fetch(String str, int i, Continuation continuation);

    boolean isReady();
}
