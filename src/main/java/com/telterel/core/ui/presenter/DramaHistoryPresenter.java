/*
 * Starts history loading off the calling thread. loadHistory returns when no view is attached, and
 * otherwise queues an ActivityTask on the shared executor, given this presenter and the view cast
 * to DramaHistoryActivity.
 */
package com.telterel.core.ui.presenter;

import com.telterel.core.ui.activity.DramaHistoryActivity;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import contracts.HistoryViewable;
import contracts.HistoryView;

import mvp.BasePresenter;

import presentertasks.ActivityTask;

public class DramaHistoryPresenter extends BasePresenter implements HistoryViewable {
    public static final AppLogger2 LOG = new AppLogger2("DRHistoryPresenter");

    public final void loadHistory() {
        HistoryView historyView = (HistoryView)view;
        if (historyView == null) {
            return;
        }

        ThreadPools.executor.execute(new ActivityTask(this, (DramaHistoryActivity)historyView, 0));
    }
}
