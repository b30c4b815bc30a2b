package licensecontract;

/**
 * A licence upgrade screen whose purchases are tied to a signed-in account.
 */
public interface AccountLicenseUpgradeView extends LicenseUpgradeView {
    /** Asks the user to sign in. */
    void startLogin();

    /** Which kind of upgrade the screen offers (2: account licence). */
    int getUpgradeType();
}
