package surface;

import android.window.SurfaceSyncGroup;

/** Syncs a surface view's first frames with its window; syncGroup is the group of the current sync. */
public final class SurfaceSyncer {
    public SurfaceSyncGroup syncGroup;

    public void release() {
        if (syncGroup != null) {
            syncGroup.markSyncReady();
            syncGroup = null;
        }
    }
}
