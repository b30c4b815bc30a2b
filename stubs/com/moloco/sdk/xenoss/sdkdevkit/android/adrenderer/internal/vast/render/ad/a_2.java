// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The VAST ad click event. */
public final class a_2 extends d_2 {
    public static final a_2 a = new a_2();

    private a_2() {}
}
