package appcontext;

import android.app.Application;

/**
 * Holds the application for code that has no context of its own.
 */
public final class AppContextHolder {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
