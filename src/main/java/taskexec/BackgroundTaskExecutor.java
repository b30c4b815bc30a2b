package taskexec;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

// Runs tasks one at a time, in order, on the given executor.
public final class BackgroundTaskExecutor implements Executor {
    public final Executor executor;
    // This executor itself: it already runs its tasks one at a time.
    public final Executor serialExecutor = this;
    // The same serial order, for coroutines.
    public final CoroutineDispatcher dispatcher = ExecutorsKt.from(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Runs work on the main thread.
    public final Executor mainThreadExecutor = command -> mainHandler.post(command);
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public BackgroundTaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
