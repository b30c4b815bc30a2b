package app.io.raw

/** Writes bytes. */
interface RawSink : java.io.Closeable, java.io.Flushable {
    fun write(source: ByteArray, offset: Int, byteCount: Int)
}
