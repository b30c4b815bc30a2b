package app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ConcurrentHashMap;

import ads.tasks.DispatchTask;
import app.lifecycle.AppLogger2;

/**
 * Starts a foreground service and waits for it to report back. If it does not within the timeout,
 * the callback hears false once; a start reported in time answers true.
 */
public final class ForegroundServiceStarter {
    public static final AppLogger2 LOG = new AppLogger2("ForegroundServiceStarter");

    public final ConcurrentHashMap<String, StartCallback> pendingStarts = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void start(Context context, String key, Intent intent, long timeoutMs, StartCallback callback) {
        pendingStarts.put(key, callback);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (RuntimeException e) {
            LOG.error("==> doStartForegroundService failed", e);
            if (pendingStarts.remove(key) != null) {
                callback.onResult(false);
            }
            return;
        }
        handler.postDelayed(new DispatchTask(2, this, key, intent, callback), timeoutMs);
    }

    /** The service reports it is in the foreground. */
    public void onStarted(String key) {
        StartCallback callback = pendingStarts.remove(key);
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
