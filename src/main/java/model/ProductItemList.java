package model;

import java.util.ArrayList;

import product.SkuConfig;

/**
 * The purchasable products of the upgrade screen, the recommended one and how unit prices show: the
 * screen's sku config.
 */
public class ProductItemList extends SkuConfig {
    public final ArrayList items;
    public final int recommendedIndex;
    public final boolean showUnitPrice;
    public final int unitPriceLicenseType;

    public ProductItemList(ArrayList items, int recommendedIndex, boolean showUnitPrice, int unitPriceLicenseType) {
        this.items = items;
        this.recommendedIndex = recommendedIndex;
        this.showUnitPrice = showUnitPrice;
        this.unitPriceLicenseType = unitPriceLicenseType;
    }
}
