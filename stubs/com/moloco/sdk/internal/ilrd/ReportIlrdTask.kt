// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ilrd

import com.moloco.sdk.internal.MolocoLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** The revenue report has no server here: it is logged and dropped. */
class ReportIlrdTask(
    @JvmField val service: IlrdService,
    @JvmField val data: IlrdData,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReportIlrdTask(service, data, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ReportIlrdTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        MolocoLogger.info("IlrdService", "Revenue event not sent (no ILRD endpoint): $data")
        return Unit
    }
}
