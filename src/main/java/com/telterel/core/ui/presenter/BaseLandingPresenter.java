/*
 * Defers the landing screen's startup task until remote configuration is ready. attach casts the
 * view to LandingActivity. When RemoteConfig already reports ready, attach queues a TaskRunnable
 * on the shared executor at once. Otherwise it stores a RemoteConfigListener built from this
 * presenter and the activity, and registers it. detach unregisters that stored listener, so detach
 * only has something to remove after attach has taken the waiting branch.
 */
package com.telterel.core.ui.presenter;

import com.telrazo.activities.LandingActivity;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import contracts.LandingView;

import app.task4.TaskRunnable;

import listeners.RemoteConfigListener;

import mvp.BasePresenter;

import mvpview.PresenterView;

import config.RemoteConfig;

public class BaseLandingPresenter<V extends LandingView> extends BasePresenter {
    public static final AppLogger2 LOG = new AppLogger2("LandingPresenter");

    public RemoteConfigListener configListener;

    @Override
    public final void detach() {
        // configListener stays null when attach found the config ready, so detach then does
        // nothing.
        if (configListener != null) {
            RemoteConfig.getInstance().unregisterListener(configListener);
        }
    }

    @Override
    public final void attach(PresenterView view) {
        // The cast throws ClassCastException for any view that is not a LandingActivity, before
        // the config is checked.
        LandingActivity landingActivity = (LandingActivity)view;
        LOG.debug("refresh remote config and preload cache");
        // Config already available: run the landing task right away, otherwise wait for it
        if (RemoteConfig.getInstance().ready) {
            ThreadPools.executor.execute(new TaskRunnable(landingActivity, 19));
        } else {
            configListener = new RemoteConfigListener(this, landingActivity);
            RemoteConfig.getInstance().registerListener(configListener);
        }
    }
}
