package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread, one at a time. */
public final class Background {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background");
        thread.setDaemon(true);
        return thread;
    });

    private Background() {}

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Builds and writes a log message on the background thread, off the caller's. */
    public static void run(logging.MessageSupplier message) {
        EXECUTOR.execute(() -> android.util.Log.d("Background", String.valueOf(message.supplyMessage())));
    }
}
