package support;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DRSearchActivity;
import com.telrazo.activities.DramaPlayActivity;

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
        DramaPlayActivity.start(activity, String.valueOf(drama.id), "search_hot");
    }
}
