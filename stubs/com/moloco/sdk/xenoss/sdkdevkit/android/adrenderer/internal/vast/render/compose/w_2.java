// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** A VAST ad composable component (the content a stub render is built for). */
public final class w_2 {
    public final Object content;

    public w_2(Object content) {
        this.content = content;
    }
}
