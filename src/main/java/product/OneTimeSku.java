package product;

/** A licence bought once. */
public class OneTimeSku extends LicenseProductSku {
    public OneTimeSku(String productId, Object details) {
        super(productId, details);
    }
}
