package purchase.model;

import org.json.JSONObject;

/** One purchase as the purchase server returns it. */
public final class PurchaseRecord {
    public final JSONObject json;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
    }

    public String getSkuGroup() {
        return json.optString("sku_group");
    }

    @Override
    public String toString() {
        return "PurchaseRecord" + json;
    }
}
