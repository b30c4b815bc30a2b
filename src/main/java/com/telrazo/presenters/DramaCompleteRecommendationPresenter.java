/*
 * Declares a presenter that implements TaskListener and holds only a logger tagged with its class
 * name.
 */
package com.telrazo.presenters;

import app.lifecycle.AppLogger2;

import mvp.BasePresenter;

import app.callback2.TaskListener;

public class DramaCompleteRecommendationPresenter extends BasePresenter implements TaskListener {

    public static final AppLogger2 LOG = new AppLogger2("DramaCompleteRecommendationPresenter");

}
