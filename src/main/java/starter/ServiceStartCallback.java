package starter;

import android.content.Context;

/**
 * Callback of a service start made by ServiceStarter; it keeps the application context.
 */
public final class ServiceStartCallback {
    public final Context context;

    public ServiceStartCallback(Context context) {
        this.context = context.getApplicationContext();
    }
}
