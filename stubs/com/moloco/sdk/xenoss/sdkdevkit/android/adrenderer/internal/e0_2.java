// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2;

/** Aggregated banner: the creative type it was loaded with, and its log tag. */
public class e0_2 {
    public n_2 creativeType;
    public final String q = "AggregatedBanner";
}
