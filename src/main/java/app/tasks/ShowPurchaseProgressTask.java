/*
 * Runnable with two jobs chosen by kind, both tied to a pending license request. The error kind
 * notifies the request with 6. The other kind shows an untitled loading dialog on the upgrade
 * activity, reached through the request's listener and presenter. The dialog uses the tag that
 * PurchaseFlowLauncher dismisses, and the lookup by that tag keeps a second run from stacking a
 * second dialog.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import one.drama.shorts.R;

import app.license.LicenseRequest;
import app.upgrade.LicenseUpgradeView;

/**
 * kind 0 reports a query error (code 6) to the request; otherwise shows the
 * "preparing purchase" progress dialog unless it is already shown.
 */
public final class ShowPurchaseProgressTask implements Runnable {

    public final LicenseRequest callback;
    public final int kind;

    public ShowPurchaseProgressTask(LicenseRequest callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.notifyListener(6);
                break;
            default:
                LicenseUpgradeView v = (LicenseUpgradeView) ((LicenseUpgradePresenter) callback.listener.manager).view;
                // A null view means no upgrade screen is attached, and nothing is shown.
                if (v != null) {
                    BaseLicenseUpgradeActivity activity = (BaseLicenseUpgradeActivity) v;
                    if (activity.getSupportFragmentManager().findFragmentByTag("PreparingPurchaseDialogFragment") == null) {
                        Context applicationContext = activity.getApplicationContext();
                        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
                        parameter.message = applicationContext.getString(R.string.loading);
                        parameter.title = null;
                        ProgressDialogFragment fragment = new ProgressDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("parameter", parameter);
                        fragment.setArguments(bundle);
                        fragment.showDialog(activity, "PreparingPurchaseDialogFragment");
                    }
                }
                break;
        }
    }
}
