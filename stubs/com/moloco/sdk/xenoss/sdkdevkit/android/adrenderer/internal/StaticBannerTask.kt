// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** The banner's background jobs (0: impression watch, 1: click watch); no ad is served here, so each ends at once. */
class StaticBannerTask(
    @JvmField val ad: StaticBannerAd,
    continuation: Continuation<Any?>?,
    @JvmField val taskId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StaticBannerTask(ad, completion as Continuation<Any?>, taskId) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StaticBannerTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? = Unit
}
