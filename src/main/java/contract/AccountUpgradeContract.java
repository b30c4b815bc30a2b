package contract;

import licensecontract.AccountUpgradePresenter;

/** The presenter side of the account licence upgrade screen. */
public interface AccountUpgradeContract extends AccountUpgradePresenter {
}
