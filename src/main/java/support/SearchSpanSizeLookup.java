package support;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telterel.activities.DRSearchActivity;

/**
 * Popular grid spans: the loading cell fills the whole row, a drama takes one column.
 */
public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DRSearchActivity activity;
    public final int spanCount;

    public SearchSpanSizeLookup(DRSearchActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.historyAdapter.loading ? spanCount : 1;
    }
}
