/*
 * Fires each timed action at most once, when the position from the progress source reaches the
 * action's time or its fraction of the duration. start launches a loop on the given scope, or on
 * Main by default, that checks every intervalMs. fireByProgress can be called directly to fire
 * everything due up to the end. stop cancels the loop and clears the fired set, so actions can
 * fire again on the next run.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtLeast

internal class TimedEventScheduler(
    private val provider: ProgressSource,
    private val events: List<TimedAction>,
    private val intervalMs: Long,
    scope: CoroutineScope? = null
) {
    private val scope: CoroutineScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val firedEvents = mutableSetOf<TimedAction>()

    private var job: Job? = null

    fun start() {
        // A second start while the loop runs does nothing, so there is never a second poller.
        if (job?.isActive == true) return
        job = scope.launch{
            while (isActive) {
                fireByElapsed()
                delay(intervalMs)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        firedEvents.clear()
    }

    fun fireByElapsed() {
        // Returns early once every action has fired, since firedEvents only gains members of
        // events.
        if (firedEvents.size == events.size) return

        // Clamping the duration to 1 avoids dividing by zero when the duration is zero or
        // negative.
        fireDue(provider.positionMs(), provider.durationMs().coerceAtLeast(1L))
    }

    // Uses a position of at least the full duration, so every trigger up to the end fires.
    fun fireByProgress() {
        if (firedEvents.size == events.size) return

        val totalMs = provider.durationMs().coerceAtLeast(1L)
        val currentMs = maxOf(provider.positionMs(), totalMs)
        fireDue(currentMs, totalMs)
    }

    private fun fireDue(currentMs: Long, totalMs: Long) {
        // For example, position 3000 of 10000 gives progress 0.3, so a ProgressTrigger of 0.25
        // fires, while a TimeTrigger at 5000 waits.
        val progress = currentMs.toDouble() / totalMs.toDouble()

        events.forEach { event ->
            if (event in firedEvents) return@forEach

            val shouldFire = when (val trigger = event.trigger()) {
                is Trigger.TimeTrigger -> currentMs >= trigger.timeMs()
                is Trigger.ProgressTrigger -> progress >= trigger.progress()
            }

            if (shouldFire) {
                // The event is marked before its action runs, so an action that calls back into
                // the scheduler cannot fire itself again.
                firedEvents += event
                event.action().invoke()
            }
        }
    }
}
