package licensecontract;

import android.content.Context;

import java.util.ArrayList;

import license.SkuListCallback;
import licensedata.ProductListInfo;

/**
 * The licence upgrade screen as its presenter sees it.
 */
public interface LicenseUpgradeView extends views.PresenterView {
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
