package app.products;

import com.android.billingclient.api.Purchase;

/** A purchase and its product type (1 subscription, 2 in-app). */
public class PurchaseItem {
    public final Purchase purchase;
    public final int type;

    public PurchaseItem(Purchase purchase, int type) {
        this.purchase = purchase;
        this.type = type;
    }
}
