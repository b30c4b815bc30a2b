/*
 * Keeps an LRU of cache entries bounded by total size, taking each entry's size from getSize and
 * counting null as 1; when an entry is evicted and a manager is set, the entry is passed to the
 * manager's cache with the flag true.
 */
package app.cache2;

import cachekey.CacheKey;
import cacheengine.CacheEntry;
import cacheengine.CacheManager;
import app.drawutil.LruCache;

public final class SizeLruCache extends LruCache<CacheKey, CacheEntry> {

    public CacheManager manager;

    public SizeLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(CacheEntry value) {
        if (value == null) return 1;
        return value.getSize();
    }

    @Override
    public final void onItemEvicted(CacheKey key, CacheEntry oldValue) {
        if (manager != null && oldValue != null) {
            manager.cache.evict(oldValue, true);
        }
    }
}
