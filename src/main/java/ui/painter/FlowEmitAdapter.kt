/*
 * Adapts a target into a flow collector. For kind 0, emit hands each value to the painter's h
 * method, and for any other kind it stores the value in an AtomicReference. Equality is defined
 * through the function reference that describes that target.
 */
package ui.painter

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class FlowEmitAdapter(
    val target: Any,
    val kind: Int,
) : t30.m_2<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val painter = target as d9.n_2
                // A null or differently typed value makes the cast throw before the target is
                // touched.
                painter.h(value as d9.j_2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val reference = target as AtomicReference<Any?>
                reference.set(value as up.h_2)
            }
        }
    }

    // Equality and hashing follow the adapted function reference.
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2,
            target as d9.n_2,
            d9.n_2::class.java,
            "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
            4,
        )
        else -> AdaptedFunctionReference(
            2,
            target as AtomicReference<*>,
            AtomicReference::class.java,
            "set",
            "set(Ljava/lang/Object;)V",
            4,
        )
    }

    /**
     * Equal to any collector that is also a FunctionAdapter with an equal delegate, so two
     * adapters with the same kind and target match.
     */
    override fun equals(other: Any?): Boolean =
        other is t30.m_2<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
