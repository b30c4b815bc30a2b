package purchase;

import app.products.ProductInfo;
import app.status.PurchaseStatus;

/** Told the product info and purchase status the billing queries found. */
public interface PurchaseCallbacks {
    void notifyProductInfo(ProductInfo productInfo);

    void notifyPurchaseStatus(PurchaseStatus status);
}
