package misc;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.lifecycle.AppLogger2;

/**
 * Starts the app's services. A high-priority start on Android 8 and later is made as a
 * foreground service start; a start the system refuses is reported as failed.
 */
public final class ServiceStarter {
    public interface StartCallback {
        void onResult(boolean started);
    }

    public static final AppLogger2 LOG = new AppLogger2("ServiceStarter");
    private static volatile ServiceStarter instance;

    public final Context context;

    private ServiceStarter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ServiceStarter getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceStarter.class) {
                if (instance == null) {
                    instance = new ServiceStarter(context);
                }
            }
        }
        return instance;
    }

    public void startService(Intent intent, boolean highPriority, StartCallback callback) {
        boolean started;
        try {
            if (highPriority && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                started = context.startForegroundService(intent) != null;
            } else {
                started = context.startService(intent) != null;
            }
        } catch (IllegalStateException | SecurityException e) {
            LOG.error("Failed to start service: " + intent, e);
            started = false;
        }
        if (callback != null) {
            callback.onResult(started);
        }
    }
}
