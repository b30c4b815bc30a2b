package app.io.buffer

import app.io.RealSink
import app.io.RealSource
import app.io.raw.RawSink
import app.io.raw.RawSource

/** Wraps raw streams. */
object IoBuffers {
    @JvmStatic
    fun bufferSource(source: RawSource): RealSource = RealSource(source)

    @JvmStatic
    fun bufferSink(sink: RawSink): RealSink = RealSink(sink)
}
