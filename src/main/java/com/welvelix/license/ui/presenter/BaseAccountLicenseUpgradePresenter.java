/*
 * Presenter base for the account variant of the license upgrade screen, whose view is typed as
 * AccountLicenseUpgradeView; subclasses must supply refreshAccountState, and submitAccountTask
 * hands the given id to a CallbackTask on the shared normal executor.
 */
package com.welvelix.license.ui.presenter;

import licensecontract.AccountLicenseUpgradeView;
import contract.AccountUpgradeContract;

import app.lifecycle.ThreadPools;

import app.misc.CallbackTask;

public abstract class BaseAccountLicenseUpgradePresenter extends LicenseUpgradePresenter<AccountLicenseUpgradeView> implements AccountUpgradeContract {
    public static final int INITIAL_STATE = 0;

    public abstract void refreshAccountState();

    public final void submitAccountTask(String oneTapSuId) {
        AccountLicenseUpgradeView accountLicenseUpgradeView = (AccountLicenseUpgradeView) this.view;
        // With no view attached nothing is queued, so a detached screen starts no account work.
        if (accountLicenseUpgradeView == null) {
            return;
        }
        CallbackTask callbackTask = new CallbackTask(1, this, oneTapSuId);
        ThreadPools.normalExecutor.execute(callbackTask);
    }
}
