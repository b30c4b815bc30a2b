/*
 * Starts favorites loading off the calling thread. loadFavorites returns silently when no view is
 * attached, and otherwise queues a DispatchTask carrying this presenter and the view on the shared
 * executor.
 */
package com.telterel.core.ui.presenter;

import com.telterel.core.ui.activity.DramaFavoritesActivity;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import contracts.FavoritesPresenterContract;
import contracts.FavoritesView;

import mvp.BasePresenter;

import app.drama.tasks.DispatchTask;

public class DramaFavoritesPresenter extends BasePresenter implements FavoritesPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("DRFavoritesPresenter");

    public final void loadFavorites() {
        FavoritesView favoritesView = (FavoritesView) view;
        if (favoritesView == null) {
            return;
        }

        // A FavoritesView that is not a DramaFavoritesActivity throws ClassCastException here, and
        // no task is queued.
        ThreadPools.executor.execute(new DispatchTask(16, this, (DramaFavoritesActivity)favoritesView));
    }
}
