package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.x_2;

import com.telterel.core.model.DramaFavoritesInfo;

/**
 * Favorite dramas, one drama_favorites row per drama id.
 */
public final class DramaFavoritesDao extends x_2 {
    public DramaFavoritesDao(Context context) {
        super(context, DatabaseHelperProvider.getHelper(context));
    }

    public final boolean isFavorite(String dramaId) {
        Cursor cursor = null;
        try {
            cursor = b.getReadableDatabase().query("drama_favorites", new String[]{"_id"}, "drama_id = ?", new String[]{dramaId}, null, null, null);
            return cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final long insertFavorite(DramaFavoritesInfo info) {
        ContentValues values = new ContentValues();
        values.put("drama_id", info.dramaId);
        return b.getWritableDatabase().insert("drama_favorites", null, values);
    }

    public final boolean removeFavorite(String dramaId) {
        return b.getWritableDatabase().delete("drama_favorites", "drama_id = ?", new String[]{dramaId}) > 0;
    }
}
