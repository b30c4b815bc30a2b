package billing;

import app.products.ProductInfo;

/**
 * A licence the user can buy: its sku id and sku type with the store's
 * product details.
 */
public class LicenseProduct {
    public final String skuId;
    public final int skuType;
    public final ProductInfo details;

    public LicenseProduct(String skuId, int skuType, ProductInfo details) {
        this.skuId = skuId;
        this.skuType = skuType;
        this.details = details;
    }
}
