/*
 * Carries collectData's step label, its saved locals (such as the iterator, restriction kind and
 * count) and the last result between suspensions. invokeSuspend records the result, flags the
 * label and re-enters collectData with null and zero arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privacy.signals

import params.RequestParams
import restrictions.RestrictionKind
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PrivacyRepository.collectData.
internal class DataCollectionContinuation(
    @JvmField val outer: PrivacyRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0
    @JvmField var repository: PrivacyRepository? = null
    @JvmField var params: RequestParams? = null
    @JvmField var collection: Collection<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var restrictionKind: RestrictionKind? = null
    @JvmField var count: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is added; the step number in the low bits is kept.
        this.label = this.label or Int.MIN_VALUE
        return outer.collectData(null, 0, null, this)
    }
}
