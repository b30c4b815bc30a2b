// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** A playlist item of a VAST ad: linear, companion, DEC or other content. */
public abstract class b0_2 {
}
