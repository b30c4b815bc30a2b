package app.node

/** Scope in which a node provides ruler values. */
class InsetsRulerScope(val coordinator: Coordinator) {
    var coordinatesUsed: Boolean = false
    /** Packed position in root; 9223372034707292159 means not yet known. */
    var position: Long = 9223372034707292159L
    var size: Long = 0L
    val provided = HashMap<Any, Int>()

    fun provide(ruler: Any, value: Int) {
        provided[ruler] = value
    }

    /** Layout coordinator of the node. */
    interface Coordinator {
        fun coordinates(): Coordinates
        fun layoutNode(): LayoutNode
    }

    /** Placed coordinates; offsets and sizes packed in longs. */
    interface Coordinates {
        fun positionInRoot(offset: Long): Long
        fun size(): Long
    }
}
