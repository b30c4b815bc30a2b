/*
 * Adds only a tagged logger and an empty public constructor to the base presenter and its group
 * contract.
 */
package com.telterel.core.ui.presenter;

import app.lifecycle.AppLogger2;

import contracts.GroupPresenterContract;

import mvp.BasePresenter;

public class DramaGroupPresenter extends BasePresenter implements GroupPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("DramaGroupPresenter");

    public DramaGroupPresenter() {
    }
}
