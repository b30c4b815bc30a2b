/*
 * Declares a BasePresenter subclass whose static block only reads AppLogger2.tag.
 */
package com.telrazo.presenters;

import app.lifecycle.AppLogger2;

import mvp.BasePresenter;

public class PlaySpeedPresenter extends BasePresenter {

    static {
        String tag = AppLogger2.tag;
    }

}
