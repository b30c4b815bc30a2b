package support;

import android.view.View;

import com.telterel.activities.DRHistoryActivity;
import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import storage.HistoryQueryTask;

/**
 * Puts a loaded page of history on the screen: later pages are appended, the first replaces the
 * list. A short page means the end is reached. An empty list shows the empty layout.
 */
public final class HistoryLoadCallback {
    public final DRHistoryActivity activity;
    public final boolean isFirstPage;

    public HistoryLoadCallback(DRHistoryActivity activity, boolean isFirstPage) {
        this.activity = activity;
        this.isFirstPage = isFirstPage;
    }

    public void onLoaded(ArrayList<MyIxdaTra> page) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isFirstPage || activity.adapter.items == null) {
            activity.adapter.items = page;
        } else {
            activity.adapter.items.addAll(page);
        }
        activity.reachedEnd = page.size() < HistoryQueryTask.PAGE_SIZE;
        activity.page++;
        boolean empty = activity.adapter.items.isEmpty();
        activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
