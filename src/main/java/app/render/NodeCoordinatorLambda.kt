/*
 * Defers one of three coordinator actions, chosen by kind when the lambda is invoked.
 */
package app.render

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NodeCoordinatorLambda(val coordinator: NodeCoordinator, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        val coordinator = this.coordinator
        // Kind 0 draws the content and needs a non-null drawCanvas. Kind 1 invalidates the
        // wrapping coordinator's layer if there is one. Any other kind returns the call's result,
        // or null when the tail is detached.
        return when (kind) {
            0 -> {
                val canvas = coordinator.drawCanvas!!
                coordinator.drawContent(canvas, coordinator.drawLayer)
                Unit
            }
            1 -> {
                val wrappedBy = coordinator.wrappedBy
                wrappedBy?.invalidateLayer()
                Unit
            }
            else -> {
                var attached: NodeCoordinator? = coordinator
                if (!coordinator.tail().isAttached) {
                    attached = null
                }
                attached?.let { attachedCoordinator ->
                    android.support.v4.media.session.b_2.a(0L, com.facebook.appevents.o.n0(attachedCoordinator.measuredSize))
                }
            }
        }
    }
}
