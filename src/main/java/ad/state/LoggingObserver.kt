/*
 * Logs each event it receives through its own AdState's logger, whichever state sent it.
 */
package ad.state

import logging.LogUtils
import app.util.AdTaskHandler

class LoggingObserver(
    val adState: AdState,
) : LifecycleObserver {
    override fun onStateChanged(source: AdState, event: AdEvent) {
        LogUtils.log(adState.logger as AdTaskHandler, "Event: $event", false)
    }
}
