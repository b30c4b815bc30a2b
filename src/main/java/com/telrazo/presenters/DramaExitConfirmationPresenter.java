/*
 * Queues favorite-related background work for the exit confirmation screen. Both methods read the
 * attached view and return quietly if the view or its context is gone. Otherwise they hand the
 * context and drama id to a task that runs on ThreadPools.executor.
 */
package com.telrazo.presenters;

import android.content.Context;

import androidx.fragment.app.f_2;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.callback2.ExitConfirmationView;
import app.callback2.ExitConfirmationPresenterContract;

import mvp.BasePresenter;

public class DramaExitConfirmationPresenter extends BasePresenter implements ExitConfirmationPresenterContract {

    public static final AppLogger2 LOG = new AppLogger2("DramaExitConfirmationPresenter");

    /**
     * Runs an f_2 task on the shared executor, built from this presenter, the view's context, the
     * drama id, the flag and the constant 14.
     */
    public final void showConfirmation(String dramaId, boolean favorite) {
        ExitConfirmationView view = (ExitConfirmationView) this.view;
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        f_2 task = new f_2(this, context, dramaId, favorite, 14);
        ThreadPools.executor.execute(task);
    }

    /**
     * Adds (true) or removes (false) the drama from favorites on the shared executor. Returns
     * without queuing when the view is detached or has lost its context.
     */
    public final void setFavorite(String dramaId, boolean favorite) {
        ExitConfirmationView view = (ExitConfirmationView) this.view;
        if (view == null || view.getContext() == null) {
            return;
        }
        // The boolean reaches ExitFavoriteUpdateTask as an int: true becomes 1 and false becomes
        // 0.
        ThreadPools.executor.execute(new app.drama.tasks.ExitFavoriteUpdateTask(this, view.getContext(), dramaId, favorite ? 1 : 0));
    }
}
