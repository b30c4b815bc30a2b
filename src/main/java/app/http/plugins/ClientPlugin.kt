package app.http.plugins

import app.http.HttpClient
import app.http.util.AttributeKey

/** A client plugin: its key, how its instance is prepared, and how it is installed into a client. */
interface ClientPlugin {
    fun getKey(): AttributeKey

    fun prepare(block: (Any?) -> Unit): Any

    fun install(plugin: Any, scope: HttpClient)
}
