/*
 * Declares a presenter implementing TaskListenerM that holds only a logger tagged with its class
 * name.
 */
package com.telrazo.presenters;

import app.lifecycle.AppLogger2;

import app.callback2.TaskListenerM;

import mvp.BasePresenter;

public class ProfileTabPresenter extends BasePresenter implements TaskListenerM {

    public static final AppLogger2 LOG = new AppLogger2("ProfileTabPresenter");

}
