package taskexec;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs tasks one at a time, in order, on the given executor; mainThreadExecutor runs tasks on the main thread.
public final class BackgroundTaskExecutor implements Executor {
    public final Executor executor;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor = mainThreadHandler::post;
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
