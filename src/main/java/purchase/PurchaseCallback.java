package purchase;

import app.multi.TaggedHolder;

/** Told the result of a purchase flow (billing result and purchases). */
public interface PurchaseCallback {
    void onPurchaseResult(TaggedHolder result);
}
