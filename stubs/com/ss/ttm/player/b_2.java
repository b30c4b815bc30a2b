// Stand-in for the ByteDance TTM player SDK's shared helper class (not served here): called members only.
package com.ss.ttm.player;

import android.view.SurfaceControl;

/** Platform calls shared by several callers. */
public final class b_2 {
    private b_2() {
    }

    /** A new, empty surface transaction. */
    public static SurfaceControl.Transaction m() {
        return new SurfaceControl.Transaction();
    }
}
