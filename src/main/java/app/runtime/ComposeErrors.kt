package app.runtime

object ComposeErrors {
    @JvmStatic
    fun invalidState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}
