/*
 * Bundles many unrelated deferred actions into one Runnable type, with a numeric tag choosing the
 * action. Each constructor fixes the tag `b` and the target `c`, and `run` switches on the tag,
 * casts the target to the type that branch expects and calls into it. The branches share no state
 * with each other, but many change state owned by their target, such as content-capture node
 * snapshots, spring animation lists, player session ids or update-dialog timestamps. A target
 * whose type does not match its tag fails with a ClassCastException only when `run` executes, not
 * at construction.
 */
package com.unity3d.services.banners

import ads.ConnectionHolder
import adsdk.AdSdkManager
import analytics.AnalyticsEvent
import analytics.PlayerAnalyticsCollector
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lifecycle.AppContext
import appupdate.AppUpdateController
import app.update.UpdateDialogFragment
import audio.AudioRenderer
import audio.AudioSinkImpl
import audio.AudioTask
import audiomanager.AudioManagers
import app.tasks.BillingManager
import app.tasks.InAppMessageCallback
import com.bumptech.glide.g_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.welvelix.framework.ui.activity.BaseDeveloperActivity
import com.welvelix.framework.ui.activity.BaseMainActivity
import com.unity3d.ads.InitializationListener
import com.unity3d.services.banners.view.ScarBannerContainer
import com.unity3d.services.core.properties.SdkProperties
import app.ids.IdGenerator
import consent.ConsentStatus
import consent.ConsentType
import contentcapture.ContentCaptureEvent
import contentcapture.ContentCaptureEventType
import contentcapture.ContentCaptureManager
import dialogs.AppDialog
import dynamics.AnimationScheduler
import dynamics.DurationScaleListener
import dynamics.FrameCallbackWrapper
import dynamics.SpringAnimationBase
import errors.ErrorHandler
import executors.PendingRunnableHolder
import executors.TaskQueue
import graphics.AnimationDrawableImpl
import graphics.RenderTask
import handlers.EventInvoker
import home.UpdateCheckTask
import java.io.ByteArrayInputStream
import java.util.EnumMap
import licensing.LicenseController
import listeners.ListenerEvent
import logging.LogUtils
import media.PlaybackController
import player.ui.TrackSelectionDialogFragment
import app.core2.HandlerHolder
import app.core2.ListenerSet
import playback.PlayerLog
import app.core2.ValueUpdate
import player.PlayerException
import player.PlayerImpl
import player.PlayerInternal
import player.PlayerMessage
import scheduling.ScheduledAction
import streams.StreamUtils
import app.analytics2.FirebaseTrackHandler

/**
 * Both fields are fixed at construction, so the same instance can be posted more than once and
 * each run repeats the same branch against the same target.
 */
class a_2 : Runnable {
    /**
     * Branch selector read by `run`; 0 through 28 pick a named branch and any other value falls
     * through to the CarouselLayoutManager branch.
     */
    @JvmField
    val b: Int

    /**
     * Target of the action, stored untyped; each branch casts it, so its runtime type must match
     * the tag.
     */
    @JvmField
    val c: Any?

    constructor(c: PlayerInternal, taskType: Int) {
        // The taskType argument is ignored here: this constructor always selects tag 16, the
        // analytics collector branch.
        this.b = 16
        this.c = c
    }

    override fun run() {
        // Worked choice: a_2(dialog, 21) reaches the AppDialog branch and dismisses it, while
        // a_2(layoutManager, 99) reaches the else branch.
        when (b) {
            0 -> BannerView.a(c as BannerView)
            1 -> ScarBannerContainer.a(c as ScarBannerContainer)
            2 -> SdkProperties.e(c as InitializationListener)
            3 -> {
                // Nothing happens when capture is disabled; otherwise the view is measured and
                // laid out first, so the semantics tree read below reflects the current frame.
                val contentCaptureManager = c as ContentCaptureManager
                val enabled = contentCaptureManager.isEnabled()
                val view = contentCaptureManager.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val previousNodes = contentCaptureManager.previousNodes
                        val elements = previousNodes.elements
                        val metadata = previousNodes.metadata
                        // lastIndex is the index of the final metadata word scanned; metadata
                        // shorter than two words leaves nothing to scan.
                        val lastIndex = metadata.size - 2
                        // Walk the occupied slots of the packed hash set, eight slots per metadata word
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The test yields the full mask only when every byte has its top
                                // bit set and its lowest bit clear, so such words are skipped
                                // without looking at individual slots.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex the shifted value is 0 and all 8 slots
                                    // are read; for i equal to lastIndex, (0).inv() is -1, the
                                    // shift yields 1 and only 7 slots are read.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (slotIndex in 0 until slotCount) {
                                        // A byte under 128 has its top bit clear, which marks an
                                        // occupied slot whose id sits at elements[i*8 +
                                        // slotIndex]; for example word 2, slot 3 reads
                                        // elements[19].
                                        if ((slot and 0xffL) < 128L) {
                                            val id = elements[(i shl 3) + slotIndex]
                                            // An id present in the previous snapshot but absent
                                            // from the current nodes is reported as disappeared,
                                            // and the signal wakes whatever consumes the events
                                            // queue.
                                            if (!contentCaptureManager.getCurrentNodes().contains(id)) {
                                                contentCaptureManager.events.add(
                                                    ContentCaptureEvent(
                                                        id,
                                                        contentCaptureManager.eventTimestamp,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                contentCaptureManager.eventSignal.trySend(Unit)
                                            }
                                        }
                                        // Shift the next slot's metadata byte into the low eight
                                        // bits.
                                        slot = slot shr 8
                                    }
                                    // A word with fewer than 8 slots read is the final one, so
                                    // scanning ends there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        // Appear events compare the live root against the previous root node; this
                        // must run before updateSemanticsCopy replaces the stored snapshot, or the
                        // diff would be against the current frame.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            contentCaptureManager.sendAppearEvents(
                                view.getSemanticsOwner().getRootNode(),
                                contentCaptureManager.previousRootNode
                            )
                        } finally {
                            Trace.endSection()
                        }
                        // After the property checks the snapshot is refreshed, so the next run
                        // diffs against this frame, and the invalidated flag is cleared to mark
                        // the work as done.
                        contentCaptureManager.checkPropertyChanges(contentCaptureManager.getCurrentNodes())
                        contentCaptureManager.updateSemanticsCopy()
                        contentCaptureManager.nodesInvalidated = false
                    } finally {
                        // Closes the outer changeChecker section even when any step above throws.
                        Trace.endSection()
                    }
                }
            }
            4 -> {
                val action = c as ScheduledAction
                try {
                    // Any Throwable is routed to ErrorHandler, so it does not propagate out of run
                    // to the posting thread.
                    action.execute()
                } catch (th: Throwable) {
                    ErrorHandler.onError(th)
                }
            }
            5 -> {
                val holder = c as PendingRunnableHolder
                val pendingRunnable = holder.pendingRunnable
                // The holder is cleared only after the runnable returns; if it throws, the
                // runnable stays set and a later run would call it again.
                if (pendingRunnable != null) {
                    pendingRunnable.run()
                    holder.pendingRunnable = null
                }
            }
            6 -> TaskQueue.drain(c as TaskQueue)
            7 -> (c as PlaybackController).update(false)
            8 -> (c as TrackSelectionDialogFragment).updateView()
            9 -> (c as PlayerView).invalidate()
            // Tags 10 and 20 are steps of the SwipeRefreshLayout and MaterialButton code itself, which
            // call members private to those libraries; the served libraries post their own steps and
            // nothing here builds these tags.
            10 -> throw UnsupportedOperationException("SwipeRefreshLayout step " + (c as SwipeRefreshLayout))
            11 -> {
                val handler = c as FirebaseTrackHandler
                // Every consent type written here is set to GRANTED, so the bundle built below
                // depends only on that constant's ordinal.
                val consentMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                val granted = ConsentStatus.GRANTED
                consentMap.put(analyticsStorage, granted)
                val adStorage = ConsentType.AD_STORAGE
                consentMap.put(adStorage, granted)
                val adUserData = ConsentType.AD_USER_DATA
                consentMap.put(adUserData, granted)
                val adPersonalization = ConsentType.AD_PERSONALIZATION
                consentMap.put(adPersonalization, granted)
                val firebaseAnalytics = handler.analytics
                val bundle = Bundle()
                // Each status maps by ordinal: 0 writes "granted", 1 writes "denied", any other
                // ordinal writes nothing, and a missing entry leaves the key out; the same rule
                // repeats for the three keys that follow.
                val adStorageStatus = consentMap.get(adStorage)
                if (adStorageStatus != null) {
                    val ordinal = adStorageStatus.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            bundle.putString("ad_storage", "denied")
                        }
                    } else {
                        bundle.putString("ad_storage", "granted")
                    }
                }
                val analyticsStorageStatus = consentMap.get(analyticsStorage)
                if (analyticsStorageStatus != null) {
                    val ordinal = analyticsStorageStatus.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            bundle.putString("analytics_storage", "denied")
                        }
                    } else {
                        bundle.putString("analytics_storage", "granted")
                    }
                }
                val adUserDataStatus = consentMap.get(adUserData)
                if (adUserDataStatus != null) {
                    val ordinal = adUserDataStatus.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            bundle.putString("ad_user_data", "denied")
                        }
                    } else {
                        bundle.putString("ad_user_data", "granted")
                    }
                }
                val adPersonalizationStatus = consentMap.get(adPersonalization)
                if (adPersonalizationStatus != null) {
                    val ordinal = adPersonalizationStatus.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            bundle.putString("ad_personalization", "denied")
                        }
                    } else {
                        bundle.putString("ad_personalization", "granted")
                    }
                }
                // Hands the finished bundle of up to four consent keys on through the analytics
                // object held by the handler.
                firebaseAnalytics.a.zzr(bundle)
            }
            12 -> {
                val activity = c as BaseDeveloperActivity<*>
                // Skips the list setup when the activity was destroyed between posting and
                // running.
                if (!activity.isDestroyed) {
                    activity.initInfoList()
                }
            }
            13 -> {
                val activity = c as BaseMainActivity<*>
                // The in-app message flow starts only for a resumed activity that is neither
                // finishing nor destroyed; any other state only logs.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    !activity.isFinishing && !activity.isDestroyed
                ) {
                    LicenseController.getInstance()
                    val callback = IdGenerator(12)
                    val billingManager = BillingManager.getInstance()
                    // The callback receives the billing manager and the activity and is handed to
                    // ensureConnected, so the message step runs through that callback.
                    billingManager.ensureConnected(InAppMessageCallback(billingManager, activity, callback))
                } else {
                    BaseMainActivity.LOG.debug("skip showInAppMessagesIfInGracePeriodOrPaymentHold in onResume, activity not ready")
                }
            }
            14 -> {
                val activity = (c as UpdateCheckTask).activity
                // A finishing activity gets no update check at all.
                if (!activity.isFinishing) {
                    val updateController = AppUpdateController.getInstance()
                    val configHost = updateController.configHost
                    val log = AppUpdateController.LOG
                    log.debug("checkUpdateAvailabilityAndShowDialog")
                    if (!updateController.hasNewVersion()) {
                        log.debug("Has no new version")
                    } else {
                        val currentVersionCode = updateController.currentVersion.versionCode
                        // Reads the stored version code the user chose to skip, 0 when none was
                        // stored, so any positive latest code passes the check below.
                        val skippedVersionCode = configHost.getLong(AppContext.context, 0L, "SkippedLatestVersionCode")
                        val latestVersionInfo = updateController.latestVersionInfo
                        run check@{
                            // Falling out of this if, or returning to check, leads to the "Should
                            // not auto popup" log; the two plain returns below leave run entirely.
                            if (latestVersionInfo.versionCode > skippedVersionCode) {
                                if ("Daily".equals(latestVersionInfo.frequencyMode, ignoreCase = true)) {
                                    val lastShowTime = configHost.getLong(AppContext.context, -1L, "LastShowTime")
                                    val elapsed = System.currentTimeMillis() - lastShowTime
                                    // Daily mode suppresses the dialog when it was shown within
                                    // the last 24 hours; shown 10 hours ago gives elapsed
                                    // 36,000,000 ms and skips, while a negative elapsed, from a
                                    // clock set back, lets it show again.
                                    if (lastShowTime > 0L && elapsed <= 86400000L && elapsed >= 0L) {
                                        log.debug("FrequencyMode is daily, and it is less than 1 day since last daily check. So skip showing update.")
                                        return@check
                                    }
                                }
                                log.debug("showUpdateDialog")
                                if (!updateController.canShowUpdateDialog()) {
                                    return
                                }
                                val versionInfo = updateController.latestVersionInfo
                                val dialog = UpdateDialogFragment()
                                val bundle = Bundle()
                                bundle.putParcelable("versionInfo", versionInfo)
                                dialog.setArguments(bundle)
                                // A non-dismissible or forced update makes the dialog
                                // non-cancelable.
                                if (!versionInfo.dismissible || versionInfo.forceUpdate) {
                                    dialog.setCancelable(false)
                                }
                                dialog.showDialog(activity, "UpdateDialogFragment")
                                // The show time is recorded only after the dialog is shown, and it
                                // feeds the daily check on the next run.
                                configHost.setLong(updateController.context, System.currentTimeMillis(), "LastShowTime")
                                return
                            }
                            // The message prints currentVersionCode next to the skipped code.
                            LogUtils.appendAndLog(
                                StringBuilder("Current version code(").append(currentVersionCode)
                                    .append(") <= skip latest version code(").append(skippedVersionCode),
                                "), skip showing update.",
                                log
                            )
                        }
                        log.debug("Should not auto popup")
                    }
                }
            }
            15 -> {
                val player = c as PlayerImpl
                val sessionIdState = player.audioSessionIdState
                val context = player.context
                var audioSessionId = AudioManagers.getAudioManager(context).generateAudioSessionId()
                // A generated id of -1 is replaced with 0 before it is compared and broadcast.
                if (audioSessionId == -1) {
                    audioSessionId = 0
                }
                // The current value is read from whichever copy belongs to the calling thread: the
                // background copy on the background looper, otherwise the foreground copy.
                val looper = Looper.myLooper()
                val currentSessionId: Any?
                if (looper == (sessionIdState.backgroundHandler as HandlerHolder).handler.looper) {
                    currentSessionId = sessionIdState.backgroundValue
                } else {
                    g_2.x(looper == (sessionIdState.foregroundHandler as HandlerHolder).handler.looper)
                    currentSessionId = sessionIdState.foregroundValue
                }
                // Only a changed id is propagated; an equal id leaves both copies and the
                // renderers untouched.
                if ((currentSessionId as Int) != audioSessionId) {
                    val newSessionId: Int = audioSessionId
                    // The foreground copy changes at once and the background copy through a posted
                    // ValueUpdate, which is not posted when the background thread has already
                    // died.
                    sessionIdState.foregroundValue = newSessionId
                    val update = ValueUpdate(sessionIdState, newSessionId, 0)
                    val backgroundHandler = sessionIdState.backgroundHandler as HandlerHolder
                    if (backgroundHandler.handler.looper.thread.isAlive) {
                        backgroundHandler.post(update)
                    }
                    // The new id then goes to the renderers through two sendRendererMessage calls
                    // that differ in their first argument.
                    player.sendRendererMessage(1, 10, audioSessionId)
                    player.sendRendererMessage(2, 10, audioSessionId)
                }
            }
            16 -> {
                val collector = (c as PlayerInternal).analyticsCollector
                // Sends the event on the internal player's collector, stamped with the collector's
                // current event time.
                collector.sendEvent(collector.currentEventTime(), 1034, AnalyticsEvent(18))
            }
            17 -> {
                val message = c as PlayerMessage
                try {
                    // A PlayerException is logged and rethrown wrapped in a RuntimeException, so a
                    // delivery failure still ends run with an exception.
                    PlayerInternal.deliverMessage(message)
                } catch (e: PlayerException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            18 -> {
                val connectionHolder = c as ConnectionHolder
                // Logs the click before notifying, so the log line comes before any listener work.
                AdSdkManager.LOG.debug("==> onAdClicked")
                connectionHolder.notifyAdClicked()
            }
            19 -> {
                val collector = c as PlayerAnalyticsCollector
                // The event is sent before the listeners are released, so they still receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, AnalyticsEvent(3))
                collector.listeners.release()
            }
            20 -> throw UnsupportedOperationException("MaterialButton step " + (c as MaterialButton))
            // Dismisses the dialog held as the target.
            21 -> (c as AppDialog).dismiss()
            22 -> {
                // Advance every registered spring animation by one frame
                val scheduler = (c as AnimationScheduler).dispatcher.owner as AnimationScheduler
                // The scheduler comes from the dispatcher's owner rather than from the target
                // itself; frameTime drives the stepping while currentTime gates delayed starts.
                val frameTime = SystemClock.uptimeMillis()
                val callbacks = scheduler.callbacks
                val currentTime = SystemClock.uptimeMillis()
                // During the loop, entries are set to null rather than removed, so indices stay
                // stable and the list is compacted only after the loop ends.
                for (i in 0 until callbacks.size) {
                    val animation = callbacks.get(i) as SpringAnimationBase?
                    if (animation != null) {
                        val delayedStartTimes = scheduler.delayedStartTimes
                        val startTime = delayedStartTimes.get(animation) as Long?
                        if (startTime != null) {
                            // An animation whose delayed start has not arrived is skipped this
                            // frame; once that time has passed, its entry is removed so it is not
                            // checked again.
                            if (startTime >= currentTime) {
                                continue
                            }
                            delayedStartTimes.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A lastFrameTime of 0 marks the first frame: the time is recorded and the
                        // current value applied without stepping the spring.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTime
                            val durationScale = SpringAnimationBase.getScheduler().durationScale
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // gives a step of 32; a scale of 0 uses 2147483647 as the step instead
                            // of dividing by zero.
                            val deltaT = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                            val finished: Boolean
                            // An end request jumps straight to the final position, first adopting
                            // any pending position, and finishes with zero velocity.
                            if (animation.endRequested) {
                                val pendingPosition = animation.pendingPosition
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                // A pending target splits the step in half: deltaT 16 runs 8
                                // toward the old final position, then 8 toward the new one, both
                                // on the same spring object.
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    val spring = animation.spring
                                    val value = animation.value.toDouble()
                                    val velocity = animation.velocity
                                    val halfDeltaT = deltaT / 2L
                                    val massState = spring.updateValues(value, velocity, halfDeltaT)
                                    val pendingSpring = animation.spring
                                    pendingSpring.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val finalMassState = pendingSpring.updateValues(massState.value.toDouble(), massState.velocity, halfDeltaT)
                                    animation.value = finalMassState.value
                                    animation.velocity = finalMassState.velocity
                                } else {
                                    val massState = animation.spring.updateValues(animation.value.toDouble(), animation.velocity, deltaT)
                                    animation.value = massState.value
                                    animation.velocity = massState.velocity
                                }
                                // Clamp the stepped value to the finite float range.
                                animation.value = Math.max(animation.value, -3.4028235E38f)
                                animation.value = Math.min(animation.value, Float.MAX_VALUE)
                                val clampedValue = animation.value
                                val velocity = animation.velocity
                                val spring = animation.spring
                                // The animation finishes only when both its speed and its distance
                                // from the final position fall below the spring's thresholds, and
                                // it then snaps exactly to the final position.
                                if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                    !(Math.abs(clampedValue - spring.finalPosition.toFloat()) < spring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            animation.value = Math.min(animation.value, Float.MAX_VALUE)
                            animation.value = Math.max(animation.value, -3.4028235E38f)
                            // The property is updated on every stepped frame, finished or not.
                            animation.setPropertyValue(animation.value)
                            if (finished) {
                                val endListeners = animation.endListeners
                                // Finishing unregisters the animation from the shared scheduler by
                                // nulling its slot and marking the list dirty, and resets
                                // lastFrameTime so a restart counts as a first frame.
                                animation.running = false
                                val animationScheduler = SpringAnimationBase.getScheduler()
                                animationScheduler.delayedStartTimes.remove(animation)
                                val registered = animationScheduler.callbacks
                                val index = registered.indexOf(animation)
                                if (index >= 0) {
                                    registered.set(index, null)
                                    animationScheduler.listDirty = true
                                }
                                animation.lastFrameTime = 0L
                                // Listeners see the settled value and velocity; null entries are
                                // skipped here and pruned afterwards, back to front, so removals
                                // do not shift indices still to be visited.
                                for (listenerIndex in 0 until endListeners.size) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        (endListeners.get(listenerIndex) as SpringAnimationBase.OnEndListener).onAnimationEnd(animation, false, animation.value, animation.velocity)
                                    }
                                }
                                for (listenerIndex in endListeners.size - 1 downTo 0) {
                                    if (endListeners.get(listenerIndex) == null) {
                                        endListeners.removeAt(listenerIndex)
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction also walks backwards for the same index reason, and it runs only when
                // some slot was nulled.
                if (scheduler.listDirty) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks.get(i) == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    // With no animations left on API 33 or later, the duration scale listener is
                    // unregistered and dropped.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val durationScaleWatcher = scheduler.durationScaleWatcher
                        ValueAnimator.unregisterDurationScaleChangeListener(durationScaleWatcher.listener as DurationScaleListener)
                        durationScaleWatcher.listener = null
                    }
                    scheduler.listDirty = false
                }
                // The frame loop keeps itself going: while any animation remains, the next
                // choreographer frame runs frameRunnable again.
                if (callbacks.size > 0) {
                    val frameCallbackProvider = scheduler.frameCallbackProvider
                    val frameRunnable = scheduler.frameRunnable
                    (frameCallbackProvider.choreographer as Choreographer).postFrameCallback(FrameCallbackWrapper(frameRunnable))
                }
            }
            23 -> (c as AudioTask).execute()
            24 -> {
                val listenerSet = c as ListenerSet
                // The event is sent only when run executes on the set's owner thread; on any other
                // thread nothing happens.
                if (Thread.currentThread() == listenerSet.ownerThread as Thread?) {
                    listenerSet.sendEvent(-1, EventInvoker(18))
                }
            }
            25 -> {
                val audioSink = c as AudioSinkImpl
                // Once the accumulated duration reaches 300000, the owning renderer is flagged for
                // reset and the counter restarts from zero, so the next flag needs the full amount
                // again.
                if (audioSink.accumulatedDurationUs >= 300000L) {
                    (audioSink.listenerHolder.owner as AudioRenderer).resetRequested = true
                    audioSink.accumulatedDurationUs = 0L
                }
            }
            26 -> StreamUtils.closeQuietly(c as ByteArrayInputStream)
            27 -> {
                val drawable = c as AnimationDrawableImpl
                val semaphore = drawable.semaphore
                val compositionLayer = drawable.compositionLayer
                // Without a composition layer there is nothing to update; otherwise the animator's
                // current value is applied as progress while the drawable's semaphore is held.
                if (compositionLayer != null) {
                    try {
                        semaphore.acquire()
                        compositionLayer.setProgress(drawable.animator.currentValue())
                    } catch (e: InterruptedException) {
                        // Interrupted while waiting for the lock; skip this update
                    } finally {
                        semaphore.release()
                    }
                }
            }
            28 -> (c as RenderTask).execute()
            else -> (c as CarouselLayoutManager).requestLayout()
        }
    }

    /**
     * The playerInternal argument is ignored; this constructor always selects tag 17, the message
     * delivery branch.
     */
    constructor(playerInternal: PlayerInternal, c: PlayerMessage) {
        this.b = 17
        this.c = c
    }

    /**
     * General constructor: the tag is taken as given, so the caller must pair it with a target of
     * the matching type.
     */
    constructor(target: Any?, taskType: Int) {
        this.b = taskType
        this.c = target
    }
}
