package com.telrazo.presenters;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.lifecycle.AppLogger2;

import contract.IPurchaseLicensePresenter;

/**
 * All behaviour comes from LicenseUpgradePresenter, parameterised with Object.
 */
public class PurchaseLicensePresenter extends LicenseUpgradePresenter<Object> implements IPurchaseLicensePresenter {

    static {
        String tag = AppLogger2.TAG;
    }

}
