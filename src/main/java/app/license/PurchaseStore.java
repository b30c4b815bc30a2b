package app.license;

/**
 * The licence manager's store of purchases.
 */
public final class PurchaseStore {
    public PurchaseStore() {
    }
}
