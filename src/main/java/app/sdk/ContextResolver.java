package app.sdk;

import android.content.Context;

/** Gives the application context of any context. */
public final class ContextResolver {
    private ContextResolver() {
    }

    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
