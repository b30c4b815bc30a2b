package product;

/** A licence held by subscription. */
public class SubscriptionSku extends LicenseProductSku {
    public SubscriptionSku(String productId, Object details) {
        super(productId, details);
    }
}
