package appctx;

import android.content.Context;

import app.lifecycle.AppContext;

/** The application context, as the app set it up at start. */
public final class AppContextHolder {
    public static Context context = AppContext.context;

    private AppContextHolder() {
    }
}
