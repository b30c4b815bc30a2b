/*
 * Starts loading saved play progress for one episode. It takes the attached view, which must be a
 * DramaPlayActivity, and runs a PlayProgressTask on ThreadPools.executor.
 */
package com.telrazo.presenters;

import com.telrazo.activities.DramaPlayActivity;

import java.util.HashSet;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.callback2.EventListenerG;
import app.callback2.TaskListenerF;

import mvp.BasePresenter;

import app.drama.tasks.PlayProgressTask;

public class DramaPlayPresenter extends BasePresenter implements TaskListenerF {

    public static final AppLogger2 LOG = new AppLogger2("DramaPlayPresenter");

    public final HashSet<Object> items = new HashSet<>();

    /**
     * Returns without queuing anything when no view is attached.
     */
    public final void loadPlayProgress(int epNumber, String dramaId) {
        EventListenerG view = (EventListenerG) this.view;
        if (view == null) {
            return;
        }
        // This cast assumes the attached view is a DramaPlayActivity; any other EventListenerG
        // throws ClassCastException here.
        DramaPlayActivity activity = (DramaPlayActivity) view;
        // No context check is made here; the task gets this presenter, the activity itself, the
        // episode number and the drama id.
        PlayProgressTask task = new PlayProgressTask(this, activity, epNumber, dramaId);
        ThreadPools.executor.execute(task);
    }

}
