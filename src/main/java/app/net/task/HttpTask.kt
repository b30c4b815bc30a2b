package app.net.task

import app.core.shared.TaggedHolder
import app.net.exec.CancellableExecutor

/** An HTTP request task: URL, headers, parameters, and where it runs. */
class HttpTask(
    @JvmField val url: String,
    @JvmField val headers: HashMap<String, String>,
    @JvmField val params: HashMap<String, String>,
    @JvmField val body: ByteArray?,
    @JvmField val listener: TaggedHolder?,
) {
    @JvmField
    var executor: CancellableExecutor? = null

    @JvmField
    var runnable: Runnable? = null

    companion object {
        @JvmField
        val DEFAULT_EXECUTOR = CancellableExecutor()
    }
}
