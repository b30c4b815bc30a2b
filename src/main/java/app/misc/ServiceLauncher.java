package app.misc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core5.TaskDispatcher;
import app.lifecycle.AppLogger2;

/** Starts the app's services, as foreground services where the platform requires it. */
public final class ServiceLauncher {
    public static final AppLogger2 LOG = new AppLogger2("ServiceLauncher");

    private static volatile ServiceLauncher instance;

    private final Context context;

    private ServiceLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ServiceLauncher getInstance(Application application) {
        if (instance == null) {
            synchronized (ServiceLauncher.class) {
                if (instance == null) {
                    instance = new ServiceLauncher(application);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the service and tells callback whether it started. foreground asks for a foreground
     * start (API 26+); a start the system refuses reports false.
     */
    public void startService(Intent intent, boolean foreground, TaskDispatcher callback) {
        boolean started;
        try {
            if (foreground && Build.VERSION.SDK_INT >= 26) {
                started = context.startForegroundService(intent) != null;
            } else {
                started = context.startService(intent) != null;
            }
        } catch (IllegalStateException | SecurityException e) {
            LOG.error("startService failed: " + intent, e);
            started = false;
        }
        if (callback != null) {
            callback.logStartResult(started);
        }
    }
}
