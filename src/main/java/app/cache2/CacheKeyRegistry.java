/*
 * Wraps two untyped fields whose concrete types depend on the constructor used. With the default
 * mode, cache is a string LRU and digestPool is a pool of digesters; computeKey looks a key up
 * and, on a miss, hashes it and hex-encodes the digest into a cached string. With mode 3 or the
 * builder constructor, both fields are HashMaps and registerPrimitive uses cache to hold one
 * constructor for each key pair. Calling a method that expects the other set of types fails when
 * it casts the field. reset nulls both fields, after which computeKey throws at its first
 * synchronized block.
 */
package app.cache2;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import cachekey.CacheKey;
import app.util.ArrayConstants;
import app.core.shared.TaggedHolder;
import index.Indexed;
import com.bumptech.glide.util.LruCache;
import policy.CacheSizePolicy;
import app.task3.CacheFactory;
import primitives.PrimitiveConstructor;
import primitives.PrimitiveKey;
import primitives.PrimitiveRegistryBuilder;

public final class CacheKeyRegistry {

    public static long tickCount;

    /**
     * Its type depends on the constructor: a LruCache from CacheKey to String, a HashMap, or an
     * Indexed value.
     */
    public Object cache;
    public Object digestPool;

    /**
     * Mode 3 builds empty HashMaps for registerPrimitive; any other mode builds the 1000-entry
     * string LRU and the digester pool that computeKey needs.
     */
    public CacheKeyRegistry(int mode) {
        switch (mode) {
            case 3:
                cache = new HashMap<>();
                digestPool = new HashMap<>();
                return;
            default:
                cache = new LruCache<CacheKey, String>(1000L);
                // Pool of reusable message digests.
                digestPool = CacheFactory.create(10, new CacheSizePolicy(0));
                return;
        }
    }

    public void reset() {
        cache = null;
        digestPool = null;
    }

    /**
     * Both cache accesses lock on the cache object, but hashing happens outside that lock, so two
     * threads that miss on the same key both compute it and both store it.
     */
    public String computeKey(CacheKey cacheKey) {

        String key;
        synchronized (cache) {
            key = ((LruCache<CacheKey, String>) cache).get(cacheKey);
        }
        if (key == null) {
            // The digester goes back to the pool in the finally block, so it is returned even if
            // updating or digesting throws.
            final MessageDigester digester = (MessageDigester) ((TaggedHolder) digestPool).acquire();
            try {
                cacheKey.updateDigest(digester.messageDigest);
                final byte[] bytes = digester.messageDigest.digest();
                // Hex-encode the digest in the shared buffer.
                char[] l = ArrayConstants.hexBuffer;
                synchronized (l) {
                    for (int j = 0; j < bytes.length; j++) {
                        final byte v = bytes[j];
                        // Masking with 0xFF makes the byte unsigned before the shift: byte 0xA7
                        // (-89) gives index 10 for the high nibble and 7 for the low one.
                        l[j * 2] = ArrayConstants.hexDigits[(v & 0xFF) >>> 4];
                        l[j * 2 + 1] = ArrayConstants.hexDigits[v & 0x0F];
                    }
                    // The string is built from the whole shared buffer, so the buffer's length
                    // sets the key's length; the buffer's lock keeps other threads from writing it
                    // while it is copied.
                    key = new String(l);
                }
            } finally {
                ((TaggedHolder) digestPool).recycle(digester);
            }
        }
        // The entry is stored even after a cache hit, which marks it as recently used again.
        synchronized (cache) {
            ((LruCache<CacheKey, String>) cache).put(cacheKey, key);
            return key;
        }
    }

    /**
     * Requires cache to be a HashMap, as set by mode 3 or the builder constructor. A null argument
     * throws NullPointerException. A second registration that is equal to the first is ignored,
     * and one that is not equal throws GeneralSecurityException.
     */
    public void registerPrimitive(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        final HashMap<PrimitiveKey, PrimitiveConstructor> cache = (HashMap<PrimitiveKey, PrimitiveConstructor>) this.cache;
        if (primitiveConstructor == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }

        final PrimitiveKey key = new PrimitiveKey(primitiveConstructor.first, primitiveConstructor.second);


        if (cache.containsKey(key)) {
            PrimitiveConstructor existing = cache.get(key);
            // Equality is checked both ways, so an asymmetric equals on either object still counts
            // as a conflict.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing"
                                + " object of type: "
                                + key);
            }
            return;
        }

        cache.put(key, primitiveConstructor);
    }

    public CacheKeyRegistry(PrimitiveRegistryBuilder builder) {
        // Both maps are shallow copies, so later changes to the builder's maps don't reach this
        // registry.
        cache = new HashMap<>(builder.constructorMap);
        digestPool = new HashMap<>(builder.wrapperMap);
    }

    public CacheKeyRegistry(String name, Indexed indexed) {
        this.cache = indexed;
        this.digestPool = name;
    }

    public CacheKeyRegistry() {}
}
