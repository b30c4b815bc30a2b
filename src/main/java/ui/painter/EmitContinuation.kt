/*
 * Stores the suspended state of a call to emit on the adapter, so that resuming the coroutine
 * calls that emit again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.painter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    @JvmField val adapter: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds the Result passed in on resume.
     */
    @JvmField var result: Any? = null
    @JvmField var label = 0

    // Flags the continuation as resumed and re-enters emit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return adapter.emit(null, this)
    }
}
