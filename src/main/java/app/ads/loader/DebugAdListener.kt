/*
 * Works as a response parser that returns only the connection's header map, and logs native
 * app-open show, fail and close events to the debug activity's logger. As a SuccessContinuation it
 * ignores its input and yields a Task already completed with true.
 */
package app.ads.loader

import app.adevents.AdListener
import com.velvotra.director.activity.AdsDebugActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection

class DebugAdListener : ResponseParser, SuccessContinuation<Void?, Boolean>, AdListener {
    override fun parse(urlConnection: HttpURLConnection): Any {
        return urlConnection.headerFields
    }

    override fun onAdShown() {
        AdsDebugActivity.logger.log("NATIVE_APPOPEN onAdShown")
    }

    override fun onAdFailedToShow() {
        AdsDebugActivity.logger.log("NATIVE_APPOPEN onAdFailedToShow")
    }

    override fun onAdClosed() {
        AdsDebugActivity.logger.log("NATIVE_APPOPEN onAdClosed")
    }

    override fun then(input: Void?): Task<Boolean> {
        // The result is already complete, so chained continuations proceed at once.
        return Tasks.forResult(true)
    }
}
