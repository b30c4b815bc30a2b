package app.ixdatra.adapter;

import android.view.View;

import app.dispatch5.MultiTask;
import app.history.HistoryController;
import contracts.HistoryView;
import app.lifecycle.ThreadPools;
import app.model.DramaItem;
import mvp.BasePresenter;
import com.telterel.core.ui.activity.DramaHistoryActivity;
import com.telterel.core.ui.presenter.DramaHistoryPresenter;
import com.telrazo.activities.DramaPlayActivity;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

/**
 * action 0 removes this drama from history through the presenter on a background executor. Any
 * other value opens the player with source "history".
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final DramaItem item;
    public final int action;

    public HistoryItemClickListener(HistoryAdapter adapter, DramaItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            HistoryController controller = adapter.controller;
            // When the controller or the presenter's view is null, the delete click is silently
            // ignored.
            if (controller != null) {
                String id = item.getId();
                PresentableBaseActivity host = controller.activity;
                BasePresenter presenter = (DramaHistoryPresenter) host.presenterHelper.getPresenter();
                HistoryView historyView = (HistoryView) presenter.view;
                if (historyView != null) {
                    DramaHistoryActivity historyActivity = (DramaHistoryActivity) historyView;
                    MultiTask task = new MultiTask(presenter, historyActivity, id, 21);
                    // The removal runs on ThreadPools.executor, off the main thread.
                    ThreadPools.executor.execute(task);
                }
            }
        } else {
            DramaPlayActivity.startWithDrama(adapter.activity, item, "history");
        }
    }
}
