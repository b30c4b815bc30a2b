package app.unit

/** Offsets packed as x in the high 32 bits and y in the low 32 bits. */
object IntOffsets {
    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun equalsOffset(a: Long, b: Long): Boolean = a == b
}
