/*
 * Dispatches on a fixed integer selector to one of fourteen unrelated suspend blocks: cancelling a
 * view's pending task, setting up the sessions lifecycle listener, refreshing a session on
 * foreground, forwarding flow and channel values, sending a delayed constraints-not-met signal,
 * parsing and caching remote settings, registering a constraint-tracker listener, rendering a
 * view, capturing and downscaling a bitmap, processing media files, and preparing and downloading
 * a VAST video. The selector and the two stored objects are set at construction, while branches 4,
 * 5, 6, 8 and 9 also read the argument passed to invoke. Each branch casts its inputs to the types
 * it expects, so a mismatch between arity and the objects supplied throws ClassCastException. Some
 * branches return Unit and others return a Result, a bitmap or the block's own value.
 */
package app.sessions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View

import com.google.android.gms.common.internal.Preconditions

import actions.CloseAction

import app.App

import bitmaps.BitmapUtils

import blocks.BlockInput

import capturecallbacks.ResumeCallback

import channels.Producer
import channels.ProducerAwait
import channels.ProducerCoroutine

import constraints.ConstraintsNotMet
import constraints.NetworkConstraintLog

import coroutines.CancellableTask
import coroutines.CoroutineBuilders
import coroutines.CoroutineScopes
import coroutines.Delays
import coroutines.Dispatcher

import downloadevents.DownloadListener

import downloads.VideoDownloader

import flow.Collector

import flowchannels.ChannelFlowSource
import flowchannels.FlowOperator

import io.bidmachine.iab.vast.processor.VastAd

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import lifecycle.LifecycleCallback

import app.media.cache.DataProcessor

import app.media2.FileRequest

import org.json.JSONException
import org.json.JSONObject

import preload.MediaPreloader

import requests.ViewRequest

import sessions.SessionChangeSource
import sessions.SessionDataUpdate
import sessions.SessionDetailsUpdate
import sessions.SessionHandler
import sessions.SessionManager
import sessions.SessionState
import sessions.SessionsInitializer
import sessions.TimeProvider

import settings.RemoteSettingsFetcher
import settings.SettingsEntry

import snapshots.CancelHandlers
import snapshots.SnapshotConfig
import snapshots.SnapshotTask
import snapshots.ViewCapturer

import subscribers.SubscriberRegistry

import trackerlog.TrackerLog

import tracking.ConstraintTracking
import tracking.TrackerListener

import vast.VastVideoLoader

import vastcache.CacheControl

import vastlog.VastLog

import vastrequest.VastRequest

import worklog.WorkLogger

/**
 * Runs one of several suspend blocks; [arity] selects which one, [input] and [captured]
 * hold the objects the block works on.
 */
class SuspendStateLambda(
    @JvmField val input: Any?,
    @JvmField val captured: Any?,
    @JvmField val arity: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves input null, so it fits only branches that read nothing but captured and the invoke
     * argument: 4 to 9 and the VAST branch.
     */
    constructor(captured: Any?, arity: Int) : this(null, captured, arity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (arity) {
        // If the lookup finds a view, the pending task stored under that view's id is removed and
        // then cancelled; a missing view or a missing map entry does nothing.
        0 -> {
            val owner = input as com.facebook.applinks.a_2
            val view: View? = com.facebook.applinks.a_2.v(owner, captured as ViewRequest)
            if (view != null) {
                // Removing before cancelling means the map no longer holds a task that has already
                // been cancelled.
                val task = (owner.e as ConcurrentHashMap<Int, PendingTask>).remove(view.id)
                task?.cancel()
            }
            Unit
        }
        // Runs the stored block on the captured input and returns its result unchanged.
        1 -> {
            val block = input as suspend (BlockInput) -> Any?
            block(captured as BlockInput)
        }
        // The lifecycle listener is added only when at least one subscriber is registered, at
        // least one is enabled, and sessions are not disabled by settings.
        2 -> {
            val launcher = input as SessionsInitializer
            val settings = launcher.settings
            val contains = SubscriberRegistry.registeredSubscribers().values
            val isEmpty = contains.isEmpty()
            when {
                isEmpty -> Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                // An empty registry and a registry with only disabled subscribers log the same
                // message and register nothing.
                !contains.any { it.subscriber.isEnabled() } -> Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                else -> {
                    // Settings are refreshed before the flag is read. The primary source wins, the
                    // secondary is used when the primary gives null, and a null from both counts
                    // as enabled.
                    settings.updateSettings()
                    val enabled = settings.primarySource.sessionsEnabled()
                        ?: settings.secondarySource.sessionsEnabled()
                        ?: true
                    if (!enabled) {
                        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                    } else {
                        val app: App = launcher.app
                        val callback = LifecycleCallback(8)
                        // The app is checked as active before the callback is added to its
                        // listener list.
                        app.ensureActive()
                        Preconditions.checkNotNull(callback)
                        app.lifecycleListeners.add(callback)
                    }
                }
            }
            Unit
        }
        // On foreground the data store is updated first. The local check for a new session runs
        // only when that update throws.
        3 -> {
            val session = captured as SessionState
            val manager = input as SessionManager
            try {
                manager.dataStore.update(SessionDataUpdate(manager, null, 1))
            } catch (e: Exception) {
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                if (manager.needsNewSession(session)) {
                    // A new session is generated from the previous details and copied into the
                    // state, which becomes current before the background update and the change
                    // notice are sent.
                    val details = manager.sessionGenerator.generateNewSession(session.sessionDetails)
                    val updated = session.copy(details, null)
                    manager.currentSession = updated
                    val handler = manager.sessionHandler as SessionHandler
                    // The detail update is launched on the handler's background context and not
                    // awaited, so the fallback notice below can run before it finishes.
                    CoroutineBuilders.launch(
                        CoroutineScopes.of(handler.backgroundContext),
                        block = SessionDetailsUpdate(handler, details, null)
                    )
                    SessionManager.updateSession(manager, details.sessionId, SessionChangeSource.FALLBACK)
                }
            }
            Unit
        }
        // Forwards the producer passed to invoke to the captured source.
        4 -> {
            (captured as ChannelFlowSource).collectTo(value as Producer)
            Unit
        }
        // Collects the captured operator into the collector passed to invoke.
        5 -> {
            (captured as FlowOperator).flowCollect(value as Collector<Any?>)
            Unit
        }
        // Emits the invoke argument to the captured collector.
        6 -> {
            (captured as Collector<Any?>).emit(value)
            Unit
        }
        // Waits 1000 ms, then logs and offers ConstraintsNotMet to the captured producer.
        7 -> {
            Delays.delay(1000L)
            WorkLogger.get().debug(
                NetworkConstraintLog.TAG,
                "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
            )
            (captured as ProducerCoroutine).offer(ConstraintsNotMet(7))
            Unit
        }
        // Each key under app_quality is optional, and a missing key leaves its field null. A
        // JSONException keeps the values read before it and skips the rest.
        8 -> {
            val fetcher = captured as RemoteSettingsFetcher
            val json = value as JSONObject
            Log.d("FirebaseSessions", "Fetched settings: $json")
            var sessionsEnabled: Boolean? = null
            var samplingRate: Double? = null
            var sessionTimeoutSeconds: Int? = null
            var cacheDuration: Int? = null
            if (json.has("app_quality")) {
                val appQuality = json.get("app_quality") as JSONObject
                try {
                    if (appQuality.has("sessions_enabled")) {
                        sessionsEnabled = appQuality.get("sessions_enabled") as Boolean
                    }
                    if (appQuality.has("sampling_rate")) {
                        samplingRate = appQuality.get("sampling_rate") as Double
                    }
                    if (appQuality.has("session_timeout_seconds")) {
                        sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                    }
                    if (appQuality.has("cache_duration")) {
                        cacheDuration = appQuality.get("cache_duration") as Int
                    }
                } catch (e: JSONException) {
                    Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                }
            }
            // A missing cache_duration falls back to the default, and the entry is stamped with
            // the current time. For example, {"app_quality":{"sessions_enabled":false}} stores
            // false, null, null, the default duration and now.
            fetcher.cache.store(
                SettingsEntry(
                    sessionsEnabled,
                    samplingRate,
                    sessionTimeoutSeconds,
                    cacheDuration ?: RemoteSettingsFetcher.defaultCacheDuration,
                    (fetcher.timeProvider as TimeProvider).now().timestamp
                )
            )
            Unit
        }
        // The listener is registered under the tracker lock. The first listener reads the initial
        // state and starts tracking. Every newly added listener gets the current state at once,
        // while a duplicate (add returns false) gets nothing.
        9 -> {
            val producer = value as Producer
            val tracking = captured as ConstraintTracking
            val listener = TrackerListener(tracking, producer)
            val tracker = tracking.tracker
            synchronized(tracker.lock) {
                val listeners = tracker.listeners as LinkedHashSet<Any?>
                if (listeners.add(listener)) {
                    if (listeners.size == 1) {
                        tracker.currentState = tracker.readState()
                        WorkLogger.get().debug(
                            TrackerLog.TAG,
                            tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                        )
                        tracker.startTracking()
                    }
                    listener.onStateChanged(tracker.currentState)
                }
            }
            // Suspends until the producer closes, then runs the close action built from the
            // tracking and this listener.
            ProducerAwait.awaitClose(producer, CloseAction(22, captured as ConstraintTracking, listener))
            Unit
        }
        // The view is held weakly. If it has been collected the branch returns null, otherwise it
        // renders on the captured context.
        10 -> {
            val capturer = input as ViewCapturer
            val view: View? = capturer.viewRef.get()
            if (view != null) capturer.renderer.render(captured as CoroutineContext, view) else null
        }
        // First runs a view task on the view dispatcher, then suspends until the capture callback
        // resumes the cancellable continuation with a bitmap or null.
        11 -> {
            val view = captured as View
            val task = input as SnapshotTask
            val state: SnapshotConfig = task.config

            val deferred: Dispatcher = task.dispatchers.viewDispatcher()
            CoroutineBuilders.withContext(deferred, ViewTaskLambda(view, null, 1))

            val bitmap: Bitmap? = suspendCoroutineUninterceptedOrReturn { continuation ->
                val cancellable = CancellableTask<Bitmap?>(1, continuation.intercepted())
                cancellable.initCancellability()
                com.bumptech.glide.e_2.f(view, task.captureTarget, state.bitmapConfig, ResumeCallback(cancellable, 28))
                cancellable.invokeOnCancellation(CancelHandlers.ignore)
                // getResult either returns a value already delivered or suspends until the
                // callback resumes it.
                cancellable.getResult()
            }
            if (bitmap != null) {
                val desiredPx = state.baseSize
                val maxSize = state.maxSize.toFloat()
                // The factor is clamped at zero so the pixel limit is never negative.
                val samplingFactor = BitmapUtils.scaledSize(desiredPx, maxSize, maxSize / Math.max(view.width, view.height))
                val samplingPx = samplingFactor.coerceAtLeast(0f).toInt()
                try {
                    if (bitmap.width > samplingPx || bitmap.height > samplingPx) {
                        // Uses the smaller ratio to keep the aspect ratio. For example, a limit of
                        // 500 with a 1000x800 bitmap gives min(0.5, 0.625) = 0.5, so the result is
                        // 500x400.
                        val scaleFactor = Math.min(samplingPx.toFloat() / bitmap.width.toFloat(), samplingPx.toFloat() / bitmap.height.toFloat())
                        val scaledBmp = Bitmap.createScaledBitmap(bitmap, (bitmap.width.toFloat() * scaleFactor).toInt(), (bitmap.height.toFloat() * scaleFactor).toInt(), true)
                        // createScaledBitmap can return its source when the size is unchanged, so
                        // the source is recycled only when a new bitmap was made.
                        if (scaledBmp != bitmap) {
                            BitmapUtils.recycle(bitmap)
                        }
                        scaledBmp
                    } else {
                        bitmap
                    }
                } catch (ignored: Throwable) {
                    bitmap
                }
            } else {
                null
            }
        }
        12 -> {
            // A cache manager that is not initialised gives a failure Result instead of throwing.
            val manager: DataProcessor? = (input as MediaPreloader).cacheManager.value
            if (manager == null) {
                Result.failure<Any?>(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
            } else {
                manager.process((captured as FileRequest).files)
            }
        }
        else -> {
            // Any other arity loads a VAST ad in two steps. It first resolves the video URL from
            // the markup, then downloads it and pairs the local URI with the request.
            val loader = captured as VastVideoLoader
            val context: Context? = loader.contextRef.get()
            // The context is held weakly. Once it is gone the load fails before any request is
            // made.
            val request: Result<Pair<String, VastRequest>> = if (context == null) {
                Result.failure(Exception("Context is detached"))
            } else {
                try {
                    val builder = VastRequest()
                    builder.cacheControl = CacheControl.Stream
                    builder.loadVideo(context, loader.adMarkup, null)
                    val ad: VastAd? = builder.vastAd
                    // A null ad, a null media entry or an empty URL all produce the same empty-URL
                    // failure.
                    val url = ad?.c?.url?.takeIf { it.isNotEmpty() }
                    if (url != null) {
                        Result.success(Pair(url, builder))
                    } else {
                        Result.failure(Exception("Vast video url is empty"))
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while loading are logged; an empty URL is returned as
                    // a failure without logging.
                    VastLog.error(e)
                    Result.failure(e)
                }
            }
            val prepared = request.getOrNull()
            if (prepared == null) {
                // The first step's failure is passed on, and Unknown error is used only if no
                // exception is attached.
                Result.failure<Pair<Uri, VastRequest>>(request.exceptionOrNull() ?: Exception("Unknown error"))
            } else {
                val downloaded = VideoDownloader(
                    loader.downloadConfig,
                    loader.downloadClient,
                    DownloadListener(),
                    prepared.first,
                    loader.downloadOptions
                ).download()
                // A successful download returns the local URI with the prepared request, and a
                // failed one passes on its error.
                val uri: Uri? = downloaded.getOrNull()
                if (uri != null) {
                    Result.success(Pair(uri, prepared.second))
                } else {
                    Result.failure(downloaded.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }
    }
}
