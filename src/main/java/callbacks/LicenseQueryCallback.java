package callbacks;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.DialogHelper;
import app.lifecycle.AppLogger2;

import callback.SkuQueryCallback;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import licensecontract.LicenseUpgradeView;

/**
 * Result of a licence or product query started by the upgrade presenter. A failure ends the
 * loading state of the screen; nothing is granted here.
 */
public class LicenseQueryCallback extends SkuQueryCallback {
    public static final AppLogger2 LOG = new AppLogger2("LicenseQueryCallback");
    public final boolean userRequested;

    public LicenseQueryCallback(LicenseUpgradePresenter presenter, boolean userRequested) {
        super(presenter, userRequested);
        this.userRequested = userRequested;
    }

    public void onFailure(int errorCode) {
        LOG.error("License query failed, errorCode: " + errorCode, null);
        Object view = presenter.view;
        if (view instanceof LicenseUpgradeView) {
            ((LicenseUpgradeView) view).endLoadingProducts();
        }
    }

    /**
     * The licence check (queryLicense) failed. A restore the user asked for ends its progress
     * dialog ("refreshing_license") and tells the screen that the restore failed.
     */
    public void onLicenseCheckFailed(int errorCode) {
        onFailure(errorCode);
        Object view = presenter.view;
        if (userRequested && view instanceof LicenseUpgradeView) {
            if (view instanceof FragmentActivity) {
                DialogHelper.dismissFragment((FragmentActivity) view, "refreshing_license");
            }
            ((LicenseUpgradeView) view).showRestoreFailed(errorCode);
        }
    }
}
