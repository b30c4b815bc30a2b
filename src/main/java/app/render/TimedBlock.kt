/*
 * Runs one of three actions picked by kind: a lookahead measure given startMillis as its argument,
 * a one-time elapsed stamp, or a duration log string.
 */
package app.render

import android.os.SystemClock
import app.download.DownloadRecord
import kotlin.time.Duration.Companion.milliseconds

class TimedBlock constructor(

    val target: Any?,

    val startMillis: Long,

    val kind: Int,

) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ResultHandler).layoutState.outerCoordinator().lookahead()!!.measure(startMillis)
            Unit
        }
        1 -> {
            val record = target as DownloadRecord
            // Elapsed is set only once; later calls keep the first value.
            if (record.elapsed == null) {
                record.elapsed = (SystemClock.elapsedRealtime() - startMillis).milliseconds
            }
            Unit
        }
        else -> "${target as String?} took ${System.currentTimeMillis() - startMillis} ms"
    }

}
