package qd;

import android.content.ContentValues;
import android.database.Cursor;

import app.lifecycle.AppLogger2;
import app.model.DramaEntity;

/** Maps drama_cache rows to and from cache entities. */
public final class DramaMapper {
    public static final AppLogger2 logger = new AppLogger2("DramaMapper");

    private DramaMapper() {
    }

    public static DramaEntity fromCursor(Cursor cursor) {
        String json = cursor.getString(cursor.getColumnIndexOrThrow("json"));
        String extraJson = cursor.getString(cursor.getColumnIndexOrThrow("extra_json"));
        return new DramaEntity(
                cursor.getString(cursor.getColumnIndexOrThrow("group_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("drama_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("ep_count")),
                cursor.getInt(cursor.getColumnIndexOrThrow("dubbed")) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                json == null ? "" : json,
                extraJson == null ? "" : extraJson,
                cursor.getLong(cursor.getColumnIndexOrThrow("cache_time")));
    }

    /** The row's values; group_id only when withGroup is set, so an update keeps the row's group. */
    public static ContentValues toContentValues(DramaEntity entity, boolean withGroup) {
        ContentValues values = new ContentValues();
        if (withGroup) {
            values.put("group_id", entity.key);
        }
        values.put("drama_id", entity.id);
        values.put("ep_count", entity.rank);
        values.put("dubbed", entity.featured ? 1 : 0);
        values.put("name", entity.title == null ? "" : entity.title);
        values.put("json", entity.json);
        values.put("extra_json", entity.viewJson);
        values.put("cache_time", entity.updatedAt);
        return values;
    }
}
