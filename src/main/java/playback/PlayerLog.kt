package playback

import android.util.Log

object PlayerLog {
    @JvmStatic
    fun error(tag: String, message: String, th: Throwable?) {
        Log.e(tag, message, th)
    }
}
