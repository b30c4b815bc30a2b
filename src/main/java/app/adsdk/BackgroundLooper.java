package app.adsdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own looper. The owner starts task; work posted here runs on it.
 */
public final class BackgroundLooper {
    public final HandlerThread task = new HandlerThread("BackgroundLooper");
    private Handler handler;

    public void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    /** Posts the runnable to run after delayMillis. */
    public void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler(task.getLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }
}
