package config;

import app.lifecycle.AppLogger2;
import app.task4.TaskRunnable;
import app.tasks.TaskContinuation;
import mraid.ForegroundListenerHolder;

/**
 * The remote config gate RemoteConfigHelper switches on and off: while enabled, its task is the
 * app-foreground listener that refreshes the config.
 */
public final class ForegroundRefresher extends RemoteConfigGate {
    public static final AppLogger2 logger = new AppLogger2("ForegroundRefresher");

    public final TaskContinuation continuation;
    public final ForegroundListenerHolder holder = new ForegroundListenerHolder();
    public boolean enabled;
    public TaskRunnable task;

    public ForegroundRefresher(TaskContinuation continuation) {
        this.continuation = continuation;
    }

    /** The app is in the foreground: refresh as the foreground listener would. */
    public void onAppGoForeground() {
        refresh();
    }
}
