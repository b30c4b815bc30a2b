package geometry

/** A size packed in a long: width float bits in the high half, height in the low half. */
class Size(val packedValue: Long) {
    companion object {
        @JvmStatic
        fun width(packed: Long): Float = SizeOps.width(packed)

        @JvmStatic
        fun height(packed: Long): Float = SizeOps.height(packed)
    }
}
