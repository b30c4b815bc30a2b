package app.core2

/** A byte array read from a position up to a limit. */
class ParsableBytes(@JvmField val data: ByteArray) {
    @JvmField
    var position: Int = 0

    @JvmField
    var limit: Int = data.size

    fun bytesLeft(): Int = limit - position
}
