package license;

import app.products.ProductInfo;

// A licence product the user can buy, with its regular price and, when on offer, its discount price.
// It is the billing product the presenter buys (sku id = product id), with the prices the screen shows.
public class LicenseProduct extends billing.LicenseProduct {
    /** A price: its amount and its text as the store formats it. */
    public static final class Price {
        public final double amount;
        public final String formatted;

        public Price(double amount, String formatted) {
            this.amount = amount;
            this.formatted = formatted;
        }
    }

    public final String productId;
    public final String type;
    public Price regularPrice;
    public Price discountPrice;

    public LicenseProduct(String productId, String type, int skuType, ProductInfo details) {
        super(productId, skuType, details);
        this.productId = productId;
        this.type = type;
    }

    public Price getRegularPrice() {
        return regularPrice;
    }

    /** The regular price, shown struck through next to a discount. */
    public Price getOriginalPrice() {
        return regularPrice;
    }

    /** Null when the product is not on offer. */
    public Price getDiscountPrice() {
        return discountPrice;
    }
}
