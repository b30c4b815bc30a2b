package queueing;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.DispatchRunnable;

/**
 * Runs tasks one after another on an executor.
 */
public final class SerialTaskRunner implements Executor {
    public final Object lock = new Object();
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialTaskRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new DispatchRunnable(18, command, this));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /** Called with lock held: starts the next task, if any. */
    public final void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
