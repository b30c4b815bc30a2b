package connection

import java.net.Socket

/** An open connection to a route; noNewExchanges stops it from carrying further calls. */
open class LiveConnection(@JvmField val socket: Socket?) {
    @JvmField
    var noNewExchanges: Boolean = false

    fun close() {
        socket?.close()
    }
}
