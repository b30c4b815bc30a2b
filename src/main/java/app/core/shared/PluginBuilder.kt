package app.core.shared

import app.http.HttpClient
import app.http.util.AttributeKey

/** Collects a plugin's hooks and close hook while its body runs. */
class PluginBuilder(@JvmField val key: AttributeKey, @JvmField val client: HttpClient, @JvmField val config: Any?) {
    @JvmField
    val hooks: ArrayList<Any> = ArrayList()

    @JvmField
    var onClose: (() -> Unit)? = null
}
