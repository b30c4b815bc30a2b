package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's default background executor: one thread, tasks in order. */
public class DefaultTaskExecutor {
    public final Executor executor;

    public DefaultTaskExecutor() {
        this(Executors.newSingleThreadExecutor());
    }

    public DefaultTaskExecutor(Executor executor) {
        this.executor = executor;
    }
}
