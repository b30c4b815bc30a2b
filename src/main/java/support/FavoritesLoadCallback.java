package support;

import android.view.View;

import com.telterel.activities.DRFavoritesActivity;
import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import queries.FavoritesQueryTask;

/**
 * Puts a loaded page of favorites on the screen: the first page replaces the list, later pages
 * are appended. A short page means the end is reached. An empty list shows the empty layout.
 */
public final class FavoritesLoadCallback {
    public final DRFavoritesActivity activity;
    public final boolean init;

    public FavoritesLoadCallback(DRFavoritesActivity activity, boolean init) {
        this.activity = activity;
        this.init = init;
    }

    public void onLoaded(ArrayList<MyIxdaTra> page) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (init || activity.adapter.items == null) {
            activity.adapter.items = page;
        } else {
            activity.adapter.items.addAll(page);
        }
        activity.reachedEnd = page.size() < FavoritesQueryTask.PAGE_SIZE;
        activity.page++;
        boolean empty = activity.adapter.items.isEmpty();
        activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.editButton.setVisibility(empty || activity.adapter.editMode ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
