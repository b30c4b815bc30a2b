package product;

/** A licence product the upgrade screen offers: type 1 one-time, 2 subscription. */
public class LicenseProduct {
    public final int type;
    public final String productId;
    public final Object details;
    public final PriceInfo priceInfo;

    public LicenseProduct(int type, String productId, Object details, PriceInfo priceInfo) {
        this.type = type;
        this.productId = productId;
        this.details = details;
        this.priceInfo = priceInfo;
    }
}
