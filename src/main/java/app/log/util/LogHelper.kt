package app.log.util

import android.util.Log

/** Logging helpers. */
object LogHelper {
    /** A tagged logger. */
    class Logger(@JvmField val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun error(message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }

    /** Appends text to builder and logs the result at debug level. */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, text: String, logger: Logger) {
        builder.append(text)
        logger.debug(builder.toString())
    }
}
