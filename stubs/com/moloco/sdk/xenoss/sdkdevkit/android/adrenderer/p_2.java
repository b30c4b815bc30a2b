// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Something that can be destroyed. */
public interface p_2 {
    void destroy();
}
