package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for database and network work off the main thread.
 */
public final class BackgroundExecutor {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
