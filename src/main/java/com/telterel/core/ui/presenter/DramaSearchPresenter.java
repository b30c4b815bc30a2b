/*
 * Adds only a tagged logger to the base presenter while declaring the search contract.
 */
package com.telterel.core.ui.presenter;

import app.lifecycle.AppLogger2;

import contracts.SearchPresenterContract;

import mvp.BasePresenter;

public class DramaSearchPresenter extends BasePresenter implements SearchPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("DRSearchPresenter");
}
