package app.runtime;

import java.util.concurrent.Executor;

/**
 * The crash-report service: its tasks run on taskDispatcher's executor.
 */
public class CoreService {
    public final TaskDispatcher taskDispatcher;

    public CoreService(Executor executor) {
        this.taskDispatcher = new TaskDispatcher(executor);
    }

    public static final class TaskDispatcher {
        public final Executor executor;

        public TaskDispatcher(Executor executor) {
            this.executor = executor;
        }
    }
}
