/*
 * Resumes load the same way: stores the resume value, sets label's top bit, and calls
 * DataProcessor.load with itself. A suspended marker is passed through; otherwise the outcome is
 * wrapped in a success Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.cache

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [DataProcessor.load]. */
class LoadContinuation(
    private val owner: DataProcessor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val outcome = DataProcessor.load(owner, null, this)
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return Result.success(outcome)
    }
}
