// Stand-in for an obfuscated main-thread task filed under the AppLovin package (not served under this name), as the app uses it: called members only.
package com.applovin.impl.mediation.ads;

import java.util.ArrayList;

import licensecontract.LicenseUpgradeView;
import licensedata.ProductListInfo;
import product.LicenseProduct;
import product.SkuConfig;

/**
 * Shows the queried products on the upgrade screen: loading ends, and the product whose id is the
 * config's default is the selected one (-1 when none is).
 */
public final class h_2 implements Runnable {
    public final Object callback;
    public final LicenseUpgradeView view;
    public final ArrayList<LicenseProduct> products;
    public final SkuConfig skuConfig;
    public final boolean isGooglePlay;

    public h_2(Object callback, LicenseUpgradeView view, ArrayList<LicenseProduct> products, SkuConfig skuConfig, boolean isGooglePlay) {
        this.callback = callback;
        this.view = view;
        this.products = products;
        this.skuConfig = skuConfig;
        this.isGooglePlay = isGooglePlay;
    }

    @Override
    public void run() {
        int selected = -1;
        for (int i = 0; i < products.size(); i++) {
            LicenseProduct product = products.get(i);
            if (product != null && skuConfig != null && product.productId.equals(skuConfig.defaultProductId)) {
                selected = i;
                break;
            }
        }
        view.endLoadingProducts();
        view.showProducts(products, new ProductListInfo(selected));
    }
}
