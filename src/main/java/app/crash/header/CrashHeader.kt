package app.crash.header

/** Header of a crash directory: key/value lines read from header.bin. */
class CrashHeader {
    @JvmField
    var values: HashMap<String, String> = HashMap()

    /** A header is complete once it holds any values. */
    fun isComplete(): Boolean = values.isNotEmpty()

    companion object {
        @JvmField
        var root: String = ""

        @JvmStatic
        fun rootPath(): String = root
    }
}
