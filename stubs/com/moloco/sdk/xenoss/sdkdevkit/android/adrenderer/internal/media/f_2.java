// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** Continuation of a media fetch. */
public class f_2 {
}
