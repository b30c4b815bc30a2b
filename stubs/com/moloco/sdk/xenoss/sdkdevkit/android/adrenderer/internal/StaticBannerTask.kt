// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlin.coroutines.Continuation

/** The banner's background jobs (0: impression watch, 1: click watch), run as coroutine bodies; no ad is served here, so each ends at once. */
class StaticBannerTask(
    @JvmField val ad: StaticBannerAd,
    continuation: Continuation<Any?>?,
    @JvmField val taskId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}
