package config;

import android.content.Context;

/** Access to the framework settings of an app context. */
public final class FrameworkConfig {
    private static volatile FrameworkConfig instance;

    public final Context context;

    private FrameworkConfig(Context context) {
        this.context = context;
    }

    public static FrameworkConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (FrameworkConfig.class) {
                if (instance == null) {
                    instance = new FrameworkConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
