package app.http.plugins

import app.http.request.RequestBuilder
import app.http.timeout.TimeoutBlock

/** Installs a request's timeout configuration. */
object Timeouts {
    @JvmStatic
    fun timeout(builder: RequestBuilder, block: TimeoutBlock) {
        builder.attributes["timeout"] = block
    }
}
