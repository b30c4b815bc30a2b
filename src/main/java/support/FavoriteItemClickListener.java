package support;

import com.telterel.activities.DRFavoritesActivity;
import com.telrazo.activities.DramaPlayActivity;
import com.telterel.model.MyIxdaTra;

import adapters.FavoritesAdapter;

/**
 * In edit mode a tap selects or unselects the play; otherwise it opens the play.
 */
public final class FavoriteItemClickListener implements FavoritesAdapter.OnItemClickListener {
    public final DRFavoritesActivity activity;

    public FavoriteItemClickListener(DRFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MyIxdaTra item, int position) {
        if (activity.adapter.editMode) {
            item.selected = !item.selected;
            activity.adapter.notifyItemChanged(position);
            return;
        }
        DramaPlayActivity.start(activity, String.valueOf(item.dramaId), "favorites");
    }
}
