package handlers;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.lifecycle.AppLogger2;

import billing.LicenseProduct;

/**
 * Takes the end of one purchase flow for the upgrade screen. Code 0 is a finished purchase, which
 * shows the upgraded state; any other code ends the loading state of the view and tells why.
 */
public final class PurchaseResultHandler implements payment.PurchaseResultHandler {
    public static final AppLogger2 LOG = new AppLogger2("PurchaseResultHandler");

    public LicenseUpgradePresenter presenter;
    public Object target;
    public int opcode;
    public LicenseProduct product;

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onResult(int code, Object details) {
        LOG.debug("==> onResult, code: " + code + ", skuType: " + opcode);
        if (code == 0) {
            LicenseUpgradePresenter.finishUpgradeSuccess(presenter, opcode);
            return;
        }
        if (target instanceof licensecontract.LicenseUpgradeView) {
            licensecontract.LicenseUpgradeView view = (licensecontract.LicenseUpgradeView) target;
            view.dismissLoading();
            // 3: the user cancelled; 7: the licence is already owned; any other code: the purchase failed.
            if (code == 7) {
                view.showAlreadyPurchasedLicense(null);
            } else if (code != 3) {
                view.showPurchaseFailed(code);
            }
        }
    }
}
