/*
 * Stores three untyped values and an integer selector, then runs one of many unrelated jobs when
 * executed: refreshing a player's queue tracker, showing drama notifications, querying billing
 * history through reflection, handling HTTP upload, redirect and failure callbacks, recording a
 * non-fatal crash event, updating the local drama database, syncing a surface draw, and refreshing
 * a rankings list. run switches on kind and casts first, second and third back to the types that
 * branch expects. A caller must put each value in the slot its branch reads, or run throws
 * ClassCastException. Database branches do their work on the calling thread and post the result to
 * the main thread.
 */
package app.dispatch5

import adapters.Binding
import altevents.AltEventCollector
import altplayer.AltPeriodInfo
import altplayer.AltPlaybackEngine
import altplayer.AltPlayerCore
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.widget.Toast
import android.window.SurfaceSyncGroup
import billing.AutoPurchaseTracker
import billing.BillingClientBridge
import billing.BillingVersion
import billing.HistoryListenerHandler
import billing.LegacyBillingBridge
import billing.ModernBillingBridge
import billing.ParamsListenerHandler
import app.billing.ProductType
import billing.QueryTask
import billing.ReflectionHelper
import callbacks.SyncCallback
import checks.Ensure
import com.google.common.collect.ImmutableList as FrozenList
import com.google.common.collect.ImmutableList.Builder as ListBuilder
import com.applovin.impl.aa_2
import com.telterel.core.ui.presenter.DramaFavoritesPresenter
import com.telterel.core.ui.presenter.DramaHistoryPresenter
import com.telterel.core.ui.presenter.TelteRelListPresenter
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.to_2
import com.telrazo.presenters.DramaDetailsPresenter
import com.telrazo.presenters.DramaPlayPresenter
import common.AppState
import common.IndexedTask
import compat.SurfaceCompat
import crash.CrashGuard
import crashreport.ReportCore
import app.database.DramaDatabaseHelper
import engine.PlaybackEngine
import events.DeferredCall
import events.EventCollector
import alrolix.TelteRelListFragment as DramaListFragment
import history.HistoryUpdateTask
import holder.LoadInfo
import app.holder.ConnectionHolder as NotificationData
import holder.PeriodId
import httpstack.CallbackFailure
import httpstack.CallbackWrapper
import httpstack.FallbackRequest
import httpstack.ResponseDetails
import httpstack.UploadSink
import httpstack.UploadSinkBase
import httpstack.UploadTask
import intents.IntentProcessor
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URI
import java.util.Collections
import java.util.Random
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref
import listeners.ListenerWrapper
import logging.LogHelper
import app.feedback.MappingFunction as KeySelector
import media.PeriodKey
import app.model.DramaItem
import mvp.BasePresenter
import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager
import app.drama4.DramaNotificationHelper as DramaNotifier
import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo
import platform.PlatformInfo
import playback.PeriodInfo
import player.ComponentListener
import player.LoadResult
import player.PlayerCore
import player.PlayerEngine
import player.SourceHolder
import progress.WatchRecords
import queue.QueueTracker
import app.core6.ComponentHolder as RecommendedDrama
import render.FrameTask
import reportevents.EventMetadata
import storage.DatabaseFactory
import storage.FavoritesStore
import storage.HistoryStore
import support.MainThread
import surface.SurfaceSyncer
import app.core.DispatchRunnable3 as CountResultTask
import app.trace.TraceSection
import views.ShortsListView

/**
 * Runnable that runs one of several deferred tasks, chosen by [kind], over the
 * captured values [first], [second] and [third].
 */
class MultiTask : Runnable {
    /**
     * Selects the branch in run. The typed constructors fix it at 3, 11 or 12, and the generic
     * ones take it from the caller. Values with no branch of their own go to the rankings branch.
     */
    @JvmField
    val kind: Int

    /**
     * Nothing checks these slots when the object is built. A value of the wrong type fails only
     * later, at the cast in run.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(context: Context, notification: NotificationData, scene: String) {
        // The slot order matches branch 3: notification in first, scene in second, context in
        // third.
        kind = 3
        this.third = context
        this.first = notification
        this.second = scene
    }

    /**
     * The adapter argument is not kept. Branch 12 reads server parameters from first, the callback
     * from second and the context from third.
     */
    constructor(
        adapter: MintegralMediationAdapter,
        serverParameters: Map<*, *>,
        context: Context,
        callback: InitializationCompleteCallback,
    ) {
        kind = 12
        this.first = serverParameters
        this.third = context
        this.second = callback
    }

    /**
     * The context always goes to third, whatever its parameter position. Branches that read a
     * Context from third therefore work with values built here.
     */
    constructor(first: Any?, context: Context, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = context
        this.second = second
    }

    /**
     * Most general form. The caller must follow the slot order of the branch chosen by kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * third gets an empty map, but branch 11 never reads third. It builds its own empty key map.
     */
    constructor(reportCore: ReportCore, throwable: Throwable) {
        kind = 11
        val emptyMap = Collections.EMPTY_MAP
        this.first = reportCore
        this.second = throwable
        this.third = emptyMap
    }

    /**
     * Any kind without its own branch, negatives included, falls to the last branch, which casts
     * first to TelteRelListPresenter and throws ClassCastException for anything else.
     */
    override fun run() {
        when (kind) {
            // Each slot is cast to a nullable type, so a null slot is passed on unchanged and does
            // not throw.
            0 -> to_2.a(first as AdConfig.WebAssetCacheConfig?, second as to_2?, third as Context?)
            1 -> {
                // Replaces the tracked media period queue with the built list and updates the
                // playing, reading and current periods from it.
                val playerCore = first as PlayerCore
                val queueBuilder = second as ListBuilder<*>
                val readingPeriod = third as PeriodKey
                // The event collector is read from the player core and cast. Any other collector
                // type throws here.
                val collector = playerCore.eventCollector as EventCollector
                val queue = queueBuilder.build()
                val tracker = collector.queueTracker
                val player = collector.player
                // copyOf on a list that is already immutable may return the same instance. Either
                // way the tracker holds a list that cannot change.
                tracker.queue = FrozenList.copyOf(queue)
                // With an empty queue, the playing and reading periods keep their earlier values.
                // With a queue of [A, B], the playing period becomes A and the reading period
                // becomes the value from third.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodKey?
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is computed only when none is set. An existing one survives
                // this refresh even if the queue changed.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FrozenList<*>?,
                        tracker.playingPeriod as PeriodKey?,
                        tracker.period as PeriodInfo?,
                    )
                }
                // Timelines are refreshed last, so they see the queue and periods assigned above.
                tracker.updateTimelines((player as PlaybackEngine).currentTimeline())
            }
            2 -> {
                // Builds and shows a recommended drama notification, unless the app is in the
                // foreground.
                val scene = first as String
                val context = third as Context
                val shortsConfig = second as RecommendedDrama

                val dramaTitle = shortsConfig.primary as String?

                if (AppState.isForeground(false)) {
                    DramaNotifier.logger.debug("isForeground, cancel drama notification, scene: $scene")
                } else {
                    val random = Random()
                    val titleResIds = DramaNotifier.titleResIds
                    // The same random index picks both the title and the content resource.
                    // contentResIds needs at least as many entries as titleResIds, and titleResIds
                    // must not be empty, because nextInt(0) throws. With three titles, the index
                    // is 0, 1 or 2.
                    val randomIndex: Int = random.nextInt(titleResIds.size)

                    val dramaNotification_ = NotificationData(25, false)

                    // The drama title is the format argument for both strings. A null title is
                    // formatted as the text null.
                    dramaNotification_.title = context.getString(titleResIds[randomIndex], dramaTitle)
                    dramaNotification_.content = context.getString(DramaNotifier.contentResIds[randomIndex], dramaTitle)
                    dramaNotification_.dramaId = shortsConfig.secondary as String?
                    dramaNotification_.cover = shortsConfig.tertiary as Bitmap?

                    val showTime = System.currentTimeMillis()
                    // The show time is written before the notification is
                    // shown. apply() updates memory at once and writes to disk later.
                    val sharedPref_8 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    // Each editor is null-checked before use, so the timestamp write is skipped
                    // rather than failing.
                    val editor = sharedPref_8?.edit()
                    if (editor != null) {
                        editor.putLong("last_drama_notification_show_time", showTime)
                        editor.apply()
                    }

                    // The show time is already queued for saving before the notification is
                    // posted.
                    DramaNotifier.showDramaNotification(
                        context,
                        "from_local_recommended_drama_notification",
                        2,
                        dramaNotification_,
                        scene,
                    )

                    val sharedPref_9 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                    // The debug toast appears only when this flag has been set to true. A missing
                    // flag reads as false.
                    if (sharedPref_9 != null && sharedPref_9.getBoolean("show_toast_when_show_notification", false)) {
                        Toast.makeText(
                            context,
                            "scope: null, " + (shortsConfig.quaternary as String?),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }
            // Records the follow reminder time and count, then shows the follow drama notification
            // built by the caller.
            3 -> {
                val context = third as Context
                val notification = first as NotificationData
                val scene = second as String

                DramaNotifier.logger.debug(
                    "sendContinueToWatchNotification, dramaTitle: " + (notification.title as String?) +
                        ", shortsId: " + (notification.dramaId as String?) + ", scene: " + scene
                )
                // 记录推荐通知展示时间
                val showTime = System.currentTimeMillis()
                // Each preference write uses its own editor and apply(). All three writes are
                // queued before the notification is shown.
                val sharedPref_6 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                val editor1 = sharedPref_6?.edit()
                if (editor1 != null) {
                    editor1.putLong("last_drama_notification_show_time", showTime)
                    editor1.apply()
                }

                // 记录刷剧提醒次数
                val sharedPref_7 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                // A missing index reads as 0, so the first reminder stores 1. A stored 4 becomes
                // 5.
                val currentNotificationIndex =
                    if (sharedPref_7 != null) sharedPref_7.getInt("drama_reminder_notification_index", 0) else 0
                val incrementedNotificationIndex = currentNotificationIndex + 1

                val sharedPref_3 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                val editor2 = sharedPref_3?.edit()
                if (editor2 != null) {
                    editor2.putInt("drama_reminder_notification_index", incrementedNotificationIndex)
                    editor2.apply()
                }

                // 记录追剧提醒时间
                val followShowTime = System.currentTimeMillis()
                // The follow time comes from a second clock read, so it can be slightly later than
                // showTime.
                val sharedPref_4 = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE)
                val editor3 = sharedPref_4?.edit()
                if (editor3 != null) {
                    editor3.putLong("last_follow_drama_notification_show_time", followShowTime)
                    editor3.apply()
                }

                // Shown only after every preference update above has been applied in memory.
                DramaNotifier.showDramaNotification(context, "from_local_follow_drama_notification", 1, notification, scene)
            }
            4 -> {
                // The Ref is read when run executes, not when the task is built. A client assigned
                // to it after construction is the one queried.
                val clientRef = first as Ref.ObjectRef<*>
                val billingVersion = second as BillingVersion
                val context = third as Context
                // Does nothing while the guard blocks AutoPurchaseTracker. Any throwable from the
                // query goes to the guard instead of propagating.
                if (!CrashGuard.isBlocked(AutoPurchaseTracker::class.java)) {
                    try {
                        (clientRef.element as BillingClientBridge).queryPurchaseHistory(
                            ProductType.SUBS,
                            QueryTask(billingVersion, context, 1),
                        )
                    } catch (th: Throwable) {
                        CrashGuard.handle(AutoPurchaseTracker::class.java, th)
                    }
                }
            }
            5 -> {
                val bridge = first as LegacyBillingBridge
                val listenerClass = bridge.historyListenerClass
                val productType = second as ProductType
                val completionHandler = third as Runnable
                if (!CrashGuard.isBlocked(LegacyBillingBridge::class.java)) {
                    try {
                        // A dynamic proxy implements the billing library's history listener
                        // interface. Its calls go to HistoryListenerHandler, which holds the
                        // bridge, product type and completion runnable.
                        val newProxyInstance: Any = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            HistoryListenerHandler(bridge, productType, completionHandler),
                        )
                        val clientClass = bridge.clientClass
                        val method: Method = bridge.queryHistoryMethod
                        var billingClient: Any? = null
                        // Looking up the client has its own guard, keyed on the bridge instance.
                        // If it is blocked or fails, the client stays null and is still passed as
                        // the call receiver below.
                        if (!CrashGuard.isBlocked(bridge)) {
                            try {
                                billingClient = bridge.billingClient
                            } catch (th: Throwable) {
                                CrashGuard.handle(bridge, th)
                            }
                        }
                        // Invokes the history query reflectively with the product type code and
                        // the proxy listener.
                        ReflectionHelper.invokeMethod(clientClass, method, billingClient, productType.code, newProxyInstance)
                    } catch (th2: Throwable) {
                        CrashGuard.handle(LegacyBillingBridge::class.java, th2)
                    }
                }
            }
            6 -> {
                // Same as branch 5, except the query takes a parameters object built by reflection
                // instead of a raw type code.
                val bridge = first as ModernBillingBridge
                val listenerClass = bridge.historyListenerClass
                val productType = second as ProductType
                val completionHandler = third as Runnable
                if (!CrashGuard.isBlocked(ModernBillingBridge::class.java)) {
                    try {
                        val newProxyInstance: Any = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ParamsListenerHandler(bridge, arrayOf<Any>(productType, completionHandler)),
                        )
                        val clientClass = bridge.clientClass
                        val method: Method = bridge.queryHistoryMethod
                        // Looking up the client falls back to null when the bridge is blocked or
                        // the getter throws.
                        val billingClient: Any? = if (!CrashGuard.isBlocked(bridge)) {
                            try {
                                bridge.billingClient
                            } catch (th: Throwable) {
                                CrashGuard.handle(bridge, th)
                                null
                            }
                        } else {
                            null
                        }
                        val paramsBuilderClass = bridge.paramsBuilderClass
                        // Built in three reflective steps: a static newBuilder with a null
                        // receiver, setting the product type, then build. A failure in any step
                        // leaves queryParams null, and the query still runs with it.
                        var queryParams: Any? = null
                        if (!CrashGuard.isBlocked(bridge)) {
                            try {
                                val builder = ReflectionHelper.invokeMethod(bridge.paramsClass, bridge.newBuilderMethod, null)
                                val typedBuilder = ReflectionHelper.invokeMethod(
                                    paramsBuilderClass,
                                    bridge.setProductTypeMethod,
                                    builder,
                                    productType.code,
                                )
                                queryParams = ReflectionHelper.invokeMethod(paramsBuilderClass, bridge.buildMethod, typedBuilder)
                            } catch (th: Throwable) {
                                CrashGuard.handle(bridge, th)
                            }
                        }
                        // The proxy's handler receives the product type and completion runnable as
                        // an argument array.
                        ReflectionHelper.invokeMethod(clientClass, method, billingClient, queryParams, newProxyInstance)
                    } catch (th2: Throwable) {
                        CrashGuard.handle(ModernBillingBridge::class.java, th2)
                    }
                }
            }
            7 -> {
                // Sends one analytics event for a media load through the engine's analytics
                // dispatcher.
                val wrapper = first as ListenerWrapper
                val mediaInfo = second as androidx.media3.common.b_2
                val loadResult = third as LoadResult
                val listener = wrapper.listener as ComponentListener
                val deviceDescription = PlatformInfo.description
                val playerEngine = listener.engine
                val stateFlags = PlayerEngine.stateFlags
                val dispatcher = playerEngine.analyticsDispatcher

                // One stamp is used both for the event and inside its payload, so they stay tied
                // together.
                val eventStamp = dispatcher.createEventStamp()
                dispatcher.sendEvent(
                    eventStamp,
                    1017,
                    androidx.media3.exoplayer.source.p_2(eventStamp, mediaInfo, loadResult),
                )
            }
            8 -> {
                // Runs an upload data callback inside a named trace section.
                val sink = first as UploadSinkBase
                val str = second as String
                val uploadTask = third as UploadTask
                // The section opened here is closed by Trace.endSection on both the normal path
                // and the exception path.
                TraceSection.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor $str running callback")
                try {
                    val request = (sink as UploadSink).request
                    // An exception from the upload task does not propagate. It fails the request
                    // with a CallbackFailure instead. Only an error from getting the request
                    // reaches the outer catch.
                    try {
                        uploadTask.run()
                    } catch (th: Throwable) {
                        request.fail(CallbackFailure("Exception received from UploadDataProvider", th))
                    }
                } catch (th2: Throwable) {
                    // If closing the trace section also fails, that error is added as suppressed,
                    // so the original throwable is the one rethrown.
                    try {
                        Trace.endSection()
                    } catch (suppressed: Throwable) {
                        th2.addSuppressed(suppressed)
                    }
                    throw th2
                }
                Trace.endSection()
            }
            9 -> {
                // Follows a redirect: resolves the location, records it, then moves the request to
                // its next state.
                val request = first as FallbackRequest
                val location = second as String
                val details = third as ResponseDetails

                // A relative location such as ../x resolves against the current URL's path, and an
                // absolute location replaces it. A malformed current URL makes URI.create throw
                // IllegalArgumentException.
                val uri = URI.create(request.currentUrl).resolve(location).toString()
                // The resolved URL is stored as pending and appended to the chain before the state
                // transition uses it.
                request.pendingRedirectUrl = uri
                request.urlChain.add(uri) // 添加到重定向列表中

                // The IndexedTask carries the request and response details into whatever
                // transitionStates schedules.
                request.transitionStates(2, 3, IndexedTask(4, request, details))
            }
            10 -> {
                // Delivers a failure to the user callback, then schedules metrics reporting and
                // releases the request's active count.
                val callbackWrapper = first as CallbackWrapper
                val urlResponseInfo = second as UrlResponseInfo?
                val cronetException = third as CronetException?
                val request = callbackWrapper.request
                // An exception from onFailed is reported and swallowed, so the metrics call and
                // the counter decrement below still happen.
                try {
                    callbackWrapper.callback.onFailed(request, urlResponseInfo, cronetException)
                } catch (e: Exception) {
                    FallbackRequest.reportCallbackError(request, "onFailed", e)
                }
                callbackWrapper.request.runOnExecutor(DeferredCall(callbackWrapper, 15), "maybeReportMetrics")
                // The decrement runs once per failure delivered here, after metrics reporting has
                // been scheduled.
                request.engine.activeRequests.decrementAndGet()
            }
            11 -> {
                // Writes a non-fatal error event for the open crash-report session.
                val reportCore = first as ReportCore
                val throwable = second as Throwable
                val customKeys: Map<String, String> = Collections.emptyMap()
                val controller = reportCore.controller
                val thread = Thread.currentThread()
                val currentTime = System.currentTimeMillis()
                val exceptionHandler = controller.exceptionHandler
                // Skipped while the exception handler is already handling an exception. A missing
                // handler lets the write go ahead.
                if (exceptionHandler == null || !exceptionHandler.handling.get()) {
                    // Milliseconds become whole seconds. For example, 1500 becomes 1.
                    val timestampSeconds = currentTime / 1000L

                    val sessionId = controller.currentSessionId()
                    // With no open session, only a warning is logged and nothing is persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val eventMetadata = EventMetadata(sessionId, timestampSeconds, customKeys)
                        val sessionWriter = controller.sessionWriter
                        val message = "Persisting non-fatal event for session $sessionId"
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // Stored with the type error and the flag false, for the current thread.
                        sessionWriter.persistEvent(throwable, thread, "error", eventMetadata, false)
                    }
                }
            }
            12 -> {
                // Initializes the ad SDK, wrapping the context and callback in a Binding that
                // receives the completion.
                @Suppress("UNCHECKED_CAST")
                val serverParameters = first as Map<String, String>?
                val context = third as Context?
                val callback = second as InitializationCompleteCallback?
                MintegralMediationAdapter.d.init(serverParameters, context, Binding(context, callback))
            }
            // The completion source is completed in finally, even if processing throws. The
            // exception then still propagates. setResult throws if the source was already
            // completed.
            13 -> {
                val intentProcessor = first as IntentProcessor
                val intent = second as Intent?
                @Suppress("UNCHECKED_CAST")
                val completionSource = third as TaskCompletionSource<Any?>
                try {
                    intentProcessor.process(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }
            14 -> {
                // Checks the favorite state on the calling thread and posts the boolean to the
                // main thread for the presenter.
                val presenter_ = first as DramaDetailsPresenter
                val context_ = third as Context
                val dramaId = second as String?

                val isFavorite = FavoritesStore(context_).isFavorite(dramaId)

                MainThread.post(aa_2(8, presenter_, isFavorite))
            }
            15 -> {
                // Chooses which episode to start from the saved play progress, then posts it to
                // the presenter on the main thread.
                val presenter_ = first as DramaPlayPresenter
                val context_ = third as Context
                val drama = second as DramaItem
                val presenterLogger = DramaPlayPresenter.LOG
                var episodeNumber = 0
                val helper: SQLiteOpenHelper = DatabaseFactory.helperFor(context_.applicationContext)
                context_.applicationContext
                val dramaId = drama.dramaId
                // 查询剧集播放进度表
                val cursor: Cursor = helper.readableDatabase.query(
                    "play_progress",
                    null,
                    "drama_id = ? ",
                    arrayOf(dramaId),
                    null,
                    null,
                    null,
                )
                // The cursor is closed in finally, so it is released even if the column lookup
                // throws.
                try {
                    if (cursor.moveToFirst()) {
                        episodeNumber = cursor.getInt(cursor.getColumnIndexOrThrow("ep_number"))
                    }
                } finally {
                    cursor.close()
                }
                // Zero or negative stored numbers also start at episode 1.
                if (episodeNumber <= 0) {
                    episodeNumber = 1
                }
                // A finished last episode starts over from the first one
                val startEpisode =
                    if (drama.totalEpisodes != episodeNumber ||
                        !WatchRecords.get(context_).isCompleted(episodeNumber, drama.dramaId)
                    ) {
                        // With 10 total episodes: a stored 10 that is marked completed starts at
                        // 1, a stored 10 not completed starts at 10, and a stored 7 starts at 7.
                        episodeNumber
                    } else {
                        1
                    }

                MainThread.post(androidx.browser.customtabs.u_2(presenter_, drama, startEpisode, 20))
            }
            16 -> {
                // Adds the view's root surface to a new sync group, runs the frame task, then
                // applies a transaction on the next draw.
                val surfaceSyncer = first as SurfaceSyncer
                val surfaceView = second as SurfaceView
                val frameTask = third as FrameTask

                // Without an attached root surface control, nothing happens and the frame task
                // does not run.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val surfaceSyncGroup: SurfaceSyncGroup = com.unity3d.ads.core.domain.attribution.a_2.j()
                    surfaceSyncer.syncGroup = surfaceSyncGroup
                    // Ensure.isTrue checks that adding the root surface to the group succeeded.
                    Ensure.isTrue(surfaceSyncGroup.add(rootSurfaceControl, SyncCallback(9)))
                    // The frame task runs after the root is in the sync group, so its changes are
                    // synced with that surface.
                    frameTask.run()
                    SurfaceCompat.applyTransactionOnDraw(rootSurfaceControl, com.ss.ttm.player.b_2.m())
                }
            }
            17 -> {
                // Mirrors branch 1 for the alternate player types, with the same queue and period
                // rules.
                val playerCore = first as AltPlayerCore
                val queueBuilder = second as ListBuilder<*>
                val readingPeriod = third as PeriodId

                val collector = playerCore.collector
                val queue = queueBuilder.build()
                val tracker = collector.queueTracker
                val player = collector.player
                tracker.queue = FrozenList.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as PeriodId?
                    tracker.readingPeriod = readingPeriod
                }
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentAltPeriod(
                        player,
                        tracker.queue as FrozenList<*>?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as AltPeriodInfo?,
                    )
                }
                tracker.updateAltTimelines((player as AltPlaybackEngine).currentTimeline())
            }
            18 -> {
                // Forwards a load event to the alternate event collector, taking the index and
                // period from the pair.
                val binding = first as Binding
                val pair = second as Pair<*, *>
                val loadInfo = third as LoadInfo?

                val eventCollector = (binding.target as SourceHolder).collector as AltEventCollector

                // Both parts of the pair are cast to nullable types, so null entries pass through.
                eventCollector.dispatchLoad(pair.first as Int?, pair.second as PeriodId?, loadInfo)
            }
            19 -> BaseViewabilityManager.a(first as BaseViewabilityManager?, second as Application?, third as String?)
            20 -> {
                // Deletes the chosen favorites in one transaction and posts the count to the
                // presenter on the main thread.
                val dramaFavoritesPresenter_ = first as DramaFavoritesPresenter
                val context_ = third as Context
                @Suppress("UNCHECKED_CAST")
                val favorites: Collection<Any?> = second as ArrayList<Any?>
                val presenterLogger = DramaFavoritesPresenter.LOG
                val favoritesStore: androidx.recyclerview.widget.x_2 = FavoritesStore(context_)
                // KeySelector(15) maps each favorite to the drama id used in the delete below.
                val dramaIds = favorites.stream().map(KeySelector(15)).collect(Collectors.toList())
                val writableDatabase: SQLiteDatabase = (favoritesStore.b as DramaDatabaseHelper).writableDatabase
                // Stays -1 if any delete throws. On success it becomes the number of ids
                // requested, not the number of rows removed. Three ids with one already gone still
                // report 3.
                var deletedCount = -1
                // Inside one transaction, either every delete commits or none does. endTransaction
                // in finally ends it on both paths.
                writableDatabase.beginTransaction()
                try {
                    for (dramaId in dramaIds) {
                        writableDatabase.delete("drama_favorites", "drama_id = ? ", arrayOf(dramaId as String?))
                    }
                    writableDatabase.setTransactionSuccessful()
                    deletedCount = dramaIds.size
                } catch (e: Exception) {
                    FavoritesStore.logger.error(null, e)
                } finally {
                    writableDatabase.endTransaction()
                }
                MainThread.post(CountResultTask(dramaFavoritesPresenter_, deletedCount, 28))
            }
            21 -> {
                // Marks a history entry as deleted by setting the deleted column to 1 instead of
                // removing the row, then posts a refresh to the presenter.
                val presenter_ = first as DramaHistoryPresenter
                val context_ = third as Context
                val whereArgs = arrayOfNulls<String>(1)
                val dramaIdStr = second as String?
                whereArgs[0] = dramaIdStr
                val presenterLogger = DramaHistoryPresenter.LOG
                val writableDatabase: SQLiteDatabase =
                    (HistoryStore(context_).b as DramaDatabaseHelper).writableDatabase
                val values = ContentValues()
                values.put("deleted", 1)
                values.put("drama_id", dramaIdStr)
                // The number of updated rows is ignored. The refresh is posted even when no row
                // matched.
                writableDatabase.update("drama_history", values, "drama_id = ? ", whereArgs)
                MainThread.post(HistoryUpdateTask(presenter_, 1))
            }
            else -> {
                // Applies rankings results to the list view, if that view is still attached and
                // has a context.
                val telteRelListPresenter_: BasePresenter<*> = first as TelteRelListPresenter
                @Suppress("UNCHECKED_CAST")
                val mostTrendingList = second as List<DramaItem>
                @Suppress("UNCHECKED_CAST")
                val topRatedList = third as List<DramaItem>
                val presenterLogger = TelteRelListPresenter.LOG

                val shortsListView = telteRelListPresenter_.view as ShortsListView?
                if (shortsListView != null && shortsListView.getContext() != null) {
                    // Data is applied only when both lists are non-empty. Otherwise the view gets
                    // showRequestResult(true).
                    if (mostTrendingList.isNotEmpty() && topRatedList.isNotEmpty()) {
                        val alroLixFragment_ = shortsListView as DramaListFragment
                        val fragmentLogger = DramaListFragment.LOG
                        val builder = StringBuilder("onRequestRankingsSuccess, mostTrendingList size: ")
                            .append(mostTrendingList.size).append(", topRatedList: ").append(topRatedList.size)
                            .append(", mCurrGroup id: ")
                        val loggedGroup = alroLixFragment_.currentGroup
                        LogHelper.appendAndLog(
                            builder,
                            if (loggedGroup == null) "null" else loggedGroup.info.getGroupId(),
                            fragmentLogger,
                        )
                        val currentGroup = alroLixFragment_.currentGroup
                        // Data is refreshed only when no group is selected or the selected group's
                        // status is 3. Any other status just logs.
                        if (currentGroup != null && currentGroup.info.status != 3) {
                            fragmentLogger.debug("currently rankings is not selected, shouldn't refresh data")
                        } else {
                            // Both lists are non-empty here, so the argument is always false.
                            alroLixFragment_.showRequestResult(!mostTrendingList.isNotEmpty() && !topRatedList.isNotEmpty())
                            val rankingsAdapter = alroLixFragment_.dramaAdapter
                            // The adapter's pending data, layout and ad fields are reset before
                            // the new lists are set. notifyDataSetChanged then redraws everything.
                            rankingsAdapter.pendingData = null
                            rankingsAdapter.pendingState = null
                            rankingsAdapter.spanCount = 0
                            rankingsAdapter.showCategory = false
                            rankingsAdapter.adPosition = -1
                            rankingsAdapter.adCount = 0
                            rankingsAdapter.dataList = mostTrendingList
                            rankingsAdapter.slidesList = topRatedList
                            rankingsAdapter.notifyDataSetChanged()
                        }
                    } else {
                        (shortsListView as DramaListFragment).showRequestResult(true)
                    }
                }
            }
        }
    }
}
