/*
 * Keeps the suspension state of one emit call on the adapter; on resume it calls emit again with
 * null as the value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.painter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitStateContinuation(
    @JvmField val adapter: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    /**
     * Its sign bit is set on each resume.
     */
    @JvmField var label = 0

    // Flags the continuation as resumed and re-enters emit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return adapter.emit(null, this)
    }
}
