package support;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps bitmaps too large for the strong cache for as long as something else holds them.
 */
public final class WeakBitmapCache {
    /** A weakly held bitmap and what came with it. */
    public static final class Entry {
        public final WeakReference<Bitmap> bitmap;
        public final Map<String, Object> extras;
        public final int sizeBytes;

        public Entry(Bitmap bitmap, Map<String, Object> extras, int sizeBytes) {
            this.bitmap = new WeakReference<>(bitmap);
            this.extras = extras;
            this.sizeBytes = sizeBytes;
        }
    }

    private final HashMap<Object, Entry> entries = new HashMap<>();

    public final synchronized void keep(Object key, Bitmap bitmap, Map<String, Object> extras, int sizeBytes) {
        this.entries.put(key, new Entry(bitmap, extras, sizeBytes));
    }

    public final synchronized Bitmap get(Object key) {
        Entry entry = this.entries.get(key);
        if (entry == null) {
            return null;
        }
        Bitmap bitmap = entry.bitmap.get();
        if (bitmap == null) {
            this.entries.remove(key);
        }
        return bitmap;
    }
}
