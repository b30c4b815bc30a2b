/*
 * Forwards a small random sample of events whose name starts with "gps" to the logger's internal
 * l_2. The sampling choice is made once per process, and e0_2.c() is checked on each call.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.l_2
import com.facebook.e0_2
import com.facebook.o
import kotlin.random.Random
import lottie.cache.NotificationContextHolder

class EventLogger(context: Context) {
    val logger = NotificationContextHolder(context)

    companion object {
        // Drawn once when the companion initializes: nextDouble is in [0, 1), so about one process
        // in 10,000 logs at all and the rest drop every call.
        val isSampled: Boolean = Random.Default.nextDouble() <= 1.0E-4
    }

    fun logLocationEvent(bundle: Bundle?, str: String) {
        if (!isSampled || !str.startsWith("gps")) {
            return
        }

        // Ensures the SDK class is initialized before its setting is read
        o.a
        if (e0_2.c()) {
            (logger.internalLogger as l_2).h(bundle, str)
        }
    }
}
