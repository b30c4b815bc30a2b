// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** Initial (empty) playback state. */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {}
}
