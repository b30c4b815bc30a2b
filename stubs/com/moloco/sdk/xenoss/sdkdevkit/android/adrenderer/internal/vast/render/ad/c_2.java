// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** A VAST ad error event, holding the error. */
public final class c_2 extends d_2 {
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 a;

    public c_2(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 a) {
        this.a = a;
    }
}
