package app.crypto.bytes

/** An immutable byte sequence. */
class ByteSequence private constructor(private val data: ByteArray) {
    fun toByteArray(): ByteArray = data.copyOf()

    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray): ByteSequence = ByteSequence(bytes.copyOf())
    }
}
