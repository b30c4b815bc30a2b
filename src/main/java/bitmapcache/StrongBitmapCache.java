package bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

// Memory cache holding bitmaps by strong reference, up to a size.
public interface StrongBitmapCache {
    CacheHit lookup(MemoryCache.Key key);

    void save(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);

    void trimMemory(int level);
}
