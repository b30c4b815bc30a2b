package eventstore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Gives the events database.
 */
public interface StoreSchema {
    SQLiteDatabase getWritableDatabase();
}
