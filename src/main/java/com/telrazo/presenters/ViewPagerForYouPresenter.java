/*
 * Starts loading For You content. loadForYou checks that a view with a context is attached, then
 * runs a CallbackTask on ThreadPools.executor.
 */
package com.telrazo.presenters;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.callback2.ForYouContextListener;
import app.callback2.ForYouTaskListener;

import mvp.BasePresenter;

import app.misc.CallbackTask;

public class ViewPagerForYouPresenter extends BasePresenter implements ForYouTaskListener {

    public static final AppLogger2 LOG = new AppLogger2("ViewPagerForYouPresenter");

    public final void loadForYou() {
        ForYouContextListener view = (ForYouContextListener) this.view;
        if (view == null) {
            return;
        }
        if (view.getContext() == null) {
            return;
        }
        // The CallbackTask receives this presenter and the view, plus the constant 0x1D.
        CallbackTask task = new CallbackTask(0x1D, this, view);
        ThreadPools.executor.execute(task);
    }
}
