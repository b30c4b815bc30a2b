// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** An ad renderer's controller; destroy releases it. */
public interface k_2 {
    void destroy();
}
