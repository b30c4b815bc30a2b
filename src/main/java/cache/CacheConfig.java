package cache;

import android.content.Context;

/** Where a cache lives: the context whose cache directory it uses. */
public final class CacheConfig {
    public final Context context;

    public CacheConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
