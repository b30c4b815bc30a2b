/*
 * Delivers one AppEvent for an application id, choosing by mode between TagFilter.handleEvent and
 * LayerBlock.sendEvents with PlayerEventBus.CUSTOM_APP_EVENTS. Each path first asks
 * InstrumentationGuard whether the class involved is disabled. Throwables from the call are passed
 * to InstrumentationGuard.handleThrowable instead of leaving the try block.
 */
package app.events.dispatch

import app.events.remote.LayerBlock
import app.events.remote.PlayerEventBus
import app.events.remote.PlayerListener
import app.safety.InstrumentationGuard
import com.facebook.appevents.AppEvent

class AppEventTask(
    val applicationId: String,
    val event: AppEvent,
    val mode: Int
) : Runnable {
    override fun run() {
        // Each step is skipped while its class is disabled by the guard; failures are reported to it
        when (this.mode) {
            // Mode 0 goes to TagFilter; every other mode value takes the LayerBlock path.
            0 -> if (!InstrumentationGuard.isDisabled(TagFilter::class.java)) {
                try {
                    TagFilter.instance.handleEvent(this.applicationId, this.event)
                } catch (e: Throwable) {
                    InstrumentationGuard.handleThrowable(TagFilter::class.java, e)
                }
            }
            else -> if (!InstrumentationGuard.isDisabled(PlayerListener::class.java)) {
                try {
                    // The single event is wrapped in a one-element list because sendEvents takes a
                    // list of events.
                    val appEvents = listOf<AppEvent>(
                        this.event
                    )
                    if (!InstrumentationGuard.isDisabled(LayerBlock::class.java)) {
                        try {
                            LayerBlock.instance.sendEvents(
                                PlayerEventBus.CUSTOM_APP_EVENTS, this.applicationId, appEvents
                            )
                        } catch (e: Throwable) {
                            InstrumentationGuard.handleThrowable(LayerBlock::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    InstrumentationGuard.handleThrowable(PlayerListener::class.java, e)
                }
            }
        }
    }
}
