// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import app.scheduling.ScheduledTask;

/** Tells its listener once an ad's expiration time has passed. */
public class ExpirationHandler {
    public interface Listener {
        void onExpired();
    }

    public interface TaskScheduler {
        void scheduleTask(ScheduledTask task, long delayMs);

        void cancelTask(ScheduledTask task);
    }

    public final long expirationTimeMs;
    public final Listener listener;

    /** Set once stopped: the listener is no longer told. */
    public volatile boolean stopped;

    public ExpirationHandler(long expirationTimeMs, Listener listener) {
        this.expirationTimeMs = expirationTimeMs;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }
}
