package app.data;

import android.content.Context;

/** Holds the application context the app's config preferences are read through. */
public final class ConfigStore {
    private static volatile ConfigStore instance;

    public final Context context;

    private ConfigStore(Context context) {
        this.context = context;
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
