package com.telrazo.presenters;

import app.lifecycle.AppLogger2;

import contract.IProfileTabPresenter;

import mvp.BasePresenter;

public class ProfileTabPresenter extends BasePresenter implements IProfileTabPresenter {

    /**
     * The tag string matches the class name, so log lines trace back here.
     */
    public static final AppLogger2 LOG = new AppLogger2("ProfileTabPresenter");

}
