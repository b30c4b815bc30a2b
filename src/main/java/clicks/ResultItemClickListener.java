package clicks;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DRSearchActivity;
import com.telrazo.activities.DramaPlayActivity;

import adapters.SearchResultAdapter;

/**
 * Opens the drama of a tapped search result.
 */
public final class ResultItemClickListener implements SearchResultAdapter.OnItemClickListener {
    public final DRSearchActivity activity;
    public final int id;

    public ResultItemClickListener(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onItemClick(ShortPlay drama, int position) {
        DramaPlayActivity.start(activity, String.valueOf(drama.id), "search");
    }
}
