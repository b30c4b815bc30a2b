/*
 * Adds account handling on top of the generic license upgrade screen. When a purchase or restore
 * fails because the user is not logged in, it shows a toast and starts login. When the account is
 * invalid, it asks the presenter to resubmit with no account text. Other codes fall through to the
 * base toasts and dialogs. An already-purchased result opens a dialog that carries the account.
 * That dialog's contact button opens feedback, and its submit passes the entered text to
 * submitAccountTask.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f_2;
import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.license.ui.presenter.BaseAccountLicenseUpgradePresenter;

import dialogs.BaseAlreadyPurchasedDialogFragment;

import licensecontract.AccountLicenseUpgradeView;
import licensecontract.AccountUpgradePresenter;

import one.drama.shorts.R;

public abstract class BaseAccountLicenseUpgradeActivity<P extends AccountUpgradePresenter> extends BaseLicenseUpgradeActivity<P>
        implements AccountLicenseUpgradeView {

    @Override
    public final void showPurchaseFailed(int errorCode) {
        // 2: not logged in
        if (errorCode == 2) {
            // Purchase and restore use different codes for the same conditions: 2 and 3 here, 5
            // and 6 in showRestoreFailed.
            Toast.makeText(this.getApplicationContext(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
            startLogin();
            return;
        }

        // 3: invalid account
        if (errorCode == 3) {
            Toast.makeText(this.getApplicationContext(), R.string.login_invalid, Toast.LENGTH_SHORT).show();
            // The cast on the next line assumes the bound presenter is a
            // BaseAccountLicenseUpgradePresenter; any other presenter type throws
            // ClassCastException.
            AccountUpgradePresenter accountLicenseUpgradePresenter = presenterDelegate.getPresenter();
            ((BaseAccountLicenseUpgradePresenter) accountLicenseUpgradePresenter).submitAccountTask(null);
            return;
        }

        // Any other code, including 1 for billing unavailable, is handled by the base activity.
        super.showPurchaseFailed(errorCode);
    }

    @Override
    public final void showAlreadyPurchasedLicense(String account) {
        AlreadyPurchasedDialogFragment fragment = new AlreadyPurchasedDialogFragment();
        Bundle bundle = new Bundle();
        // The account is passed in the fragment's arguments bundle under "account", and the
        // arguments are set before the dialog is shown.
        bundle.putString("account", account);
        fragment.setArguments(bundle);
        fragment.showSafely(this, "AlreadyPurchasedPlayIabLicenseDialogFragment");
    }

    @Override
    public final void showRestoreFailed(int restoreErrorCode) {
        // 5: not logged in
        if (restoreErrorCode == 5) {
            // Restore failures use long toasts, while purchase failures above use short ones.
            Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_LONG).show();
            startLogin();
            return;
        }

        // 6: invalid account
        if (restoreErrorCode == 6) {
            Toast.makeText(this, getString(R.string.login_invalid), Toast.LENGTH_LONG).show();
            AccountUpgradePresenter accountLicenseUpgradePresenter = presenterDelegate.getPresenter();
            ((BaseAccountLicenseUpgradePresenter) accountLicenseUpgradePresenter).submitAccountTask(null);
            return;
        }

        super.showRestoreFailed(restoreErrorCode);
    }

    @Override
    public final int getUpgradeType() {
        return 2;
    }

    /**
     * The class is static and nested, so the fragment framework can re-create it; it reaches its
     * host only through getActivity.
     */
    public static class AlreadyPurchasedDialogFragment extends BaseAlreadyPurchasedDialogFragment {

        @Override
        public final void onContactUsClicked() {
            FragmentActivity activity = getActivity();
            // The fragment may already be detached, in which case the click does nothing.
            if (activity == null) {
                return;
            }

            // Feedback opens only when f_2.j() returns true; otherwise the click has no effect.
            if (f_2.j()) {
                f_2.a_5.getClass();
                FeedbackActivity.start(activity, null);
            }
        }

        @Override
        public final void onAccountSubmitted(String feedbackText) {
            // The cast assumes the host is this account activity. The null check comes after the
            // cast because casting null does not throw.
            BaseAccountLicenseUpgradeActivity activity = (BaseAccountLicenseUpgradeActivity) getActivity();
            if (activity == null) {
                return;
            }
            AccountUpgradePresenter accountLicenseUpgradePresenter =
                    (AccountUpgradePresenter) activity.presenterDelegate.getPresenter();
            ((BaseAccountLicenseUpgradePresenter) accountLicenseUpgradePresenter).submitAccountTask(feedbackText);
        }
    }
}
