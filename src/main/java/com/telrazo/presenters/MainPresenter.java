package com.telrazo.presenters;

import com.welvelix.framework.ui.presenter.BaseMainPresenter;

import app.lifecycle.AppLogger2;

import contract.IMainPresenter;
import contract.IMainView;

/**
 * Only adds a class-named logger to BaseMainPresenter typed for IMainView.
 */
public class MainPresenter extends BaseMainPresenter<IMainView> implements IMainPresenter {

    public static final AppLogger2 LOG = new AppLogger2("MainPresenter");

}
