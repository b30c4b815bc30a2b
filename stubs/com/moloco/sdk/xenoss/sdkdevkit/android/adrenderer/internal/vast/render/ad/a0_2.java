// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2;

/** Playlist item whose content provides its own progress flow. */
public final class a0_2 extends b0_2 {
    public final g_2 a;

    public a0_2(g_2 a) {
        this.a = a;
    }
}
