package migration;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

import app.lifecycle.AppLogger2;
import ce.IdCodec;
import prefs.PreferenceStore;

/**
 * Moves settings and the shorts_id keyed favorites, history and progress of versions up to
 * 102009 into the drama database, with ids qualified by the "pangle" source.
 */
public final class PreferenceMigrationV2 {
    public static final AppLogger2 logger = new AppLogger2("PreferenceMigrationV2");
    public static final String CONFIG_FILE = "preference_migration_v2";
    public static volatile PreferenceMigrationV2 instance;
    public static Context context;
    public final Config config = new Config();

    public PreferenceMigrationV2(Application application) {
        context = application.getApplicationContext();
    }

    public static final class Config {
        public final PreferenceStore store = new PreferenceStore(CONFIG_FILE);

        public boolean getBoolean(String file, String key, boolean defaultValue) {
            return new PreferenceStore(file).getBoolean(context, key, defaultValue);
        }

        public void setBoolean(Context ctx, String key, boolean value) {
            store.setBoolean(ctx, key, value);
        }
    }

    public static String dramaId(Long shortsId) {
        return IdCodec.encode(String.valueOf(shortsId), "pangle");
    }

    public static void migratePlayProgress(Map<Long, Integer> progress, SQLiteDatabase db) {
        for (Map.Entry<Long, Integer> entry : progress.entrySet()) {
            ContentValues values = new ContentValues();
            values.put("drama_id", dramaId(entry.getKey()));
            values.put("ep_number", entry.getValue());
            db.insert("play_progress", null, values);
        }
    }

    public static void migrateFavorites(List<Long> favorites, SQLiteDatabase db) {
        for (Long shortsId : favorites) {
            ContentValues values = new ContentValues();
            values.put("drama_id", dramaId(shortsId));
            db.insert("drama_favorites", null, values);
        }
    }

    public static void migrateHistory(Map<Long, Integer> deleted, Map<Long, Long> addTime, SQLiteDatabase db) {
        for (Map.Entry<Long, Integer> entry : deleted.entrySet()) {
            ContentValues values = new ContentValues();
            values.put("drama_id", dramaId(entry.getKey()));
            Long time = addTime.get(entry.getKey());
            values.put("add_time", time == null ? 0L : time);
            values.put("deleted", entry.getValue());
            db.insert("drama_history", null, values);
        }
    }
}
