package app.io

import app.io.raw.RawSink

/** A sink that writes to a raw sink. */
class RealSink(@JvmField val sink: RawSink) : Sink {
    override fun write(source: ByteArray, offset: Int, byteCount: Int) {
        sink.write(source, offset, byteCount)
    }

    override fun flush() {
        sink.flush()
    }

    override fun close() {
        sink.close()
    }
}
