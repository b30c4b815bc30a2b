package app.cache2;

import java.io.File;

import cachekey.CacheKey;
import writer.DiskCacheWriter;

/**
 * Abstraction for disk cache implementations.
 */
public interface DiskCache {
    /**
     * The writer supplies the content stored under key.
     */
    void write(CacheKey key, DiskCacheWriter writer);

    /**
     * Location of the entry stored for key.
     */
    File getFile(CacheKey key);

    /**
     * Clear all entries from the disk cache.
     */
    void clear();
}
