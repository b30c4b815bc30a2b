package config;

/** A task run each time the app comes to the foreground. */
public final class ForegroundTask {
    public final Runnable task;

    public ForegroundTask(Runnable task) {
        this.task = task;
    }
}
