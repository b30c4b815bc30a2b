package app.layout

/** Measured element placed by a [PlacementScope]. */
open class Placeable {
    /** Packed offset added to every placement. */
    var offsetCorrection: Long = 0L
    var position: Long = 0L
        private set
    var zIndex: Float = 0f
        private set
    var layerBlock: ((Any?) -> Unit)? = null
        private set

    open fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}
