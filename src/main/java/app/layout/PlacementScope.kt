package app.layout

import app.unit.IntOffsets

/** Scope in which placeables are placed. */
open class PlacementScope {
    /** Placeable whose frame of reference placements are currently taken in. */
    var frameOfReference: Placeable? = null

    companion object {
        @JvmStatic
        fun applyFrameOfReference(scope: PlacementScope, placeable: Placeable) {
            scope.frameOfReference = placeable
        }

        @JvmStatic
        fun placeWithLayer(scope: PlacementScope, placeable: Placeable, layerBlock: (Any?) -> Unit) {
            applyFrameOfReference(scope, placeable)
            placeable.placeAt(IntOffsets.plus(0L, placeable.offsetCorrection), 0f, layerBlock)
        }
    }
}
