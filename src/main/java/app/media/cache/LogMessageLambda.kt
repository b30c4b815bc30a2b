package app.media.cache

/** Builds a log message about [items], chosen by [kind]. */
class LogMessageLambda(private val items: List<Any?>, private val kind: Int) : () -> Any? {
    /**
     * Every kind other than 0 gives the script-count message.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> "Start picking best file from:\n${items.joinToString("\n")}"
            else -> "installed ${items.size} document-start scripts"
        }
}
