/*
 * Packs many unrelated small jobs into one Runnable type. kind selects the branch in run, and
 * receiver and payload are cast to what that branch needs, so a wrong pairing fails with
 * ClassCastException only when run executes. The branches forward ad controller events, report
 * media metrics, apply queued playback updates to the player, start analytics and ad SDK
 * initialization, react to audio routing changes and track input views. Kind 27 posts a new
 * kind-28 instance to a handler, so the routed device is read where the callback fires but applied
 * on that handler's thread. The class holds no state beyond its three constructor values.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.material.button.MaterialButton
import com.welvelix.framework.ui.activity.ChooseLanguageActivity
import app.actions.DeferredAction
import app.adapter.DelegateAdapter
import app.admobinit.AdmobInitializer
import app.admobrequest.AdmobInitRequest
import adrequest.AdRequestError
import app.ads.view.TaggedHolder
import app.ads4.MultiTypeHolder
import app.analytics2.AdjustTrackHandler
import app.analytics2.EventFlushTask
import app.audio.AudioCapabilityInfo
import app.audio.AudioOutputSink
import app.base.InterstitialAdController
import app.billing.AppContextProvider
import app.common.AdEventPayload
import app.common.Dispatcher
import app.common.PrefsUtils
import app.concurrent.DefaultTaskExecutor
import app.holder.ConnectionHolder
import app.core.DispatchingSuspendLambda
import app.coroutines.Launcher
import app.device.DeviceIdHelper
import app.engine.CompositeTimeline
import app.engine.MediaSourceHolder
import app.engine.PlaybackSnapshot
import app.engine.PlaybackUpdate
import app.engine.PlayerComponentListener
import app.engine.PlayerEngine
import app.engine.StateChange
import app.inputtracking.InputViewTracker
import listeners.LaunchAction as ActivityCallback
import listeners.InteractionSource as ActivityListenerHost
import app.logging.SdkLogs
import app.media.MediaTimeline
import app.media2.BrokenCreativeEvent
import admodel.PrivacySheetParams
import app.messaging.MessagingServiceState
import app.playback.PlaybackComponent
import app.player.ListenerEventDispatcher
import app.player.PlaybackMetricsReporter
import app.privacy.signals.SdkScope
import app.privacy.signals.StateHolder
import app.queue.CallProcessor
import app.queue.QueuedCall
import app.registry.RegistryItem
import consumers.ItemConsumer
import app.restrictions.RestrictionsDataSource
import app.safety.CrashGuard
import app.sync.MonitorLock
import app.util.AdTaskHandler
import ads.max.AdmobAdLoadHelper
import ads.max.AdmobAppOpenAdCallback
import ads.max.AdmobAppOpenAdLoader
import ads.max.AdmobInitListener
import ads.max.DispatchListener
import ads.max.MaxMediationAdapter
import io.bidmachine.AdRequest
import io.bidmachine.Debugger
import io.bidmachine.DeviceInfo
import io.bidmachine.NetworkRegistry
import io.bidmachine.SessionManager
import io.bidmachine.a2_2
import io.bidmachine.a3_2
import io.bidmachine.i2_2
import io.bidmachine.l1_2
import io.bidmachine.m2_2
import io.bidmachine.o2_2
import io.bidmachine.p2_2
import io.bidmachine.t2_2
import io.bidmachine.w2_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.RequestExtension
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

class MultiTaskRunnable(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Builds a kind-8 task that runs the callback only while the host activity is alive; the
     * bundle argument is not stored.
     */
    constructor(host: ActivityListenerHost, callback: ActivityCallback, bundle: Bundle?)
            : this(8, host, callback)

    /**
     * A kind outside 0 to 28 falls to the else branch, which treats receiver as a View and payload
     * as an InputViewTracker.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val consumer = receiver as ItemConsumer
                val item = payload as RegistryItem
                consumer.accept(item)
            }

            1 -> {
                val activity = receiver as ComponentActivity
                val dispatcher = payload as androidx.activity.OnBackPressedDispatcher
                // Registers on the activity's lifecycle an observer built from the back-press
                // dispatcher and the activity.
                activity.lifecycle.addObserver(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2(
                        1,
                        dispatcher,
                        activity,
                    )
                )
            }

            2 -> {
                val controller = receiver as InterstitialAdController
                val event = payload as AdEventPayload
                // listener is nullable, so with no listener set the event is dropped; kinds 3 and
                // 4 follow the same rule.
                controller.listener?.onAdEvent(controller, event)
            }

            3 -> {
                val controller = receiver as InterstitialAdController
                val brokenCreativeEvent = payload as BrokenCreativeEvent
                controller.listener?.onBrokenCreative(controller, brokenCreativeEvent)
            }

            4 -> {
                val controller = receiver as InterstitialAdController
                val privacySheetParams = payload as PrivacySheetParams
                controller.listener?.onPrivacySheetRequested(controller, privacySheetParams)
            }

            5 -> {
                val playerView = receiver as PlayerView
                // onImageAvailable is reached by reflection on PlayerView with access forced. A
                // null bitmap is passed through as is, and NoSuchMethodException surfaces if
                // PlayerView declares no such method.
                val bitmap = payload as Bitmap?
                PlayerView::class.java.getDeclaredMethod("onImageAvailable", Bitmap::class.java).apply { isAccessible = true }.invoke(playerView, bitmap)
            }

            6 -> {
                val callback = receiver as androidx.media3.exoplayer.source.p_2
                // The user id may be null; it is logged either way and added as a callback
                // parameter only when present.
                val firebaseUserId = payload as String?
                val focus = callback.c as AdjustTrackHandler
                val micros = callback.d as EventFlushTask
                AdjustTrackHandler.LOG.debug("Got firebaseUserId, firebaseUser: $firebaseUserId")
                // The environment is always production; sandboxMode only raises logging to DEBUG,
                // and otherwise it stays at WARN.
                val adjustConfig =
                    AdjustConfig(focus.application, focus.appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
                adjustConfig.setLogLevel(
                    if (focus.sandboxMode) LogLevel.DEBUG else LogLevel.WARN
                )
                // Both global callback parameters are added before initSdk is called.
                Adjust.addGlobalCallbackParameter(
                    "dcid",
                    DeviceIdHelper.getDeviceId(focus.application)
                )
                if (firebaseUserId != null) Adjust.addGlobalCallbackParameter("firebase_user_id", firebaseUserId)
                Adjust.initSdk(adjustConfig)
                // The follow-up flush task runs after initSdk returns, on the same thread.
                micros.run()
            }

            7 -> {
                val activity = receiver as ChooseLanguageActivity<*>
                val languageCode = payload as String
                activity.onLanguageChanged(languageCode)
                val mainLooper = Looper.getMainLooper()
                // After the activity applies the new language, a DeferredAction with code 10 is
                // posted to the main looper to run 500 ms later.
                Handler(mainLooper).postDelayed(DeferredAction(10), 500L)
            }

            8 -> {
                val host = receiver as ActivityListenerHost
                val callback = payload as ActivityCallback
                // Skips the callback when the activity is already finishing.
                if (!host.activity.isFinishing) {
                    callback.execute()
                }
            }

            9 -> {
                val player = receiver as PlayerEngine
                val update = payload as PlaybackUpdate
                // Acknowledgements are counted down first. Example: 3 pending and an update
                // acknowledging 2 leaves 1, so nothing is applied. The next update acknowledging 1
                // brings the count to 0 and applies its playback info.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                // The discontinuity flag and reason are latched even while acknowledgements are
                // still pending, so an earlier discontinuity still reaches the update that finally
                // applies.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                // The new playback info is applied once every pending operation has been acknowledged.
                if (remainingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackSnapshot).timeline
                    val wasEmpty = player.playbackInfo.timeline.isEmpty()
                    var windowIndex = -1
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The composite's child timelines are copied onto the media source holders
                        // by position. The equality of the two counts is passed to g_2.x before
                        // the loop, which indexes holders by child position.
                        val timelines = Arrays.asList(*(newTimeline as CompositeTimeline).timelines)
                        com.bumptech.glide.g_2.x(timelines.size == player.mediaSourceHolders.size)
                        for (index in timelines.indices) {
                            (player.mediaSourceHolders[index] as MediaSourceHolder).timeline =
                                timelines[index] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = true
                    // Used as the position value whenever no discontinuity is reported; the else
                    // branch below assigns the same value.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        val bothEmpty = (update.playbackInfo as PlaybackSnapshot).timeline.isEmpty() &&
                                player.playbackInfo.timeline.isEmpty()
                        val samePeriod =
                            (update.playbackInfo as PlaybackSnapshot).periodId == player.playbackInfo.periodId
                        val samePosition = (update.playbackInfo as PlaybackSnapshot).requestedPositionUs ==
                                player.playbackInfo.discontinuityPositionUs
                        // A pending discontinuity is dropped when both timelines are empty, or
                        // when the period is unchanged and the requested position equals the
                        // current discontinuity position. Example: the same periodId with 5000000
                        // us requested and 5000000 us current gives no discontinuity.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex()
                            // For a content period the position is made relative to the window:
                            // the period is looked up by uid in the new timeline, which fills
                            // player.period, and its positionInWindowUs is added. Example: 2000000
                            // us requested with the period starting 1000000 us into the window
                            // gives 3000000 us. Ad periods and empty timelines use the requested
                            // position as is.
                            if (!newTimeline.isEmpty() && !(update.playbackInfo as PlaybackSnapshot).periodId.isAd()) {
                                val snapshot = update.playbackInfo as PlaybackSnapshot
                                val periodId = snapshot.periodId
                                val requestedPositionUs = snapshot.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.playbackInfo as PlaybackSnapshot).requestedPositionUs
                            }
                        }
                    } else {
                        windowIndex = -1
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared whether or not a discontinuity is reported,
                    // while the stored reason is passed on unchanged.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackSnapshot,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        windowIndex,
                        false
                    )
                }
            }

            10 -> {
                val adapter = receiver as MaxMediationAdapter
                val applicationId = payload as String
                val extras = Bundle()
                // The init request combines the application id, the adapter's request
                // configuration and an empty extras bundle; completion goes to a listener bound to
                // the adapter.
                val requestConfiguration = adapter.buildRequestConfiguration()
                val request = AdmobInitRequest(applicationId, requestConfiguration, extras, null)
                AdmobInitializer.initialize(adapter.context, request, AdmobInitListener(adapter))
            }

            11 -> {
                val error = receiver as AdRequestError
                val callback = payload as DelegateAdapter
                AdmobAdLoadHelper.LOG.error(
                    "==> onAdLoadFailed, errCode: " + error.errorCode() + ", msg: " + error.errorMessage(),
                    null
                )
                // After the failure is logged, native ads are requested again through the delegate
                // adapter.
                callback.requestNativeAds()
            }

            12 -> {
                val callback = receiver as AdmobAppOpenAdCallback
                val listener = payload as ConnectionHolder
                // The stored app-open ad is cleared before the close is reported, so anything
                // notifyAdClosed checks already sees no ad.
                callback.loader.appOpenAd = null
                listener.notifyAdClosed()
            }

            13 -> {
                val handler = receiver as AdTaskHandler
                val error = payload as AdRequestError
                AdmobAppOpenAdLoader.logger.error(
                    "==> onAdFailedToLoad, errorCode: " + error.errorCode() + ", msg: " + error.errorMessage(),
                    null
                )
                val loader = handler.secondary as AdmobAppOpenAdLoader
                loader.appOpenAd = null
                // The load timestamp is reset along with the ad, and the reload is posted through
                // AppContext instead of running inline.
                loader.loadedAt = 0L
                app.lifecycle.AppContext.post { DispatchListener(handler, 4).reload() }
            }

            14 -> {
                // Kinds 14 to 18 each pass one metrics object to the reporter's playback session,
                // with one report method per event type.
                val reporter = receiver as PlaybackMetricsReporter
                val event = payload as TrackChangeEvent
                reporter.playbackSession.reportTrackChangeEvent(event)
            }

            15 -> {
                val reporter = receiver as PlaybackMetricsReporter
                val event = payload as NetworkEvent
                reporter.playbackSession.reportNetworkEvent(event)
            }

            16 -> {
                val reporter = receiver as PlaybackMetricsReporter
                val event = payload as PlaybackErrorEvent
                reporter.playbackSession.reportPlaybackErrorEvent(event)
            }

            17 -> {
                val reporter = receiver as PlaybackMetricsReporter
                val metrics = payload as PlaybackMetrics
                reporter.playbackSession.reportPlaybackMetrics(metrics)
            }

            18 -> {
                val reporter = receiver as PlaybackMetricsReporter
                val event = payload as PlaybackStateEvent
                reporter.playbackSession.reportPlaybackStateEvent(event)
            }

            19 -> {
                val button = receiver as MaterialButton
                // The action runs, then the button lays out again. The MaterialButton served here
                // (material 1.4.0) keeps no stored layout params to restore.
                val action = payload as Runnable
                action.run()
                button.requestLayout()
            }

            20 -> {
                AdRequest.b(
                    receiver as i2_2,
                    payload as RequestExtension.Builder
                )
            }

            21 -> {
                SessionManager.a(
                    receiver as SessionManager,
                    payload as Context
                )
            }

            22 -> {
                val sdk = receiver as i2_2
                val context = payload as Context
                // Every step shares this one try, so a throw at any point skips all later steps,
                // and the error is only logged through SdkLogs.logError.
                try {
                    Debugger.setup(context)
                    val stateHolder: StateHolder = sdk.f
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val restrictionsDataSource = RestrictionsDataSource()
                    restrictionsDataSource.sharedPreferences = defaultSharedPreferences
                    stateHolder.restrictionsDataSource = restrictionsDataSource
                    val settings: a3_2 = sdk.k
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    preferences.registerOnSharedPreferenceChangeListener(settings.c as o2_2)
                    val keys = a3_2.f
                    // After the listener is registered, settings.c is called for the first seven
                    // keys in a3_2.f with the current preferences; if f had fewer than seven
                    // entries, the throw would land in the catch.
                    for (i in 0 until 7) {
                        settings.c(preferences, keys[i])
                    }
                    val diskCache: a2_2 = sdk.n
                    // compareAndSet from false to true lets only the first caller on this object
                    // submit the task. A failed submit is swallowed and the flag stays true, so
                    // the task is not submitted again.
                    if ((diskCache.c as AtomicBoolean).compareAndSet(false, true)) {
                        val taskExecutor = m2_2.d()
                        val task = l1_2(1, context, diskCache)
                        try {
                            (taskExecutor as DefaultTaskExecutor).executor.execute(task)
                        } catch (e: Throwable) {
                        }
                    }
                    val networkRegistrationTask: w2_2 = sdk.B
                    val handler = networkRegistrationTask.c
                    // A null handler throws NullPointerException here; the outer catch logs it,
                    // and no later step runs.
                    Objects.requireNonNull(handler)
                    networkRegistrationTask.a(t2_2(handler, 0))
                    // The launch time is read only while sdk.z is still 0. If the stored value is
                    // 0, the current time is saved and used; otherwise the stored value is copied
                    // to sdk.z, so every later run keeps the first launch time.
                    if (sdk.z == 0L) {
                        val sharedPreferences2 = AppContextProvider.getPreferences(context)
                        var firstLaunchMs = PrefsUtils.getLong(
                            sharedPreferences2,
                            "first_app_launch_ms",
                            0L
                        )
                        if (firstLaunchMs == 0L) {
                            firstLaunchMs = System.currentTimeMillis()
                            PrefsUtils.putLong(
                                sharedPreferences2,
                                "first_app_launch_ms",
                                firstLaunchMs
                            )
                        }
                        sdk.z = firstLaunchMs
                    }
                    sdk.r.initialize(context)
                    NetworkRegistry.registerCoreNetworks()
                    NetworkRegistry.initializeNetworksAsync(context, null)
                    sdk.h()
                    sdk.B.c()
                    // The coroutine is launched last, after settings, caches and networks have
                    // been set up.
                    val scope = SdkScope.instance
                    SdkLogs.log("BidMachine", "Init Kt")
                    Launcher.launch(
                        scope,
                        null,
                        null,
                        DispatchingSuspendLambda(2, null, 6),
                        3
                    )
                } catch (th: Throwable) {
                    SdkLogs.logError(th)
                }
            }

            23 -> {
                val deviceInfo = receiver as DeviceInfo
                val builder = payload as InitRequest.Builder
                // Model and hardware version each go to Dispatcher.applyIfPresent with a p2_2
                // built from the builder and 0 or 1.
                Dispatcher.applyIfPresent(deviceInfo.getModel(), p2_2(builder, 0))
                Dispatcher.applyIfPresent(deviceInfo.getHWV(), p2_2(builder, 1))
            }

            24 -> {
                val processor = receiver as CallProcessor
                val call = payload as QueuedCall
                // The queued call's two parts become the two arguments of process.
                processor.process(call.first, call.second)
            }

            25 -> {
                val holder = receiver as MultiTypeHolder
                // The empty synchronized block returns only once no other thread holds the lock,
                // so event 1013 is sent after any current holder has released it.
                synchronized(payload as MonitorLock) {}
                val componentListener = holder.second as PlayerComponentListener
                val eventListener = componentListener.player.analyticsCollector
                eventListener.sendEvent(
                    eventListener.createEventTime(
                        eventListener.queueTracker.currentPeriodId as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
                    ),
                    1013,
                    ListenerEventDispatcher(6)
                )
            }

            26 -> {
                val holder = receiver as MultiTypeHolder
                val change = payload as StateChange
                val componentListener = holder.second as PlayerComponentListener
                // The state change is applied to the player's component state through
                // PlaybackComponent.applyState.
                PlaybackComponent.applyState(componentListener.player.componentState, change)
            }

            27 -> {
                val state = receiver as MessagingServiceState
                // The routed device is read on the calling thread. A null device posts nothing;
                // otherwise a kind-28 task carries it to the state's handler.
                val routedDevice: AudioDeviceInfo? = (payload as AudioRouting).routedDevice
                if (routedDevice != null) {
                    (state.handler as Handler).post(MultiTaskRunnable(28, state, routedDevice))
                }
            }

            28 -> {
                val state = receiver as MessagingServiceState
                val device = payload as AudioDeviceInfo
                // Nothing happens unless a routing callback is registered and a capabilities
                // watcher exists. A device equal to the stored one is skipped, so capabilities are
                // rebuilt only when the route actually changes.
                if (state.routingCallback != null) {
                    val watcher = ((state.sinkHolder as TaggedHolder).target as AudioOutputSink).capabilitiesWatcher
                    if (watcher != null && !device.equals(watcher.routedDevice)) {
                        watcher.routedDevice = device
                        val context = watcher.context
                        val audioAttributes = watcher.audioAttributes
                        val devices = watcher.currentDevices()
                        // Capabilities are rebuilt from the context, the result of a_2.e for the
                        // HDMI audio plug action, the audio attributes, the new device and the
                        // current device list.
                        watcher.onCapabilitiesChanged(
                            AudioCapabilityInfo.create(
                                context,
                                com.ss.ttvideoengine.a_2.e(
                                    "android.media.action.HDMI_AUDIO_PLUG", context, null
                                ),
                                audioAttributes,
                                device,
                                devices
                            )
                        )
                    }
                }
            }

            else -> {
                val view = receiver as View
                val tracker = payload as InputViewTracker
                // Tracking is skipped while CrashGuard reports the tracker class disabled. Only
                // EditText views are tracked, and any throw goes to CrashGuard instead of
                // propagating.
                if (!CrashGuard.isDisabled(InputViewTracker::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.trackView(view)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(InputViewTracker::class.java, t)
                    }
                }
            }
        }
    }
}
