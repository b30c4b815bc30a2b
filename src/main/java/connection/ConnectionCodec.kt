package connection

import streams.DataSink
import streams.DataSource

/** Encodes requests and decodes responses on one connection. */
interface ConnectionCodec {
    fun stream(): Stream

    /** The raw byte streams of the connection. */
    interface Stream {
        fun sink(): DataSink

        fun getSource(): DataSource
    }
}
