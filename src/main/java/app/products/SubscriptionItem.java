package app.products;

/** A subscription product, with the offer its discount comes from. */
public class SubscriptionItem extends ProductItem {
    public final String discountOfferId;

    public SubscriptionItem(String productId, double discountPercent, String discountOfferId) {
        super(productId, discountPercent);
        this.discountOfferId = discountOfferId;
    }

    @Override
    public int getType() {
        return 1;
    }
}
