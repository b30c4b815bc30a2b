package app.futures

import java.util.concurrent.Future

/** Completes a [future] with a value or an error, once. */
class Completer(var future: Handle?, var tag: Any?) {
    var attemptedSetting: Boolean = false
    var cancellationFuture: Any? = null

    /** Future side of a completer; [delegate] is the future handed out. */
    class Handle(val delegate: Future<*>, val setter: (Any?, Throwable?) -> Boolean)

    fun set(value: Any?): Boolean = complete(value, null)

    fun setException(error: Throwable): Boolean = complete(null, error)

    private fun complete(value: Any?, error: Throwable?): Boolean {
        attemptedSetting = true
        val handle = future ?: return false
        val done = handle.setter(value, error)
        if (done) {
            tag = null
            future = null
            cancellationFuture = null
        }
        return done
    }
}
