package qd;

import android.content.ContentValues;
import android.database.Cursor;

import app.lifecycle.AppLogger2;
import rd.DramaEntity;

/** Maps drama_cache rows to and from cache entities. */
public final class DramaMapper {
    public static final AppLogger2 logger = new AppLogger2("DramaMapper");

    private DramaMapper() {
    }

    public static DramaEntity fromCursor(Cursor cursor) {
        return new DramaEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("group_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("drama_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("ep_count")),
                cursor.getInt(cursor.getColumnIndexOrThrow("dubbed")) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("json")),
                cursor.getString(cursor.getColumnIndexOrThrow("extra_json")),
                cursor.getLong(cursor.getColumnIndexOrThrow("cache_time")));
    }

    /** The row's values; group_id only when withGroup is set, so an update keeps the row's group. */
    public static ContentValues toContentValues(DramaEntity entity, boolean withGroup) {
        ContentValues values = new ContentValues();
        if (withGroup) {
            values.put("group_id", entity.groupId);
        }
        values.put("drama_id", entity.dramaId);
        values.put("ep_count", entity.epCount);
        values.put("dubbed", entity.dubbed ? 1 : 0);
        values.put("name", entity.name);
        values.put("json", entity.json);
        values.put("extra_json", entity.extraJson);
        values.put("cache_time", entity.cacheTime);
        return values;
    }
}
