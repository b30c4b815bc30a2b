package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher a continuation is resumed on.
 */
public final class TaskDispatcher {
    public final CoroutineDispatcher dispatcher;

    public TaskDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
