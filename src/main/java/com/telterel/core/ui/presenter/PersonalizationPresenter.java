/*
 * Adds only a tagged logger and an empty public constructor to the base presenter and its
 * personalization contract.
 */
package com.telterel.core.ui.presenter;

import app.lifecycle.AppLogger2;

import contracts.PersonalizationPresenterContract;

import mvp.BasePresenter;

public class PersonalizationPresenter extends BasePresenter implements PersonalizationPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("PersonalizationPresenter");

    public PersonalizationPresenter() {
    }
}
