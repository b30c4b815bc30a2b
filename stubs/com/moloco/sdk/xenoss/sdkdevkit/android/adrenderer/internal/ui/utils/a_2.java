// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils;

/** Defaults of ad controls: a padding (dp), b text color, c icon color, d background, e component. */
public final class a_2 {
    public static final float a = 12f;
    public static final long b = 0xFFFFFFFFL << 32;
    public static final long c = 0xFFFFFFFFL << 32;
    public static final long d = 0x66000000L << 32;
    public static final Object e = "circle";

    private a_2() {}
}
