// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Creative types of a banner. */
public enum n_2 {
    VAST, MRAID, STATIC, TEMPLATE_VAST, TEMPLATE_MRAID, TEMPLATE_STATIC, UNKNOWN
}
