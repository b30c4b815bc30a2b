package taskexecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Runs background work on one serial executor, also usable as a coroutine dispatcher.
 */
public final class WorkTaskExecutor {
    public final Executor executor;
    public final CoroutineDispatcher dispatcher;

    public WorkTaskExecutor() {
        this.executor = Executors.newSingleThreadExecutor();
        this.dispatcher = ExecutorsKt.from(this.executor);
    }
}
