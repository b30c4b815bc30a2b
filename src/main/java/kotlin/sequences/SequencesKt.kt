/*
 * Provides short-named static forwarders to Kotlin sequence helpers for filtering by type,
 * generating, joining, running folds and sorting. Each method returns the sequence or string that
 * the standard function builds.
 */
package kotlin.sequences

import com.unity3d.services.core.network.domain.`CleanupDirectory$invoke$$inlined$sortedBy$1`
import io.bidmachine.analytics.internal.h.a_2
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.compose.DefaultValueProvider

class SequencesKt private constructor() : SequencesKt___SequencesKt() {

    companion object {

        @JvmStatic
        fun q(sequence: Sequence<*>): Sequence<a_2> {
            return SequencesKt___SequencesJvmKt.filterIsInstance(sequence, a_2::class.java)
        }

        @JvmStatic
        fun r(provider: DefaultValueProvider): Sequence<*> {
            // Pulls values from provider until it returns null, and the resulting sequence can be
            // iterated only once.
            return SequencesKt__SequencesKt.generateSequence(provider)
        }

        @JvmStatic
        fun s(seed: kotlin.text.b_2?, nextFunction: Function1<kotlin.text.b_2, kotlin.text.b_2?>): Sequence<kotlin.text.b_2> {
            // A null seed gives an empty sequence; otherwise iteration stops at the first null
            // that nextFunction returns.
            return SequencesKt__SequencesKt.generateSequence(seed, nextFunction)
        }

        @JvmStatic
        fun t(separator: String?, sequence: Sequence<*>): String {
            // Mask 62 defaults every option except separator, so the elements are joined with no
            // prefix, postfix, limit or transform.
            return SequencesKt___SequencesKt.`joinToString$default`(sequence, separator, null, null, 0, null, null, 62, null)
        }

        @JvmStatic
        fun <T, A, B> u(sequence: Sequence<T>, initial: Pair<A, B>, operation: Function2<Pair<A, B>, T, Pair<A, B>>): Sequence<Pair<A, B>> {
            // Emits initial first and then each accumulated pair, so n elements give n + 1
            // results.
            return SequencesKt___SequencesKt.runningFold(sequence, initial, operation)
        }

        @JvmStatic
        fun <T> v(sequence: Sequence<T>, comparator: `CleanupDirectory$invoke$$inlined$sortedBy$1`): Sequence<T> {
            // Sorting happens when the result is first iterated, and it reads the whole source.
            return SequencesKt___SequencesKt.sortedWith(sequence, comparator)
        }
    }
}
