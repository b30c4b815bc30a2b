package bitmapcache;

import android.util.LruCache;

import app.playback.PlaybackComponent;
import support.WeakBitmapCache;

// LRU cache of bitmaps sized in bytes. An evicted bitmap is handed to the owner's weak cache, so
// it can still be found while something else holds it.
public final class BitmapLruCache extends LruCache<Object, CacheEntry> {
    public final PlaybackComponent owner;

    public BitmapLruCache(int maxSize, PlaybackComponent owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, CacheEntry value) {
        return value.size;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, CacheEntry oldValue, CacheEntry newValue) {
        Object weakCache = owner.primary;
        if (weakCache instanceof WeakBitmapCache) {
            ((WeakBitmapCache) weakCache).keep(key, oldValue.bitmap, oldValue.extras, oldValue.size);
        }
    }
}
