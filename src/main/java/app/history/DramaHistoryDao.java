package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Reads the drama_history table for the next-day notification. */
public final class DramaHistoryDao {
    public final SQLiteOpenHelper databaseHelper;

    public DramaHistoryDao(Context context) {
        this.databaseHelper = app.database.DatabaseHelperProvider.getHelper(context.getApplicationContext());
    }

    /** The most recently watched drama not yet pushed, or null when every row has been pushed. */
    public String getNextDramaIdToPush() {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        try (Cursor cursor = db.query("drama_history", new String[] {"drama_id"},
                "has_pushed = ? AND deleted = ?", new String[] {"0", "0"}, null, null, "add_time DESC", "1")) {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
