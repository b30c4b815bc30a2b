package support;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telterel.activities.DRFavoritesActivity;

/**
 * Every favorite takes one column of the grid.
 */
public final class FavoritesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DRFavoritesActivity activity;

    public FavoritesSpanSizeLookup(DRFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
