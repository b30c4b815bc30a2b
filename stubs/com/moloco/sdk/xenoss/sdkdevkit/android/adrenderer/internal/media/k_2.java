// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The result of loading a media file into the cache: j_2 when it is there. */
public abstract class k_2 {
}
