package shortscontract;

import android.content.Context;

/** The shorts list page, as its presenter sees it. */
public interface ShortsListViewApi extends contracts.ShortsListView, contracts.DramaShortsListView, views.ShortsListView {
    Context getContext();
}
