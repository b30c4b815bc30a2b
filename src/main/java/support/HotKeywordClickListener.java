package support;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DRSearchActivity;
import com.telterel.activities.DramaPlayActivity;

import adapters.SearchHistoryAdapter;

/**
 * Opens a tapped drama of the popular grid.
 */
public final class HotKeywordClickListener implements SearchHistoryAdapter.OnItemClickListener {
    public final DRSearchActivity activity;

    public HotKeywordClickListener(DRSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ShortPlay drama, int position) {
        DramaPlayActivity.launch(activity, drama, "search_hot");
    }
}
