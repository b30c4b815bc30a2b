package app.text

object TextMetrics {
    /** Length of [length] characters, [separator] separator characters and [text]. */
    @JvmStatic
    fun combinedLength(length: Int, separator: Int, text: String): Int = length + separator + text.length
}
