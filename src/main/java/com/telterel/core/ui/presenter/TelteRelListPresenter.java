/*
 * Schedules list and category loads on the shared executor, and keeps one RemoteConfigListener
 * registered while a view is attached. The listener is built once in the constructor, so attach
 * registers and detach unregisters the same instance. Both request methods read the attached view
 * and return quietly when the view or its Context is missing. They read that Context on the
 * calling thread before handing it to the background task.
 */
package com.telterel.core.ui.presenter;

import android.content.Context;

import app.animation.DramaInfo2;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import contracts.ShortsListPresenterContract;
import contracts.ShortsListView;

import listeners.RemoteConfigListener;

import mvp.BasePresenter;

import mvpview.PresenterView;

import presentertasks.ContextTask;

import config.RemoteConfig;

public class TelteRelListPresenter extends BasePresenter implements ShortsListPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("ViewPagerShortsPresenter");

    public final RemoteConfigListener listener;

    public TelteRelListPresenter() {
        listener = new RemoteConfigListener(this, 3);
    }

    public final void requestShorts() {
        ShortsListView pagerView = (ShortsListView) view;
        // A null view or a null Context ends the request before any task is created.
        if (pagerView == null || pagerView.getContext() == null) {
            return;
        }

        ThreadPools.executor.execute(new ContextTask(this, pagerView.getContext(), 1));
    }

    @Override
    public final void detach() {
        RemoteConfig.getInstance().unregisterListener(listener);
    }

    @Override
    public final void attach(PresenterView view) {
        // The cast throws ClassCastException if the view is not a ShortsListView, and then the
        // listener is not registered.
        ShortsListView pagerView = (ShortsListView) view;
        RemoteConfig.getInstance().registerListener(listener);
    }

    public final void requestDramaByCategory(DramaInfo2 dramaInfo, boolean forceRefresh) {
        ShortsListView pagerView = (ShortsListView)view;
        if (pagerView == null || pagerView.getContext() == null) {
            return;
        }

        LOG.debug("requestDramaByCategoryId > category id: " + dramaInfo + ", forceRefresh: " + forceRefresh);

        // The Context is read here, on the caller's thread, and passed by value to the queued
        // task.
        Context context = pagerView.getContext();
        // The task receives the category info, the forceRefresh flag and the Context; this method
        // returns without waiting for it.
        ThreadPools.executor.execute(new androidx.fragment.app.f_2(this, dramaInfo, forceRefresh, context, 19));
    }
}
