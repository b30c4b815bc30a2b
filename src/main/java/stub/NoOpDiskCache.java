package stub;

import java.io.File;

import app.cache2.DiskCache;
import cachekey.CacheKey;
import writer.DiskCacheWriter;

// Disk cache used when no cache directory can be made: it stores nothing and finds nothing.
public final class NoOpDiskCache implements DiskCache {
    @Override
    public void write(CacheKey key, DiskCacheWriter writer) {
    }

    @Override
    public File getFile(CacheKey key) {
        return null;
    }

    @Override
    public void clear() {
    }
}
