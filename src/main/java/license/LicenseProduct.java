package license;

// A licence product the user can buy.
public class LicenseProduct {
    public final String productId;
    public final String type;

    public LicenseProduct(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }
}
