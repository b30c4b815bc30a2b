package app.io

import app.io.raw.RawSource

/** A source that reads from a raw source. */
class RealSource(@JvmField val source: RawSource) : Source {
    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int = source.read(sink, offset, byteCount)

    override fun close() {
        source.close()
    }
}
