package app.cachedb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.x_2;

import app.data.DatabaseHelper;
import app.lifecycle.AppLogger2;

import java.util.ArrayList;
import java.util.List;

import qd.DramaMapper;
import app.model.DramaEntity;

/**
 * Cached dramas (drama_cache), written per group and read back by drama id.
 */
public final class DramaCacheDao extends x_2 {
    public static final AppLogger2 LOG = new AppLogger2("DramaCacheDao");

    public DramaCacheDao(Context context, DatabaseHelper helper) {
        super(context, helper);
    }

    /** Inserts all entities in one transaction. */
    public final void insertBatch(List list) {
        SQLiteDatabase db = b.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object item : list) {
                db.insert("drama_cache", null, DramaMapper.toContentValues((DramaEntity) item, true));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores fetched dramas: inserts them all in one transaction. */
    public final void v(List list) {
        insertBatch(list);
    }

    /** The cached entities for the given drama ids; ids with no row are left out. */
    public final List<DramaEntity> y(List<String> ids) {
        ArrayList<DramaEntity> result = new ArrayList<>();
        if (ids.isEmpty()) {
            return result;
        }
        StringBuilder selection = new StringBuilder("drama_id IN (");
        for (int i = 0; i < ids.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        Cursor cursor = null;
        try {
            cursor = b.getReadableDatabase().query("drama_cache", null, selection.toString(), ids.toArray(new String[0]), null, null, null);
            while (cursor.moveToNext()) {
                result.add(DramaMapper.fromCursor(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /** The cached entities stored under the given group id, in row order. */
    public final ArrayList<DramaEntity> getCacheByGroup(String groupId) {
        ArrayList<DramaEntity> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = b.getReadableDatabase().query("drama_cache", null, "group_id = ?", new String[]{groupId}, null, null, null);
            while (cursor.moveToNext()) {
                result.add(DramaMapper.fromCursor(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public final ArrayList<DramaEntity> queryByKey(String key) {
        return getCacheByGroup(key);
    }

    public final ArrayList<DramaEntity> getByKey(String key) {
        return getCacheByGroup(key);
    }
}
