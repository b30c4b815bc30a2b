package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs its tasks one at a time, in order, on the executor it wraps. workerState: 1 idle, 4 a
 * worker is draining the queue.
 */
public class SerialQueueExecutor {
    public static final Logger logger = Logger.getLogger(SerialQueueExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public int workerState = 1;
    public long workerRunCount;

    public SerialQueueExecutor(Executor executor) {
        this.executor = executor;
    }
}
