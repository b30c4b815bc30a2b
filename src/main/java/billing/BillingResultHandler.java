package billing;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

/**
 * Carries a billing result back to the licence-upgrade presenter.
 */
public final class BillingResultHandler {
    public final LicenseUpgradePresenter presenter;
    public final int result;

    public BillingResultHandler(LicenseUpgradePresenter presenter, int result) {
        this.presenter = presenter;
        this.result = result;
    }
}
