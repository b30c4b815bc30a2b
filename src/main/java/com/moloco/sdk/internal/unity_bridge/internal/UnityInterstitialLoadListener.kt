/*
 * Relays interstitial load results to a Unity load callback, storing a loaded ad in the registry
 * under its ad unit id and posting every callback task onto the given handler.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.ironsource.ih_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class UnityInterstitialLoadListener(
    private val interstitialRegistry: InterstitialAdRegistry,
    private val adUnitId: String,
    private val interstitialAd: InterstitialAd,
    private val handler: Handler,
    private val callback: MolocoUnityLoadCallback,
) : AdLoad.Listener {

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // Registered before the task is posted, so the ad can already be looked up by ad unit id
        // when the success task runs.
        interstitialRegistry.ads.put(adUnitId, interstitialAd)
        handler.post(InterstitialLoadTask(callback, adUnitId, 1))
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        handler.post(ih_2(callback, adUnitId, molocoAdError, 17))
    }
}
