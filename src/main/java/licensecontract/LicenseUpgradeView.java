package licensecontract;

import android.content.Context;

import java.util.ArrayList;

import licensedata.ProductListInfo;

/**
 * The licence upgrade screen as its presenter sees it.
 */
public interface LicenseUpgradeView {
    Context getContext();

    void startLoadingProducts();

    void endLoadingProducts();

    /** Ends the loading state after a failed billing step: the products' loading ends. */
    default void dismissLoading() {
        endLoadingProducts();
    }

    void showProducts(ArrayList skuList, ProductListInfo licensePrice);

    void showLicenseUpgraded();

    void showAlreadyPurchasedLicense(String account);

    void showRestoreFailed(int restoreErrorCode);

    void showPurchaseFailed(int purchaseErrorCode);
}
