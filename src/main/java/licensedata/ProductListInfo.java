package licensedata;

import license.SkuListCallback;

/**
 * What the upgrade screen's product list shows besides the products: which one is selected
 * (-1 for none).
 */
public final class ProductListInfo implements SkuListCallback {
    public int selectedIndex = -1;

    public ProductListInfo(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
