package httpengine;

import java.util.concurrent.Executor;

/** Runs the user's request callbacks on the user's executor, each under a label. */
public class RequestCallbackWrapper {
    public final Executor userExecutor;

    public RequestCallbackWrapper(Executor userExecutor) {
        this.userExecutor = userExecutor;
    }

    public void execute(Runnable task, String label) {
        userExecutor.execute(task);
    }
}
