/*
 * Queues favorite changes for the guess-you-like view on ThreadPools.executor. Each entry point
 * returns without work when the view is detached or its context is null. Otherwise it builds a
 * FavoriteToggleTask from this presenter and that context.
 */
package com.telrazo.presenters;

import android.content.Context;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.callback2.GuessYouLikeView;
import app.callback2.GuessYouLikePresenterContract;

import mvp.BasePresenter;

import app.drama.tasks.FavoriteToggleTask;

public class GuessYouLikePresenter extends BasePresenter implements GuessYouLikePresenterContract {

    public static final AppLogger2 LOG = new AppLogger2("GuessYouLikePresenter");

    public final void toggleFavorite(String dramaId, boolean isSearchDetail) {
        GuessYouLikeView view = (GuessYouLikeView) this.view;
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        // The (String, boolean) argument order selects the FavoriteToggleTask constructor that
        // takes the drama id first, followed by the isSearchDetail flag.
        FavoriteToggleTask task = new FavoriteToggleTask(this, context, dramaId, isSearchDetail);
        ThreadPools.executor.execute(task);
    }

    /**
     * Adds (true) or removes (false) the drama from favorites on the shared executor. Returns
     * without queuing when the view is detached or has lost its context.
     */
    public final void setFavorite(String dramaId, boolean favorite) {
        GuessYouLikeView view = (GuessYouLikeView) this.view;
        if (view == null || view.getContext() == null) {
            return;
        }
        // Here the boolean comes before the drama id, which selects the other FavoriteToggleTask
        // constructor.
        ThreadPools.executor.execute(new FavoriteToggleTask(this, view.getContext(), favorite, dramaId));
    }
}
