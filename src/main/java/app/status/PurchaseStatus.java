package app.status;

// Outcome of a purchase, reported to the purchase callbacks.
public final class PurchaseStatus {
    public final int code;
    public final String productId;

    public PurchaseStatus(int code, String productId) {
        this.code = code;
        this.productId = productId;
    }
}
