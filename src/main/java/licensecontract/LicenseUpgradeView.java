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

    /** Shows that prices are loading: the products' loading starts. */
    default void showLoadingPrices() {
        startLoadingProducts();
    }

    /** The licence type the screen sells; a check asks for type 1 unless the screen says else. */
    default int getLicenseType() {
        return 1;
    }

    /** A purchase step failed before the store was asked: shown as a failed purchase. */
    default void showPurchaseError(int purchaseErrorCode) {
        showPurchaseFailed(purchaseErrorCode);
    }

    void showProducts(ArrayList skuList, ProductListInfo licensePrice);

    void showLicenseUpgraded();

    void showAlreadyPurchasedLicense(String account);

    void showRestoreFailed(int restoreErrorCode);

    void showPurchaseFailed(int purchaseErrorCode);
}
