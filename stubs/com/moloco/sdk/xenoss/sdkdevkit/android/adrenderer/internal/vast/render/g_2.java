// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import flow.ValueFlow;

/** Source of the ad's playback-progress flow. */
public interface g_2 {
    ValueFlow l();
}
