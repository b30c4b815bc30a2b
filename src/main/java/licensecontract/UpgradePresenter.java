package licensecontract;

/**
 * Presenter of a licence upgrade screen.
 */
public interface UpgradePresenter {
}
