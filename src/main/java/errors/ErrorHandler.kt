package errors

import android.util.Log

object ErrorHandler {
    @JvmStatic
    fun onError(th: Throwable) {
        Log.e("ErrorHandler", "Scheduled action failed", th)
    }
}
