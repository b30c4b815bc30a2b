package product;

import app.products.ProductInfo;

/**
 * A licence product the upgrade screen offers: type 1 one-time, 2 subscription (its sku type). It is
 * the licence product the purchase screen shows and buys, its regular price taken from the store's
 * price.
 */
public class LicenseProduct extends license.LicenseProduct {
    public final PriceInfo priceInfo;

    public LicenseProduct(int type, String productId, Object details, PriceInfo priceInfo) {
        super(productId, type == 2 ? "subs" : "inapp", type, details instanceof ProductInfo ? (ProductInfo) details : null);
        this.priceInfo = priceInfo;
        if (priceInfo != null) {
            regularPrice = new Price(priceInfo.priceAmountMicros / 1_000_000.0, priceInfo.formattedPrice);
        }
    }
}
