package cachekey;

import java.security.MessageDigest;

/** Adds a value to a cache key's digest. */
public interface KeyUpdater {
    void update(byte[] value, Object key, MessageDigest messageDigest);
}
