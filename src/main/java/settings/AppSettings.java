package settings;

import android.content.Context;

import app.lifecycle.AppContext;

// The context settings are read with.
public final class AppSettings {
    private AppSettings() {
    }

    public static Context getContext() {
        return AppContext.application;
    }
}
