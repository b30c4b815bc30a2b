package app.misc;

import android.content.Context;

import app.lifecycle.AppLogger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the callbacks of foreground-service starts by start token. A started service hands the
 * token it was started with back here, and the callback registered under it runs once.
 */
public final class ForegroundServiceLauncher {
    public static final AppLogger2 LOG = new AppLogger2("ForegroundServiceLauncher");
    private static volatile ForegroundServiceLauncher instance;

    public final Context context;
    public final Map<String, StartTokenCallback> startTokenCallbacks = new ConcurrentHashMap<>();

    private ForegroundServiceLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ForegroundServiceLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (ForegroundServiceLauncher.class) {
                if (instance == null) {
                    instance = new ForegroundServiceLauncher(context);
                }
            }
        }
        return instance;
    }
}
