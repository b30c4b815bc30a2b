package licensemodel;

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
}
