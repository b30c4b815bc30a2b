package app.adsdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own looper. The owner starts task; work posted here runs on it.
 */
public final class BackgroundLooper {
    public final HandlerThread task = new HandlerThread("BackgroundLooper");
    /** Runs work on task's looper; null until the first post or ensureHandler. */
    public volatile Handler handler;

    public void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    /** Posts the runnable to run after delayMillis. */
    public void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        ensureHandler();
        handler.postDelayed(runnable, delayMillis);
    }

    /** Builds handler on task's looper if it does not exist yet. */
    public synchronized void ensureHandler() {
        if (handler == null) {
            handler = new Handler(task.getLooper());
        }
    }
}
