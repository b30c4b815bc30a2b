package settings;

import android.content.Context;

import app.lifecycle.AppLogger2;

/**
 * Where opened push notifications lead; holds the application context to start screens from.
 */
public final class PushRouter {
    public static final AppLogger2 LOG = new AppLogger2("PushRouter");
    private static volatile PushRouter instance;
    public final Context context;

    private PushRouter(Context context) {
        this.context = context;
    }

    public static PushRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (PushRouter.class) {
                if (instance == null) {
                    instance = new PushRouter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
