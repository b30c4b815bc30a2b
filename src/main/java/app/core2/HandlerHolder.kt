package app.core2

import android.os.Handler

class HandlerHolder(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
