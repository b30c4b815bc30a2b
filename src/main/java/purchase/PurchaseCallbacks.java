package purchase;

import app.product.ProductInfo;
import app.status.PurchaseStatus;

/** Told the product info and purchase status the billing queries found. */
public interface PurchaseCallbacks {
    void notifyProductInfo(ProductInfo productInfo);

    void notifyPurchaseStatus(PurchaseStatus status);
}
