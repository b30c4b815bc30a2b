/*
 * Defers a child hit call. Invoking it looks up the next node matching the layer block's type mask
 * and passes that node, with every captured value unchanged, to the coordinator's hitChild.
 */
package app.render

import app.modifier.ModifierNode
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NodeLayerLambda(
    val coordinator: NodeCoordinator,
    val node: ModifierNode,
    val canvas: LayerBlock,
    val position: Long,
    val layerBlock: GraphicsLayerState,
    val layerFlags: Int,
    val isEnabled: Boolean,
    val alpha: Float,
    val clipToBounds: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        coordinator.hitChild(NodeOffsetUtils.nextUntil(node, canvas.typeMask()), canvas, position, layerBlock, layerFlags, isEnabled, alpha, clipToBounds)
    }
}
