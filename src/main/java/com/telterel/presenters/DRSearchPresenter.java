/*
 * Starts keyword searches and hot-drama loads off the main thread by handing the shared background
 * executor a task that holds this presenter. Each request is made only while a view is attached.
 */
package com.telterel.presenters;

import tasks.HotDramasTask;
import tasks.SearchKeywordTask;

import common.BackgroundExecutor;
import common.Logger;

import contract.SearchPresenterBase;
import contract.SearchView;

public class DRSearchPresenter extends mvp.BasePresenter<SearchView> implements SearchPresenterBase {

    public static final int INITIAL_PAGE = 0;
    private static final String TAG = Logger.TAG;

    @Override
    public final void searchDramas(String query, boolean isLoadMore) {
        // Without an attached view there is nothing to show results on, so the request is dropped
        // without any signal.
        if (view != null) {
            Runnable task = new SearchKeywordTask(this, query, isLoadMore);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

    @Override
    public final void loadHotDramas() {
        if (view != null) {
            Runnable task = new HotDramasTask(this);
            BackgroundExecutor.EXECUTOR.execute(task);
        }
    }

}
