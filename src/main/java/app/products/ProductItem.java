package app.products;

/** A product the app sells, as its config lists it: id and discount percent. */
public abstract class ProductItem {
    public final String productId;
    public final double discountPercent;

    public ProductItem(String productId, double discountPercent) {
        this.productId = productId;
        this.discountPercent = discountPercent;
    }

    /** 1 for a subscription, 2 for a one-time in-app product. */
    public abstract int getType();
}
