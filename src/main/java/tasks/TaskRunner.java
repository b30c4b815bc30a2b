package tasks;

import java.util.concurrent.Executor;

/** Runs a repository's tasks on its executor. */
public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public void run(Runnable task) {
        executor.execute(task);
    }
}
