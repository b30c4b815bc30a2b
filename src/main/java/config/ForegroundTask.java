package config;

import app.ads4.AppLifecycleListener;

/** A task run each time the app comes to the foreground, and one (if any) run each time it goes to the background. */
public final class ForegroundTask {
    public final Runnable task;
    public final Runnable backgroundTask;

    public ForegroundTask(Runnable task) {
        this(task, null);
    }

    /** Tells the listener both events. */
    public ForegroundTask(AppLifecycleListener listener) {
        this(listener::onAppGoForeground, listener::onAppGoBackground);
    }

    private ForegroundTask(Runnable task, Runnable backgroundTask) {
        this.task = task;
        this.backgroundTask = backgroundTask;
    }
}
