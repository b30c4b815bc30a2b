package app.products;

import com.android.billingclient.api.ProductDetails;

import app.holders.ValuePair;

/**
 * A product's store details with the prices the app shows: the regular price, the discount offer
 * (its token first) and its price, and whether it starts with a free trial.
 */
public class ProductInfo {
    public final ProductDetails productDetails;
    public PriceInfo priceInfo;
    public PriceInfo discountInfo;
    public ValuePair offer;
    public boolean hasDiscountOffer;
    public boolean isFreeTrial;

    public ProductInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public String toString() {
        return "ProductInfo{productId=" + productDetails.getProductId() + ", price=" + (priceInfo == null ? null : priceInfo.price)
                + ", hasDiscountOffer=" + hasDiscountOffer + ", isFreeTrial=" + isFreeTrial + "}";
    }
}
