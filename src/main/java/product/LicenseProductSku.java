package product;

/** A licence product as the SKU config lists it; details describe what it grants. */
public abstract class LicenseProductSku {
    public final String productId;
    public final Object details;

    public LicenseProductSku(String productId, Object details) {
        this.productId = productId;
        this.details = details;
    }
}
