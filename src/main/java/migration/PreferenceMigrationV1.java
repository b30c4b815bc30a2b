package migration;

import android.app.Application;
import android.content.Context;

import app.lifecycle.AppLogger2;
import prefs.PreferenceStore;

/**
 * Moves the last played drama id from the old config file to the current one (versions before
 * 102012). Its "has_migrated" flag lives in CONFIG_FILE.
 */
public final class PreferenceMigrationV1 {
    public static final AppLogger2 logger = new AppLogger2("PreferenceMigrationV1");
    public static final String CONFIG_FILE = "preference_migration_v1";
    public static volatile PreferenceMigrationV1 instance;
    public static Context context;
    public final Config config = new Config();

    public PreferenceMigrationV1(Application application) {
        context = application.getApplicationContext();
    }

    /** The flag store; the first argument of getBoolean names the file it reads. */
    public static final class Config {
        public final PreferenceStore store = new PreferenceStore(CONFIG_FILE);

        public boolean getBoolean(String file, String key, boolean defaultValue) {
            return new PreferenceStore(file).getBoolean(context, key, defaultValue);
        }

        public void setBoolean(Context ctx, String key, boolean value) {
            store.setBoolean(ctx, key, value);
        }
    }
}
