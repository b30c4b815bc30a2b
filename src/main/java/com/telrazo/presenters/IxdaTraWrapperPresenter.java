/*
 * Queues background work for a drama playback view: a history update, an episode load and a play
 * progress update. Each method takes the attached ContextListenerQ view and returns when the view
 * or its context is null. Otherwise it runs a task on ThreadPools.executor with this presenter and
 * the drama id.
 */
package com.telrazo.presenters;

import android.content.Context;

import com.applovin.impl.sdk.z_2;

import java.util.HashSet;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.callback2.ContextListenerQ;
import app.callback2.TaskListenerP;

import mvp.BasePresenter;

import app.drama.tasks.HistoryUpdateTask;
import app.drama.tasks.PlayProgressLoadTask;

public class IxdaTraWrapperPresenter extends BasePresenter implements TaskListenerP {

    public static final AppLogger2 LOG = new AppLogger2("IxdaTraWrapperPresenter");

    public final HashSet<Object> items = new HashSet<>();

    public final void updateHistory(String dramaId) {
        ContextListenerQ view = (ContextListenerQ) this.view;
        if (view == null)
            return;
        if (view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        // HistoryUpdateTask gets the view's context plus a trailing constant 0.
        HistoryUpdateTask task = new HistoryUpdateTask(this, context, dramaId, 0);
        ThreadPools.executor.execute(task);
    }

    public final void loadEpisode(int epNumber, String dramaId) {
        ContextListenerQ view = (ContextListenerQ) this.view;
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        // This task gets the application context rather than the view's own context, along with
        // the drama id and episode number.
        z_2 task = new z_2(this, context.getApplicationContext(), dramaId, epNumber);
        ThreadPools.executor.execute(task);
    }

    public final void updatePlayEpNumber(int epNumber, long localLastPlaySeq, String dramaId) {
        // Logging happens before the view checks, so the call is recorded even when nothing gets
        // queued.
        LOG.debug("updatePlayEpNumber, ixdaTra id: " + dramaId + ", epNumber: " + epNumber);
        ContextListenerQ view = (ContextListenerQ) this.view;
        if (view == null) {
            return;
        }

        if (view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        // The local last play sequence is passed through to PlayProgressLoadTask, along with a
        // trailing 1.
        PlayProgressLoadTask task = new PlayProgressLoadTask(this, context, dramaId, epNumber, localLastPlaySeq, 1);
        ThreadPools.executor.execute(task);
    }

}
