package bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

// A bitmap found in the memory cache, with its extras.
public final class CacheHit {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public CacheHit(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
