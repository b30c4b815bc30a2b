/*
 * Packs several two-argument callbacks into one class. The value of kind selects the branch in
 * invoke, receiver and argument carry the captured values, and first and second are the call
 * arguments. Each branch casts what it needs and returns Unit, and most of them only forward to
 * another function. Pairing a kind with the wrong value types makes a cast throw
 * ClassCastException.
 */
package app.render

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.graphics.DrawCanvas
import app.layers.GraphicsLayerHandle
import app.layout.LayoutContent
import app.layoutspec.LayoutSpec
import app.modifier.UiModifier
import app.runtime.ChangedFlags
import app.runtime.ComposeSession
import app.semantics.SemanticsEntry
import app.snapshot.ObservableList
import app.ui.OwnerView
import app.ui.SemanticsOwnerState
import kotlin.jvm.internal.Lambda

public class ComposeLambda(
    public val kind: Int,
    public val receiver: Any?,
    public val argument: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The flags value is dropped, and the function is stored as argument, so the branches see it
     * there.
     */
    public constructor(receiver: Any?, function: Function<*>, flags: Int, kind: Int) : this(kind, receiver, function)

    public override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? = when (kind) {
        0 -> {
            receiver as NodeWrapper
            val coordinates = first as DrawCanvas
            val constraints = second as GraphicsLayerHandle
            val root = receiver.node
            // An attached node stores the canvas and layer, then runs the draw block while its
            // reads are observed, so a later change to anything it read reaches
            // layerUpdateCallback. A detached node only sets drawSkipped.
            if (root.isAttached()) {
                receiver.drawCanvas = coordinates
                receiver.drawLayer = constraints
                (OwnerLookup.requireOwner(root) as OwnerView).getSnapshotObserver()
                    .observeReads(receiver, NodeWrapper.layerUpdateCallback, argument as DrawBlock)
                receiver.drawSkipped = false
            } else {
                receiver.drawSkipped = true
            }
            Unit
        }

        1 -> {
            // Kinds 1 and 2 only hand the receiver, argument and session on. They differ only in
            // the value passed to ChangedFlags.update.
            AndroidCompositionLocals_androidKt.a(
                receiver as OwnerView,
                argument as Function2<*, *, *>,
                first as ComposeSession,
                ChangedFlags.update(1),
            )
            Unit
        }

        2 -> {
            com.bumptech.glide.g_2.b(
                receiver as UiModifier,
                argument as Function1<*, *>,
                first as ComposeSession,
                ChangedFlags.update(7),
            )
            Unit
        }

        3 -> {
            val index = (first as Number).toInt()
            val value = second as SemanticsEntry
            val values = argument as ObservableList
            val wrapper = receiver as SemanticsOwnerState
            // An entry whose id is in excludedIds is dropped. Otherwise the slot at index is
            // overwritten and Unit is offered to updates, so nothing is signalled when the list is
            // left unchanged.
            if (!wrapper.excludedIds.contains(value.id)) {
                values.replace(index, value)
                values.updates.offer(Unit)
            }
            Unit
        }

        else -> {
            // Every kind outside 0 to 3 lands here, so an unexpected kind still runs this layout
            // call.
            LayoutContent.render(
                receiver as LayoutSpec,
                argument as Function2<*, *, *>,
                first as ComposeSession,
                49,
            )
            Unit
        }
    }
}
