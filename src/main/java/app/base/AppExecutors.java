package app.base;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Shared executors. BACKGROUND runs short disk and network jobs off the main thread. */
public final class AppExecutors {
    public static final Executor BACKGROUND = new ThreadPoolExecutor(2, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "app-background");
                t.setDaemon(true);
                return t;
            });

    private AppExecutors() {
    }
}
