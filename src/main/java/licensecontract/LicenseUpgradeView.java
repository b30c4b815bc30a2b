package licensecontract;

import android.content.Context;

import java.util.ArrayList;

import license.SkuListCallback;
import licensedata.ProductListInfo;

/**
 * The licence upgrade screen as its presenter sees it.
 */
public interface LicenseUpgradeView {
    Context getContext();

    default void startLoadingProducts() {
        showLoading();
    }

    default void endLoadingProducts() {
        showContent();
    }

    /** Ends the loading state after a failed billing step: the products' loading ends. */
    default void dismissLoading() {
        endLoadingProducts();
    }

    default void showProducts(ArrayList skuList, ProductListInfo licensePrice) {
        onSkuListLoaded(skuList, licensePrice);
    }

    default void showLicenseUpgraded() {
        showProState();
    }

    void showAlreadyPurchasedLicense(String account);

    void showRestoreFailed(int restoreErrorCode);

    void showPurchaseFailed(int purchaseErrorCode);

    // The same steps under the names other upgrade screens give them.

    /** The product list is loading. */
    default void showLoading() {
    }

    /** The product list is loaded (or failed) and the screen's content is shown. */
    default void showContent() {
    }

    /** The licence is already upgraded: the screen shows the Pro state. */
    default void showProState() {
    }

    /** The products to offer, with what the list shows besides them. */
    default void onSkuListLoaded(ArrayList skuList, SkuListCallback listInfo) {
    }
}
