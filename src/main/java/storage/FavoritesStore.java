package storage;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.x_2;

import app.data.DatabaseHelper;
import app.database.DatabaseHelperProvider;
import app.lifecycle.AppLogger2;

import repository.FavoritesRepository;

/**
 * Favorite dramas in the drama database.
 */
public final class FavoritesStore extends x_2 implements FavoritesRepository.Source {
    public static final AppLogger2 logger = new AppLogger2("FavoritesStore");

    /** The helper the favorites screen queries and deletes through: the one this store was made with. */
    public final DatabaseHelper dao;

    public FavoritesStore(Context context) {
        super(context, DatabaseHelperProvider.getHelper(context));
        dao = b;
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
