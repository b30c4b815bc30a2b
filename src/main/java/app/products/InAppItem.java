package app.products;

/** A one-time in-app product. */
public class InAppItem extends ProductItem {
    public InAppItem(String productId, double discountPercent) {
        super(productId, discountPercent);
    }

    @Override
    public int getType() {
        return 2;
    }
}
