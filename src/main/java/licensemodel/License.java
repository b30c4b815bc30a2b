package licensemodel;

import org.json.JSONObject;

/**
 * A licence the user holds: a lifetime one (a one-time purchase) or one that runs until its
 * expiry time. A licence that is neither is not valid.
 */
public class License {
    public String skuId;
    public boolean lifetime;
    public long expireTimeMs;

    public boolean isValid() {
        return lifetime || expireTimeMs > System.currentTimeMillis();
    }

    /**
     * The licence a stored JSON object describes: "sku_id", "lifetime" and "expire_time_ms". A
     * missing entry leaves its field unset, so a licence with neither a lifetime flag nor a later
     * expiry is not valid.
     */
    public static License fromJson(JSONObject json) {
        License license = new License();
        license.skuId = json.optString("sku_id", null);
        license.lifetime = json.optBoolean("lifetime", false);
        license.expireTimeMs = json.optLong("expire_time_ms", 0L);
        return license;
    }
}
