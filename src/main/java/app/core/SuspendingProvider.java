/*
 * Extends SuspendingLoader with a Loader accessor and a prepare step whose default returns Unit
 * immediately.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingProvider extends SuspendingLoader {
    default Object prepareAsync(Continuation continuation) {
        return Unit.INSTANCE;
    }

    Loader getSource();
}
