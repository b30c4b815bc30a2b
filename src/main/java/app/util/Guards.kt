package app.util

/** Argument checks. */
object Guards {
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
