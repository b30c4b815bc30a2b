/*
 * Carries collectEntries' step label, saved locals and last result between suspensions. On
 * resumption, invokeSuspend records the result, flags the label and calls collectEntries again
 * with null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privacy.signals

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PrivacyRepository.collectEntries.
internal class CollectEntriesContinuation(
    @JvmField val outer: PrivacyRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0
    @JvmField var repository: PrivacyRepository? = null
    @JvmField var source: Any? = null
    @JvmField var target: Any? = null
    @JvmField var collection: Collection<*>? = null
    @JvmField var current: Any? = null
    @JvmField var list: List<*>? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while the step number in the low bits stays as it was.
        this.label = this.label or Int.MIN_VALUE
        return outer.collectEntries(null, null, this)
    }
}
