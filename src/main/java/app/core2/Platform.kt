package app.core2

/** Platform information. */
object Platform {
    @JvmField
    val info: String = android.os.Build.VERSION.SDK_INT.toString()
}
