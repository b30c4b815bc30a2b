package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs listener work off the calling thread. */
public final class Background {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Background() {}

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
