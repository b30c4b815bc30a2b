package com.telrazo.presenters;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.lifecycle.AppLogger2;

import app.callback2.Monitor2;

/**
 * All behaviour comes from LicenseUpgradePresenter, parameterised with Object.
 */
public class PurchaseLicensePresenter extends LicenseUpgradePresenter<Object> implements Monitor2 {

    static {
        String tag = AppLogger2.TAG;
    }

}
