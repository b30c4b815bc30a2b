/*
 * Starts a license check when the main UI view is attached. onTakeView calls checkLicense(false),
 * which builds a LicenseCheckRequest from remote config values and a stored flag. It then passes
 * the request to the license manager's store, with a callback constructed around this presenter.
 * The request carries this app's package name plus any other package names listed in remote
 * config. Only a forced check can turn on the ad-id/Firebase-id option.
 */
package com.welvelix.framework.ui.presenter;

import android.content.Context;

import app.base2.MvpView;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.license.LicenseManager;

import config.RemoteConfig;

import licenseconfig.LicenseConfig;

import licensedata.LicenseCheckRequest;

import mainui.MainUiPresenter;
import mainui.MainUiView;

import mvp.BasePresenter;

import prefs.ConfigStore;

import shared.SharedCallback;

public class BaseMainPresenter<V extends MainUiView> extends BasePresenter implements MainUiPresenter {
    public static final AppLogger2 LOG = new AppLogger2("BaseMainPresenter");

    @Override
    public final void onTakeView(MvpView view) {
        // Not forced, so checkByAdidAndFirebaseId stays false for checks started when the view is
        // attached.
        checkLicense(false);
    }

    public final void checkLicense(boolean alwaysCheck) {
        // With no attached view, no request is built or sent.
        if (this.view == null) {
            return;
        }

        LicenseManager licenseManager = LicenseManager.getInstance();
        SharedCallback callback = new SharedCallback(this, 13);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        String[] otherPackageNames = remoteConfig.getStringArray(remoteConfig.getKey("com_LicenseOtherPackageNames"), null);
        LicenseCheckRequest request = new LicenseCheckRequest();
        request.checkType = 1;
        Context context = licenseManager.application;
        ConfigStore configStore = LicenseConfig.configStore;
        boolean checkByAdidAndFirebaseId = false;
        // This is the same key string that LicenseDebugActivity shows as its downgrade toggle, so
        // that toggle controls this flag; it defaults to false.
        request.alwaysCheckWhenEnterMainUi = configStore.getBoolean(context, "always_check_license_when_enter_main_ui ", false);
        request.forceCheck = alwaysCheck;
        // The ad-id/Firebase-id flag becomes true only when the check is forced and remote config
        // enables it. For example, checkLicense(true) with the config false still sends false.
        if (alwaysCheck) {
            if (com.bumptech.glide.f_2.j()) {
                com.bumptech.glide.f_2.a_5.getClass();
            }
            RemoteConfig checkConfig = RemoteConfig.getInstance();
            if (checkConfig.getBoolean(checkConfig.getKey("com_ShouldCheckLicenseByAdidAndFirebaseId"), false)) {
                checkByAdidAndFirebaseId = true;
            }
        }
        request.checkByAdidAndFirebaseId = checkByAdidAndFirebaseId;
        // The name is assigned and captured in one step so the null test below can use it.
        String packageName = request.packageName = context.getPackageName();
        request.otherPackageNames = otherPackageNames;
        request.checkType = 1;
        // Fall back to the application context's package name
        if (packageName == null) {
            request.packageName = AppContext.context.getPackageName();
        }
        // The request is fully filled in before it is handed off, and the callback receives the
        // outcome.
        licenseManager.store.check(request, callback);
    }
}
