package apphost;

import android.app.Application;

/**
 * Holds the application.
 */
public final class AppHolder {
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
