// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.ilrd

import com.moloco.sdk.internal.MolocoLogger
import kotlin.coroutines.Continuation

/** The revenue report, run as a coroutine body; it has no server here, so it is logged and dropped. */
class ReportIlrdTask(
    @JvmField val service: IlrdService,
    @JvmField val data: IlrdData,
    continuation: Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        MolocoLogger.info("IlrdService", "Revenue event not sent (no ILRD endpoint): $data")
        return Unit
    }
}
