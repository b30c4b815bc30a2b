package app.core.shared

import app.http.util.AttributeKey

/** A prepared plugin: its key, configuration and body, and the close hook the body set. */
class PluginInstance(
    @JvmField val key: AttributeKey,
    @JvmField val config: Any?,
    @JvmField val body: (Any?) -> Unit,
) {
    @JvmField
    var onClose: (() -> Unit)? = null
}
