package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats times for reports. */
object TimeFormat {
    @JvmStatic
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(millis))
}
