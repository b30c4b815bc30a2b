package cronet;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one at a time on an underlying executor; drainTask runs them in order while
 * running is set.
 */
public final class SerialExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public Runnable drainTask;
    public boolean running;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }
}
