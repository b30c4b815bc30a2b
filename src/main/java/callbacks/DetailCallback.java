package callbacks;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DramaPlayActivity;

import data.DetailSource;

/**
 * Shows on the play screen whether the play is a favorite.
 */
public final class DetailCallback {
    public final DramaPlayActivity activity;
    public final ShortPlay ixdaTra;
    public final DetailSource source;

    public DetailCallback(DramaPlayActivity activity, ShortPlay ixdaTra, DetailSource source) {
        this.activity = activity;
        this.ixdaTra = ixdaTra;
        this.source = source;
    }

    public void onDetailLoaded(boolean isFavorite) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.isFavorite = isFavorite;
        activity.setFavoriteIcon(isFavorite);
    }
}
