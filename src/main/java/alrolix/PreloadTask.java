package alrolix;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import shortslist.TelteRelListAdapter;

/**
 * The list's pull-to-refresh hooks and touch-interception callback: the list counts as scrolled up
 * while it can still scroll towards its top, and a refresh reloads the current category.
 */
public final class PreloadTask extends TelteRelListAdapter
        implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {

    public PreloadTask(TelteRelListFragment fragment) {
        super(fragment);
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return fragment.contentRecyclerView != null && fragment.contentRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        // isLoading is cleared when the result for the current category arrives.
        fragment.isLoading = true;
        fragment.loadGroup(fragment.currentGroup);
    }
}
