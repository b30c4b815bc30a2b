package app.graphics;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Tells its owner about memory pressure.
 */
public final class MemoryCallbacks implements ComponentCallbacks2 {
    public final Object owner;
    public int lastTrimLevel;

    public MemoryCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onTrimMemory(int level) {
        this.lastTrimLevel = level;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        this.lastTrimLevel = TRIM_MEMORY_COMPLETE;
    }
}
