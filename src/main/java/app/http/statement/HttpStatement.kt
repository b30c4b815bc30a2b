package app.http.statement

import app.http.HttpClient
import app.http.request.RequestBuilder

/** A prepared request on a client. */
class HttpStatement(@JvmField val builder: RequestBuilder, @JvmField val client: HttpClient) {
    fun execute(continuation: Any?): Any? {
        throw UnsupportedOperationException("No HTTP engine is installed for " + builder.url)
    }
}
