package com.telrazo.presenters;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import licensecontract.LicenseUpgradeView;

import app.lifecycle.AppLogger2;

import app.callback2.Monitor2;

/**
 * All behaviour comes from LicenseUpgradePresenter, for any upgrade view.
 */
public class PurchaseLicensePresenter extends LicenseUpgradePresenter<LicenseUpgradeView> implements Monitor2 {

    static {
        String tag = AppLogger2.tag;
    }

}
