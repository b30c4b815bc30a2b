/*
 * Holds the WorkManager Configuration, a persisted flag, and the ComponentName of
 * SystemJobService, all set once in the constructor.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Configuration;
import androidx.work.Logger;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;
    public final Configuration config;
    public final boolean isPersisted;

    public SystemJobInfoConverter(Context context, Configuration configuration, boolean persisted) {
        this.config = configuration;
        // The component names WorkManager's SystemJobService in this app's package, which is taken
        // from the application context.
        this.componentName = new ComponentName(context.getApplicationContext(), (Class<?>) SystemJobService.class);
        this.isPersisted = persisted;
    }
}
