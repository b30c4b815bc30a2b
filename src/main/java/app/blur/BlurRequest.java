package app.blur;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * A request to blur one image with several configs; onComplete gets the result when all tasks
 * are done.
 */
public final class BlurRequest {
    public final List<Object> pending = new ArrayList<>();
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final double downscaleFactor;
    public final List<Object> configs;
    public final Dispatcher dispatcher;
    public final Function1<Object, Object> onComplete;
    public final List<Object> result = new ArrayList<>();

    public BlurRequest(double downscaleFactor, List<Object> configs, ExecutorService executor, Function1<Object, Object> onComplete) {
        this.downscaleFactor = downscaleFactor;
        this.configs = configs;
        this.dispatcher = new Dispatcher(executor);
        this.onComplete = onComplete;
    }

    public static final class Dispatcher {
        public final ExecutorService executor;

        public Dispatcher(ExecutorService executor) {
            this.executor = executor;
        }

        /** False when the executor refuses the task. */
        public boolean submit(Runnable task) {
            try {
                executor.execute(task);
                return true;
            } catch (RejectedExecutionException e) {
                return false;
            }
        }
    }
}
