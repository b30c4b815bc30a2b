/*
 * Rotates the home tab's search hint through cached drama titles. attach creates a main-looper
 * Handler. rotateSearchHint writes the current cached title into the view's searchHint and posts a
 * DispatchTask five seconds later. detach clears everything still pending on that handler.
 */
package com.telrazo.presenters;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.lifecycle.AppLogger2;

import contract.IHomeTabPresenter;

import mvp.BasePresenter;

import base.PresenterView;

import home.HomeTabView;

import app.runner.DispatchTask;

import app.model.DramaItem;

public class HomeTabPresenter extends BasePresenter implements IHomeTabPresenter {

    public static final AppLogger2 LOG = new AppLogger2("HomeTabPresenter");

    public List dramaCache;
    public int hintIndex;
    public Handler handler;

    @Override
    public final void attach(PresenterView presenterView) {
        HomeTabView view = (HomeTabView) presenterView;
        // rotateSearchHint posts on this handler, so attach must run before the first rotation.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void detach() {
        if (handler != null) {
            // Passing null removes every pending callback and message, which ends the delayed
            // rotation.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Shows the next cached drama title as the search hint and reschedules itself
    public static void rotateSearchHint(HomeTabPresenter presenter) {
        HomeTabView view = (HomeTabView) presenter.view;
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        if (presenter.dramaCache == null || presenter.dramaCache.isEmpty()) {
            LOG.error("No SearchDramaCache", null);
            return;
        }
        // Example with three cached titles: the index runs 0, then 1, then reaches 2, which is >=
        // 2 and resets to 0.
        if (presenter.hintIndex >= presenter.dramaCache.size() - 1) {
            presenter.hintIndex = 0;
        }
        String hint = ((DramaItem) presenter.dramaCache.get(presenter.hintIndex)).getTitle();
        view.searchHint.setText(hint);
        presenter.hintIndex += 1;
        // The next DispatchTask runs 5000 ms later on the main-thread handler.
        presenter.handler.postDelayed(new DispatchTask(presenter, 0x1B), 5000);
    }

}
