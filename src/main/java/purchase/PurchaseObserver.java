package purchase;

import app.multi.TaggedHolder;

/** Reads the purchases out of a billing query result. */
public interface PurchaseObserver {
    void extractPurchases(TaggedHolder result);
}
