// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import app.flow.StateFlow;

/** VAST ad view state: i holds whether the ad was closed. */
public final class q_2 {
    public final StateFlow i;

    public q_2(StateFlow i) {
        this.i = i;
    }
}
