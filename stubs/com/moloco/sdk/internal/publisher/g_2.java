// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.MolocoAd;

/** Rewarded ad show listener. */
public interface g_2 {
    void onRewardedVideoCompleted(MolocoAd molocoAd);
}
