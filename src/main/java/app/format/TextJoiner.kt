package app.format

object TextJoiner {
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
