package contract;

import licensecontract.UpgradePresenter;

/** The presenter side of the licence upgrade screen. */
public interface LicenseUpgradeContract extends UpgradePresenter {
}
