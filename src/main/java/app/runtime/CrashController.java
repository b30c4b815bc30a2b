package app.runtime;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Handles crashes of the app: its background worker runs the handling work one task after
 * another, each chained onto the tail of the queue.
 */
public class CrashController {
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();

    /** The single thread the crash work runs on, and the queue chaining that work. */
    public static final class BackgroundWorker {
        public final TaskQueue taskQueue = new TaskQueue(Executors.newSingleThreadExecutor());
    }

    /** The last queued task; the next one is chained onto it under the lock. */
    public static final class TaskQueue {
        public final Object lock = new Object();
        public final Executor executor;
        public Task<Object> tail = Tasks.forResult(null);

        public TaskQueue(Executor executor) {
            this.executor = executor;
        }
    }
}
