package migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of app versions before the drama database: shorts_id keyed favorites, history
 * and progress. It is only read, to migrate; a fresh install gets empty tables.
 */
public final class LegacyDatabaseHelper extends SQLiteOpenHelper {
    public static volatile LegacyDatabaseHelper instance;

    public LegacyDatabaseHelper(Context context) {
        super(context, "shorts.db", null, 1);
    }

    public static LegacyDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LegacyDatabaseHelper.class) {
                if (instance == null) {
                    instance = new LegacyDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int step = 8; step <= 11; step++) {
            new app.storage2.MigrationStep(step).createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
