package billing;

import app.billing.ProductType;

/**
 * Reaches the Play billing client through reflection.
 */
public interface BillingClientBridge {
    void queryPurchaseHistory(ProductType productType, Runnable completionHandler);
}
