/*
 * Runs one ad or analytics event action chosen by kind, using the stored eventName and label.
 * Kinds 0 to 2 log and then notify each listener in AdsListenerRegistry, kind 3 sends the pair to
 * EventLogger, and kind 4 and every other value hand it to one of two static helpers.
 */
package ads.max

import adcallback.AdShowCallback
import adevent.AdEventInfo
import adstats.AdShowStats
import app.ads4.AdsListener
import app.ads4.AdsListenerRegistry
import com.mbridge.msdk.config.component.common.util.c_2
import com.mbridge.msdk.config.component.common.util.d_2
import eventlog.EventLogger
import eventlog.EventSettings
import networkads.NetworkAdProvider

class EventRunnable(val eventName: String?, val label: String?, val kind: Int) : Runnable {

    /**
     * The callback is discarded and kind is fixed at 0, so running it reports an ad shown.
     */
    constructor(callback: AdShowCallback?, eventName: String?, label: String?) : this(eventName, label, 0)

    override fun run() {
        when (this.kind) {
            0 -> {
                MaxRewardedInterstitialAdProvider.logger.debug("==> onAdShowedFullScreenContent")
                AdShowStats.logger.debug("onAdShowed")

                val listeners = AdsListenerRegistry.instance.listeners
                if (!listeners.isEmpty()) {
                    // Each listener gets its own AdEventInfo and the same constant first argument,
                    // as in kinds 1 and 2.
                    for (i in 0 until listeners.size) {
                        (listeners[i] as AdsListener).onAdShowed(7, AdEventInfo(this.eventName, this.label, null))
                    }
                }
            }

            1 -> {
                MaxRewardedInterstitialAdProvider.logger.debug("=> onAdClicked")

                val listeners = AdsListenerRegistry.instance.listeners
                if (!listeners.isEmpty()) {
                    for (i in 0 until listeners.size) {
                        (listeners[i] as AdsListener).onAdClicked(7, AdEventInfo(this.eventName, this.label, null))
                    }
                }
            }

            // Identical to kind 1 apart from logging through NetworkAdProvider's logger.
            2 -> {
                NetworkAdProvider.logger.debug("=> onAdClicked")

                val listeners = AdsListenerRegistry.instance.listeners
                if (!listeners.isEmpty()) {
                    for (i in 0 until listeners.size) {
                        (listeners[i] as AdsListener).onAdClicked(7, AdEventInfo(this.eventName, this.label, null))
                    }
                }
            }

            3 -> {
                val trackedEvents = EventSettings.trackedEvents
                // Sent with an empty float array as the extra values.
                EventLogger.logEvent(
                    this.eventName,
                    this.label,
                    *FloatArray(0)
                )
            }

            4 -> {
                c_2.c(this.eventName, this.label)
            }

            else -> {
                d_2.c(this.eventName, this.label)
            }
        }
    }
}
