/*
 * Base screen for buying or restoring a license. onCreate registers a result launcher, lets the
 * subclass build its views through initViews, then asks the presenter to load products from the
 * SKU config the subclass returns. It fails fast if there is no config. It supplies default toasts
 * or dialogs for purchase, restore and already-purchased results. It also builds a purchase-scene
 * label from the launching intent and shows a resume dialog for paused licenses. Two static dialog
 * fragments close the host activity when confirmed.
 */
package com.welvelix.license.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import actions.TextHasher;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.x0_2;

import app.async.HashHelper;
import app.listeners.DialogClickListener;

import callbacks.ItemSelectCallback;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import dialogs.BaseGPBillingUnavailableDialogFragment;
import dialogs.BaseNoticeDialogFragment;

import licensecontract.LicenseUpgradeView;
import licensecontract.UpgradePresenter;

import one.drama.shorts.R;

public abstract class BaseLicenseUpgradeActivity<P extends UpgradePresenter> extends ThemedBaseActivity<P>
        implements LicenseUpgradeView {

    public static final int DEFAULT_VALUE = 0;
    public ActivityResultLauncher<Object> mResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, before the activity starts, as registerForActivityResult
        // requires.
        mResultLauncher = registerForActivityResult(new x0_2(3), new ItemSelectCallback(this, 12));

        // initViews runs before loadProducts so the subclass views are in place before product
        // results reach them.
        initViews();

        String skuListConfigResName = getSkuConfigJson();
        // A null or empty config name ends creation with an exception instead of showing an empty
        // screen.
        if (!TextUtils.isEmpty(skuListConfigResName)) {
            ((LicenseUpgradePresenter) presenterDelegate.getPresenter()).loadProducts(skuListConfigResName, true);
        } else {
            throw new IllegalArgumentException("No sku list config json.");
        }
    }

    public abstract void initViews();

    public abstract String getSkuConfigJson();

    @Override
    public void showAlreadyPurchasedLicense(String account) {
        // Subclasses may replace this toast; the account activity shows a dialog instead.
        Toast.makeText(BaseLicenseUpgradeActivity.this, getString(R.string.dialog_message_already_purchase_iab_license), Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRestoreFailed(int restoreErrorCode) {
        Toast.makeText(this.getApplicationContext(), getString(R.string.pay_failed),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPurchaseFailed(int purchaseErrorCode) {
        // 1: Google Play billing unavailable
        if (purchaseErrorCode == 1) {
            // Code 1 gets a dialog whose confirm closes this screen; every other code gets a
            // toast.
            new GPBillingUnavailableDialogFragment().showSafely(this, "GPBillingUnavailableDialogFragment");
            return;
        }

        Toast.makeText(this.getApplicationContext(), R.string.restore_failed,
                Toast.LENGTH_SHORT).show();
    }

    public final String getPurchaseScene() {
        String purchaseScene = getIntent().getStringExtra("purchase_scene");
        if (!TextUtils.isEmpty(purchaseScene)) {
            // A non-empty scene is combined with the "default_" prefix; a missing or empty scene
            // gives plain "default".
            return HashHelper.concat("default_", purchaseScene);
        }
        return "default";
    }

    public final void showResumeDialog(final String productId) {
        // The dialog is not cancelable, so the user must press resume or cancel; the resume
        // listener is given productId.
        Dialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_license_paused_to_resume)
                .setPositiveButton(R.string.dialog_button_resume, new TextHasher(6, this, productId))
                .setNegativeButton(R.string.cancel, new DialogClickListener(2))
                .create();
        // The owner is set so the dialog is bound to this activity.
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    /**
     * Static, so the fragment manager can re-create it after a configuration change.
     */
    public static class GPBillingUnavailableDialogFragment extends BaseGPBillingUnavailableDialogFragment {
        @Override
        public final void onConfirm() {
            Activity activity = getActivity();
            // A detached fragment has no activity to finish, so confirm does nothing.
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Same confirm behavior as the billing dialog, used for general notices that should end the
     * screen.
     */
    public static class FinishDialogFragment extends BaseNoticeDialogFragment {
        @Override
        public final void onConfirm() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }
}
