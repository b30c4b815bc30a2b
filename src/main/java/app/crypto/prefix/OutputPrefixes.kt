package app.crypto.prefix

import app.crypto.bytes.ByteSequence
import java.nio.ByteBuffer

/** Output prefixes of keys: empty, legacy (0x00 + id) and tink (0x01 + id). */
object OutputPrefixes {
    @JvmField
    val EMPTY: ByteSequence = ByteSequence.copyFrom(ByteArray(0))

    @JvmStatic
    fun legacyPrefix(id: Int?): ByteSequence = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(id!!).array())

    @JvmStatic
    fun tinkPrefix(id: Int?): ByteSequence = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(id!!).array())
}
