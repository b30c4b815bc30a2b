package app.base.core.context;

import android.content.Context;

import app.drama3.SdkConfig;

/** The application context the drama SDK was initialized with (null before init). */
public final class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();

    public static ContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return SdkConfig.appContext;
    }
}
