package licensecontract;

/**
 * Presenter of a licence upgrade screen whose purchases are tied to an account.
 */
public interface AccountUpgradePresenter extends UpgradePresenter {
}
