// Stand-in for the APM crash monitor's watchdog (the monitor SDK is not served here): called members only.
package monitoring;

import adsdk.LooperProvider;
import app.adsdk.BackgroundLooper;

import cybevan.StartupTask;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the monitor's pending checks on the background looper. task is the start step that calls
 * start; start runs and drops every pending check.
 */
public final class Watchdog {
    public static final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private static volatile Watchdog instance;

    public final BackgroundLooper looper;
    public final Runnable task = new StartupTask(2);

    private Watchdog(BackgroundLooper looper) {
        this.looper = looper;
    }

    public static Watchdog getInstance() {
        if (instance == null) {
            synchronized (Watchdog.class) {
                if (instance == null) {
                    instance = new Watchdog(LooperProvider.getInstance());
                }
            }
        }
        return instance;
    }

    public void start() {
        Runnable check;
        while ((check = pending.poll()) != null) {
            check.run();
        }
    }
}
