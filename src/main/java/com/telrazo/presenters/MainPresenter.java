package com.telrazo.presenters;

import com.welvelix.framework.ui.presenter.BaseMainPresenter;

import app.lifecycle.AppLogger2;

import contract.MainPresenterContract;
import contract.MainView;

/**
 * Only adds a class-named logger to BaseMainPresenter typed for MainView.
 */
public class MainPresenter extends BaseMainPresenter<MainView> implements MainPresenterContract {

    public static final AppLogger2 LOG = new AppLogger2("MainPresenter");

}
