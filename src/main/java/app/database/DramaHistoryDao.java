package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterel.core.model.DramaHistoryInfo;

import java.util.ArrayList;

/**
 * Watch history, one drama_history row per drama id; deleted rows are kept but hidden.
 */
public final class DramaHistoryDao {
    public final SQLiteOpenHelper dbHelper;

    public DramaHistoryDao(Context context) {
        this.dbHelper = DatabaseHelperProvider.getHelper(context);
    }

    public static ContentValues toContentValues(DramaHistoryInfo info) {
        ContentValues values = new ContentValues();
        values.put("drama_id", info.dramaId);
        values.put("add_time", info.watchedAt);
        values.put("deleted", 0);
        return values;
    }

    public final boolean hasHistory(String dramaId) {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query("drama_history", new String[]{"_id"}, "drama_id = ?", new String[]{dramaId}, null, null, null);
            return cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final long insertHistory(DramaHistoryInfo info) {
        return dbHelper.getWritableDatabase().insert("drama_history", null, toContentValues(info));
    }

    /** The most recently watched dramas, newest first, at most limit of them. */
    public final ArrayList<DramaHistoryInfo> getRecentHistories(int limit) {
        ArrayList<DramaHistoryInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query("drama_history", null, "deleted = ?", new String[]{"0"}, null, null, "add_time DESC", String.valueOf(limit));
            while (cursor.moveToNext()) {
                DramaHistoryInfo info = new DramaHistoryInfo();
                info.dramaId = cursor.getString(cursor.getColumnIndexOrThrow("drama_id"));
                info.watchedAt = cursor.getLong(cursor.getColumnIndexOrThrow("add_time"));
                list.add(info);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
