package handlers;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.telterel.activities.DRFavoritesActivity;
import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import common.MainThreadPoster;
import repository.FavoritesRepository;
import storage.FavoritesStore;
import util.BackgroundExecutor;

/**
 * Removes the selected plays from the favorites, then leaves edit mode and reloads the list.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final DRFavoritesActivity activity;
    public final int id;

    public DeleteClickListener(DRFavoritesActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        FavoritesRepository.Source source = FavoritesRepository.source;
        if (source == null || activity.adapter.items == null) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (MyIxdaTra item : activity.adapter.items) {
            if (item.selected) {
                ids.add(String.valueOf(item.dramaId));
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        FavoritesStore store = (FavoritesStore) source;
        BackgroundExecutor.executor.execute(() -> {
            SQLiteDatabase db = store.dao.getWritableDatabase();
            for (String dramaId : ids) {
                db.delete("drama_favorites", "drama_id = ?", new String[]{dramaId});
            }
            MainThreadPoster.post(() -> {
                activity.onBackPressed();
                activity.loadFavorites(true);
            });
        });
    }
}
