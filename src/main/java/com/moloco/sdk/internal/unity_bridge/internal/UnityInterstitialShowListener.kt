/*
 * Forwards each interstitial show event (shown, failed, clicked and hidden) to a Unity show
 * callback by posting a task to the given handler instead of calling the callback directly.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.mbridge.msdk.config.component.info.provider.subprovider.f_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class UnityInterstitialShowListener(
    private val handler: Handler,
    private val callback: MolocoUnityShowCallback,
) : InterstitialAdShowListener {
    /**
     * One task type serves shown, clicked and hidden events; its last argument tells them apart: 2
     * here, 1 for clicked and 0 for hidden.
     */
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post(InterstitialShowEventTask(callback, molocoAd, 2))
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        handler.post(f_2(8, callback, molocoAdError))
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post(InterstitialShowEventTask(callback, molocoAd, 1))
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post(InterstitialShowEventTask(callback, molocoAd, 0))
    }
}
