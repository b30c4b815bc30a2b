package cachekey;

/** The key a disk cache entry is stored under. */
public class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    /** Adds this key to a digest that names the cache entry. */
    public void updateDigest(java.security.MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && key.equals(((CacheKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
