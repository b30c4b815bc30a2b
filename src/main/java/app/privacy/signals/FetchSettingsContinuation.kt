/*
 * Carries fetchSettings' step label and last result between suspensions. invokeSuspend stores the
 * result, sets the label's sign bit and calls fetchSettings again with a null argument and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privacy.signals

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PrivacyRepository.fetchSettings.
internal class FetchSettingsContinuation(
    @JvmField val outer: PrivacyRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return outer.fetchSettings(null, this)
    }
}
