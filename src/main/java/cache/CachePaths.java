package cache;

import android.content.Context;

/** Where caches are kept for a context. */
public final class CachePaths {
    public final Context context;

    public CachePaths(Context context) {
        this.context = context;
    }
}
