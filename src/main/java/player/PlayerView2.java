package player;

import android.util.LruCache;

/**
 * A small LRU cache of an activity's values.
 */
public final class PlayerView2 extends LruCache<Object, Object> {
    public PlayerView2(int maxSize) {
        super(maxSize);
    }
}
