package storage;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.x_2;

import app.database.DatabaseHelperProvider;
import app.lifecycle.AppLogger2;

/**
 * Favorite dramas in the drama database.
 */
public final class FavoritesStore extends x_2 {
    public static final AppLogger2 logger = new AppLogger2("FavoritesStore");

    public FavoritesStore(Context context) {
        super(context, DatabaseHelperProvider.getHelper(context));
    }

    public final boolean isFavorite(String dramaId) {
        if (dramaId == null) {
            return false;
        }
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
}
