package app.runtime;

import crashreport.ReportCore;

import java.util.concurrent.Executor;

/**
 * The crash-report service: its tasks run on taskDispatcher's executor.
 */
public class CoreService extends ReportCore {
    public final TaskDispatcher taskDispatcher;

    public CoreService(Controller controller, Executor executor) {
        super(controller);
        this.taskDispatcher = new TaskDispatcher(executor);
    }

    public static final class TaskDispatcher {
        public final Executor executor;

        public TaskDispatcher(Executor executor) {
            this.executor = executor;
        }
    }
}
