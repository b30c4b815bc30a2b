package app.io.raw

/** Reads bytes into a buffer; -1 at the end. */
interface RawSource : java.io.Closeable {
    fun read(sink: ByteArray, offset: Int, byteCount: Int): Int
}
