package app.core3;

import android.content.Context;

// Ties process-wide helpers to the application that runs them.
public final class ProcessLifecycleHook {
    public final BaseApplication application;
    public final Context context;

    public ProcessLifecycleHook(BaseApplication application) {
        this.application = application;
        this.context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
    }
}
