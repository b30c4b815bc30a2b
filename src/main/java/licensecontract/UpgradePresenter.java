package licensecontract;

import presenter.BasePresenter;

/**
 * Presenter of a licence upgrade screen.
 */
public interface UpgradePresenter extends BasePresenter {
}
