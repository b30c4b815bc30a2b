/*
 * Packs unrelated roles into one class: a constructor fills seven untyped slots, and methods read
 * them back with casts according to kind. For crash reporting, the Context constructor lays out
 * report directories, kind 11 holds custom keys, internal keys and rollouts, and
 * createReportingCoordinator builds a kind 9 instance. That instance's persistEvent captures and
 * stores an event, and its enqueueReports later loads stored reports and queues them. Other roles
 * load native ad assets (kind 13), pass a network auction result to a weakly held listener at most
 * once (kind 5), launch a store install sheet (kind 1), and filter and run event tasks (kind 10).
 * The RSA builders check CRT parameters held in the slots, and get() builds service objects from
 * providers in the slots; each method works only on an instance whose slots hold the types it
 * casts to.
 */
package app.tasks2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import animation.AnimationEventInterceptor
import appcore.AppInstance
import auction.AuctionListener
import bindings.AppProvider
import app.task3.CacheFactory
import com.explorestack.protobuf.openrtb.Response
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.o
import comparators.IndexedComparator
import componentproviders.ComponentProvider
import components.ComponentSet
import configdata.ConfigCache
import configdata.ConfigSource
import configs.RemoteConfigProvider
import continuations.ReportSentContinuation
import core.RuntimeParts
import coroutines.ScopeLaunchers
import coroutines.TaskScope
import crash.CrashSettingsSource
import crash.EventDataCapture
import crash.HashUtils
import crash.IdManager
import crash.ReportWithSession
import crashkeys.KeysStore
import crashmeta.EventContext
import crashmeta.KeyValueMap
import crashmeta.KeyValueWriter
import crashmeta.LogStore
import crashmeta.RolloutAssignment
import crashmeta.RolloutAssignmentData
import crashmeta.SessionLogs
import crashmodel.CrashEvent
import crashmodel.CrashEventBuilder
import crashmodel.CrashEventData
import crashmodel.CustomAttribute
import crashmodel.EventApp
import crashmodel.EventExecution
import crashmodel.EventLog
import crashmodel.EventThread
import crashmodel.ProcessDetailsImpl
import crashmodel.RolloutBuilder
import crashmodel.RolloutVariant
import crashmodel.RolloutsList
import db.EventData
import db.LineNumbers
import delivery.ReportQueue
import delivery.ReportSender
import destinations.ReportDestination
import di.CachedProvider
import di.ProvidedFactory
import dispatchers.DispatcherProvider
import encoding.PayloadEncoding
import errors.LoadError
import eventing.CallbackProcessor
import events.EventTaskParams
import events.EventTaskType
import events.EventType
import executors.DispatcherSet
import factories.ContextFactory
import functions.IndexedProvider
import handlers.IndexedHandler
import helpers.BundleIdExtractor
import helpers.StateGroupEventInterceptor
import imageloading.ImageLoadTask
import images.ImageLoadedCallback
import inject.InstanceProvider
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequestParameters
import io.bidmachine.AdResponse
import io.bidmachine.ImageData
import io.bidmachine.MediaAssetType
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.UrlProvider
import io.bidmachine.a3_2
import io.bidmachine.g_2
import io.bidmachine.w1_2
import io.bidmachine.y1_2
import io.bidmachine.z1_2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import lambdas.DualProvider
import lazyinject.DelegateProvider
import logging.DebugLog
import model.SharedRecord
import monitor.MonitorConfig
import monitor.MonitorContext
import monitor.ReportType
import nativeassets.AssetsLoader
import nativeassets.AssetsValidator
import nativeassets.ErrorLog
import nativeassets.IoUtils
import nativedata.NativeData
import nativedata.NativeMediaData
import nativedata.NativeRequestParams
import netcore.ContentLoader
import netcore.NetworkRegistry
import app.ads.loader.HttpMethod
import network.NetworkRequest
import network.RequestDefaults
import network.RequestMode
import org.json.JSONObject
import perf.PerformanceComponent
import perfconfig.PerfConfigProvider
import perfsettings.PerfSettings
import permissions.PermissionCallback
import platform.RuntimeInfo
import platformdeps.DeviceInfo
import playback.PlaybackHost
import app.reporting.ReportDispatcher
import requests.PermissionResponseListener
import rollouts.RolloutsState
import rsa.RsaSignaturePrivateKey
import rsa.RsaSignaturePublicKey
import rsa.RsaSsaPrivateKey
import rsa.RsaSsaPublicKey
import runnables.IndexedRunnable
import scopes.ProcessorScope
import secrets.SecretNumber
import serialization.ReportJson
import session.SessionIdSource
import session.SessionPublisher
import session.SessionReporter
import session.SessionService
import session.SessionSettingsSource
import session.SessionStore
import sessionsupport.SessionManagerProvider
import settings.SettingsController
import settings.SettingsRepository
import sinks.DataSink
import sources.DataSource
import stategroups.StateGroupStore
import storage.SettingsStorage
import suppliers.ComponentSupplier
import text.TextUtil
import time.TimeSource
import tokens.TokenSource
import transport.TransportHub
import uicomponents.UiComponent
import util.Throwables
import workers.CrashWorkers
import writers.IndexedTask
import strings.StringConcat

/**
 * Shared holder whose seven slots mean different things depending on [kind];
 * each constructor sets up the slots for one kind.
 */
class TaskList : AssetsLoader, AssetsValidator, ProvidedFactory, AuctionListener, InstanceProvider {
    /**
     * Fixed at construction. The dedicated constructors use 0, 1, 5, 8, 10, 11 and 13, and the
     * general constructor takes any value. get() builds different objects for 6, 7 and every other
     * value. No method checks this field; each just casts the slots it needs.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on kind: process name for kind 0, preferred bundle id for kind 1, name
     * passed to a3_2 for kind 5, source name for kind 10, key name for kind 11, event capture for
     * kind 9, public key for the key builders, and the assets holder for kind 13.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Files directory for kind 0 (used by deleteCrashlyticsFile), request parameters for kind 13,
     * installer for kind 1, name used for the auction URL for kind 5, state group interceptor for
     * kind 10, KeyValueWriter for kind 11, ReportStore for kind 9, and private exponent for the
     * key builders.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Crash root directory for kind 0, AdProcessCallback for kind 13, bundle id extractor for kind
     * 1, ad request for kind 5, animation interceptor for kind 10, CrashWorkers for kind 11,
     * ReportSender for kind 9, and prime p for the key builders.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Open-sessions directory for kind 0 (read by resolveFile), NativeData for kind 13, outcome
     * for kind 1, NetworkAdUnitManager for kind 5, CallbackProcessor for kind 10, custom-keys
     * store for kind 11, SessionLogs for kind 9, and prime q for the key builders.
     */
    @JvmField
    var quaternary: Any? = null
    /**
     * Reports directory for kind 0, NativeMediaData for kind 13, config read by autoLaunchStore
     * for kind 1, weak listener reference for kind 5, coroutine scope for kind 10, internal-keys
     * store for kind 11, the kind 11 metadata holder for kind 9, and dP for the key builders.
     */
    @JvmField
    var quinary: Any? = null
    /**
     * Priority-reports directory for kind 0, lazy content loader for kind 13, recorder for kind 1,
     * handed-out flag for kind 5, dispatchers for kind 10, RolloutsState for kind 11, IdManager
     * for kind 9, and dQ for the key builders.
     */
    @JvmField
    var senary: Any? = null
    /**
     * Native-reports directory for kind 0, pending image loads for kind 13, released flag for kind
     * 5, event map for kind 10, a marked reference for kind 11, CrashWorkers for kind 9, and CRT
     * coefficient qInv for the key builders.
     */
    @JvmField
    var septenary: Any? = null

    /**
     * Leaves all seven slots null; they can be filled later through the public fields.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the arguments in slot order, with kind last. createReportingCoordinator uses it with
     * kind 9. For kinds 6 and 7, and any other kind that get() serves, get() expects a provider in
     * every slot, which this constructor can supply.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        quinary: Any?,
        senary: Any?,
        septenary: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.senary = senary
        this.septenary = septenary
    }

    // Native ad asset loading: pending image loads are kept in septenary.
    constructor(
        context: Context,
        assetsHolder: Any,
        adRequestParameters: NativeRequestParams,
        callback: AdProcessCallback,
        nativeData: NativeData,
        nativeMediaData: NativeMediaData,
    ) {
        // The loader in senary is lazy, so ContextFactory(context, 4) only runs when
        // loadRemoteImage queues the first remote image. A copy-on-write list allows adds and
        // reads from different threads without locking.
        kind = 13
        primary = assetsHolder
        secondary = adRequestParameters
        tertiary = callback
        quaternary = nativeData
        quinary = nativeMediaData
        senary = lazy(ContextFactory(context, 4))
        septenary = CopyOnWriteArrayList<Any?>()
    }

    // Inline install launcher.
    constructor(
        installer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2,
        primaryName: String?,
        bundleExtractor: BundleIdExtractor,
        outcome: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.c_2?,
        extra: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.b_2?,
        recorder: com.moloco.sdk.acm.recorder.b_2?,
    ) {
        // primary holds the bundle id that launchInlineInstall tries first. The AtomicBoolean in
        // septenary starts false.
        kind = 1
        secondary = installer
        primary = primaryName
        tertiary = bundleExtractor
        quaternary = outcome
        quinary = extra
        senary = recorder
        septenary = AtomicBoolean(false)
    }

    // Network auction callback: the listener is held weakly and handed out at most once.
    constructor(
        cName: String?,
        cNameDup: String?,
        request: AdRequestParameters?,
        manager: NetworkAdUnitManager?,
        listener: g_2?,
    ) {
        // On every callback, primary is passed to a3_2.b().d, and secondary sets the auction URL
        // in onSuccess. The weak reference lets the listener be collected while the auction runs.
        // senary records that the listener was handed out, and septenary records that the callback
        // was released; both start false.
        kind = 5
        primary = cName
        secondary = cNameDup
        tertiary = request
        quaternary = manager
        quinary = WeakReference(listener)
        senary = AtomicBoolean(false)
        septenary = AtomicBoolean(false)
    }

    // Event task dispatcher.
    constructor(
        sourceName: String,
        stateGroupEventInterceptor: StateGroupEventInterceptor,
        animationEventInterceptor: AnimationEventInterceptor,
        callbackProcessor: CallbackProcessor,
        coroutineScope: ProcessorScope,
        coroutineDispatchers: DispatcherProvider,
        map: Map<*, *>?,
    ) {
        // With a null map, septenary starts as an empty EnumMap keyed by EventType, which iterates
        // in the enum's declaration order.
        kind = 10
        primary = sourceName
        secondary = stateGroupEventInterceptor
        tertiary = animationEventInterceptor
        quaternary = callbackProcessor
        quinary = coroutineScope
        senary = coroutineDispatchers
        septenary = map ?: EnumMap<EventType, Any?>(EventType::class.java)
    }

    // Crashlytics file layout rooted in the app's files directory.
    constructor(context: Context) {
        kind = 0
        // The process name decides the directory, so each process of the app gets its own tree.
        val processName = (RuntimeInfo.processDetails.currentProcess(context) as ProcessDetailsImpl).processName
        primary = processName
        val filesDir = context.filesDir
        secondary = filesDir
        // Letters, digits and dots are kept and every other character becomes an underscore; names
        // over 40 characters are hashed instead. Example: process "com.example.app:sync" gives
        // ".crashlytics.v3/com.example.app_sync" under filesDir. An empty process name uses one
        // fixed directory name.
        val dirName = if (!processName.isEmpty()) {
            StringBuilder(".crashlytics.v3").append(File.separator)
                .append(
                    if (processName.length > 40) HashUtils.hash(processName)
                    else processName.replace(Regex("[^a-zA-Z0-9.]"), "_")
                ).toString()
        } else {
            ".com.google.firebase.crashlytics.files.v1"
        }
        // Each directory is created before its slot is set, and a plain file in its place is
        // replaced. If creation fails, ensureDirectory only logs, so the stored path may still be
        // missing.
        val root = File(filesDir, dirName)
        ensureDirectory(root)
        tertiary = root
        val openSessions = File(root, "open-sessions")
        ensureDirectory(openSessions)
        quaternary = openSessions
        val reports = File(root, "reports")
        ensureDirectory(reports)
        quinary = reports
        val priorityReports = File(root, "priority-reports")
        ensureDirectory(priorityReports)
        senary = priorityReports
        val nativeReports = File(root, "native-reports")
        ensureDirectory(nativeReports)
        septenary = nativeReports
    }

    // Crash metadata: custom keys, internal keys and rollouts.
    constructor(name: String?, owner: TaskList?, listener: CrashWorkers?) {
        // Both key stores get this instance as owner, which is how markDirty reaches the
        // CrashWorkers in tertiary. The store created with true goes to quinary and supplies the
        // internal attributes in addLogsAndCustomKeys. The marked reference in septenary starts as
        // null and unmarked.
        kind = 11
        quaternary = KeysStore(this, false)
        quinary = KeysStore(this, true)
        senary = RolloutsState()
        septenary = AtomicMarkableReference<Any?>(null, false)
        primary = name
        secondary = KeyValueWriter(owner)
        tertiary = listener
    }

    constructor(
        firstSource: DataSource?,
        secondSource: DataSource?,
        thirdSource: DataSource?,
        fourthSource: DataSource?,
        firstSink: DataSink?,
        secondSink: DataSink?,
    ) {
        // The cache is created first, with 150 and an IndexedProvider bound to this instance. The
        // four sources and two sinks then fill the remaining slots in argument order.
        kind = 8
        septenary = CacheFactory.create(150, IndexedProvider(this, 28))
        primary = firstSource
        secondary = secondSource
        tertiary = thirdSource
        quaternary = fourthSource
        quinary = firstSink
        senary = secondSink
    }

    /**
     * Builds a new object on each call by calling get() on the provider in every slot, in slot
     * order. Kind 6 gives a SessionService, kind 7 a ComponentSet, and any other kind a
     * PerformanceComponent. A slot holding a different provider type fails at its cast before
     * anything is built.
     */
    override fun get(): Any? {
        when (kind) {
            6 -> {
                val settings = (primary as InstanceProvider).get() as SettingsRepository
                val idSource = (secondary as InstanceProvider).get() as SessionIdSource
                val store = (tertiary as InstanceProvider).get() as SessionStore
                val reporter = (quaternary as InstanceProvider).get() as SessionReporter
                val dispatchers = (quinary as InstanceProvider).get() as DispatcherSet
                val publisher = (senary as CachedProvider).get() as SessionPublisher
                val context = (septenary as InstanceProvider).get() as CoroutineContext
                return SessionService(settings, idSource, store, reporter, dispatchers, publisher, context)
            }
            7 -> {
                val context = (primary as InstanceProvider).get() as Context
                val deviceInfo = (secondary as InstanceProvider).get() as DeviceInfo
                val configSource = (tertiary as InstanceProvider).get() as ConfigSource
                val sessionSettings = (quaternary as DelegateProvider).get() as SessionSettingsSource
                val executor = (quinary as InstanceProvider).get() as Executor
                val settingsStorage = (senary as InstanceProvider).get() as SettingsStorage
                // These two are created here rather than taken from a provider, so every
                // ComponentSet gets its own instances.
                val requestDefaults = RequestDefaults()
                val timeSource = TimeSource()
                val configCache = (septenary as InstanceProvider).get() as ConfigCache
                // The set is filled field by field instead of through a constructor; every field
                // shown is assigned before it is returned.
                val components = ComponentSet()
                components.context = context
                components.deviceInfo = deviceInfo
                components.configSource = configSource
                components.sessionSettings = sessionSettings
                components.executor = executor
                components.settingsStorage = settingsStorage
                components.requestDefaults = requestDefaults
                components.timeSource = timeSource
                components.configCache = configCache
                return components
            }
            else -> {
                // Every kind other than 6 and 7 reaches this branch, so an instance whose slots
                // are not these provider types fails at the first cast.
                val app = (primary as AppProvider).get() as AppInstance
                val firstProvider = (secondary as DualProvider).get() as ComponentProvider
                val tokens = (tertiary as IndexedProvider).get() as TokenSource
                val secondProvider = (quaternary as ComponentSupplier).get() as ComponentProvider
                val configManager = (quinary as RemoteConfigProvider).get() as RemoteConfigManager
                val perfSettings = (senary as PerfConfigProvider).get() as PerfSettings
                val sessionManager = (septenary as SessionManagerProvider).get() as SessionManager
                return PerformanceComponent(app, firstProvider, tokens, secondProvider, configManager, perfSettings, sessionManager)
            }
        }
    }

    companion object {
        @JvmStatic
        fun asList(objects: Array<Any?>?): List<Any?> {
            if (objects == null) {
                return Collections.emptyList<Any?>()
            }
            return objects.asList()
        }

        // Drops tasks whose state groups are all inactive, then runs a permission request task (if any)
        // before the remaining tasks.
        @JvmStatic
        fun dispatchWithPermission(owner: TaskList, eventType: EventType, list: List<*>, vararg params: Any?) {
            val requestPermission = EventTaskType.RequestPermission
            val allowed = ArrayList<Any?>()
            for (item in list) {
                val taskParams = item as EventTaskParams
                val interceptor = owner.secondary as StateGroupEventInterceptor
                val groupParams = taskParams.params
                val blocked: Boolean
                // A task without state-group params is always kept.
                if (groupParams.isEmpty()) {
                    blocked = false
                } else {
                    // A task is kept when any of its groups is "default" or currently active.
                    // Example: groups [intro, outro] with active set {outro} keep it, while
                    // [intro] with an empty active set drops it. The monitor on activeGroups is
                    // reentrant, so the nested synchronized on the same set does not block.
                    val stateGroups = groupParams.map { it.toString() }
                    val store = interceptor.store as StateGroupStore
                    val anyActive = synchronized(store.activeGroups) {
                        stateGroups.isEmpty() || stateGroups.any { stateGroup ->
                            synchronized(store.activeGroups) {
                                stateGroup == "default" || store.activeGroups.contains(stateGroup)
                            }
                        }
                    }
                    blocked = !anyActive
                }
                if (!blocked) {
                    allowed.add(item)
                }
            }
            // Only the first RequestPermission task is removed; the other tasks keep their order.
            val remaining = allowed.toMutableList()
            val permissionTask = remaining.firstOrNull { (it as EventTaskParams).taskType == requestPermission }
            if (permissionTask != null) {
                remaining.remove(permissionTask)
            }
            // When a permission task exists, the remaining tasks are not run here. They go into
            // the PermissionCallback together with a copy of params, and each failure path below
            // calls that callback with null.
            val permissionParams = permissionTask as EventTaskParams?
            if (permissionParams != null) {
                val processor = owner.quaternary as CallbackProcessor
                val firstParam = params.firstOrNull()
                // Only the first extra parameter is sent with the request, converted to text.
                val value: String? = firstParam?.toString()
                val callback = PermissionCallback(owner, eventType, remaining, params.copyOf())
                val permissionUrl = permissionParams.value?.toString()
                // A null or blank URL is logged as a missing parameter instead of being requested.
                if (permissionUrl != null && !permissionUrl.isBlank()) {
                    processor.logTask(eventType, requestPermission, "%s", permissionUrl)
                    val engine = processor.engine as RuntimeParts
                    val sourceName = processor.sourceName as String
                    // The request is a POST in manual mode with empty headers and query. Its
                    // metadata carries the event type, source name, first parameter and remaining
                    // tasks. The response goes to a PermissionResponseListener that wraps the
                    // callback, and the method returns right after enqueueing on the shared queue.
                    if (NetworkRegistry.requestBuilder != null) {
                        val method = HttpMethod.Post
                        val mode = RequestMode.Manual
                        val headers = HashMap<String, String>()
                        val queryParams = HashMap<String, String>()
                        val metadata = SharedRecord()
                        metadata.type = eventType
                        metadata.source = sourceName
                        metadata.details = value
                        metadata.items = remaining
                        val handler = IndexedHandler(8)
                        val listener = PermissionResponseListener(callback)
                        NetworkRequest(
                            permissionUrl, method, headers, queryParams, mode, null, metadata, handler, listener, null
                        ).enqueue(NetworkRequest.sharedQueue)
                        return
                    }
                    DebugLog.log(
                        (engine.host as PlaybackHost).tag,
                        "Can't request PermissionRequest. NetworkRequestBuilder is null",
                        true
                    )
                    callback.invoke(null)
                    return
                }
                CallbackProcessor.logMissingParameter(eventType, requestPermission, "request permission url")
                callback.invoke(null)
                return
            }
            // With no permission task, the filtered tasks run at once on the calling thread.
            owner.dispatchTasks(remaining, eventType, *params)
        }

        @JvmStatic
        fun createEmptyJson(data: EventData?) {
            try {
                JSONObject()
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun reportException(
            config: MonitorConfig?,
            throwable: Throwable?,
            message: String?,
            extraType: String?,
            extraData: String?,
        ) {
            // Reports only a throwable that has a first stack frame and non-empty stack text; a
            // null throwable returns without reporting. Every exception raised while building or
            // sending is caught, so callers never see one.
            try {
                if (throwable != null) {
                    val stackTrace = throwable.stackTrace
                    val element = stackTrace[0]
                    if (element != null) {
                        val stack = Throwables.stackTraceOf(throwable)
                        if (!TextUtils.isEmpty(stack)) {
                            val data = EventData.create(
                                element,
                                stack,
                                message,
                                Thread.currentThread().name,
                                extraType,
                                extraData,
                            )
                            // The line number entry is added only when a config is given, since
                            // LineNumbers.resolve takes it as input.
                            if (config != null) {
                                data.put("exception_line_num", LineNumbers.resolve(config, throwable, stackTrace))
                            }
                            createEmptyJson(data)
                            // The ENSURE uploader may be absent, in which case only
                            // ReportDispatcher receives the data.
                            val uploader = SharedRecord.getInstance().getUploader(ReportType.ENSURE)
                            uploader?.upload(data, null, false)
                            ReportDispatcher.dispatch(config, data)
                            "[reportException] " + message.toString()
                            val appContext = MonitorContext.appContext
                            return
                        }
                    }
                }
                return
            } catch (e: Throwable) {
                val appContext = MonitorContext.appContext
                return
            }
        }

        // Stores a JPEG frame of a local video as the main image when no remote image is available.
        @JvmStatic
        fun saveVideoThumbnail(owner: TaskList, context: Context, uri: Uri?) {
            val image: ImageData? = (owner.quaternary as NativeData).image
            var localUri: Uri? = null
            val remoteUrl: String? = image?.getRemoteUrl()
            if (uri != null) {
                val path = uri.path
                // Runs only when the URI has a path to an existing local file and the NativeData
                // image has no remote URL. Otherwise the media image's local URI is left
                // untouched.
                if (path != null && (remoteUrl == null || remoteUrl.length == 0) && File(path).exists()) {
                    val handler = IoUtils.mainHandler
                    val retriever = MediaMetadataRetriever()
                    var thumbnail: File? = null
                    try {
                        retriever.setDataSource(context, uri)
                        // Without duration metadata no frame is taken, and the local URI below is
                        // still set, to null.
                        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        if (duration != null) {
                            // Requests the sync frame nearest the duration value read above; a
                            // null frame skips writing.
                            val frame = retriever.getFrameAtTime(duration.toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            if (frame != null) {
                                var stream: FileOutputStream? = null
                                try {
                                    val cacheDir = File(context.cacheDir, "native_video_thumb")
                                    val thumbDir: File? =
                                        if (!cacheDir.exists() && !cacheDir.mkdirs()) null else cacheDir
                                    // The file name is derived from the whole URI string by
                                    // IoUtils.toFileName.
                                    val target = File(thumbDir, IoUtils.toFileName(uri.toString()))
                                    stream = FileOutputStream(target)
                                    // Quality 100 is the highest JPEG setting. Any exception while
                                    // writing is logged and leaves thumbnail null; the stream is
                                    // flushed and closed either way.
                                    frame.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    thumbnail = target
                                } catch (e: Exception) {
                                    ErrorLog.logThrowable(e)
                                } finally {
                                    IoUtils.flushQuietly(stream)
                                    IoUtils.closeQuietly(stream)
                                }
                            }
                        }
                    } finally {
                        // The retriever is released even when setDataSource or extraction throws.
                        // Those exceptions still reach the caller, because only the inner write
                        // block catches.
                        retriever.release()
                    }
                    val nativeMediaData = owner.quinary as NativeMediaData
                    if (thumbnail != null) {
                        localUri = Uri.fromFile(thumbnail)
                    }
                    // Runs whether or not a thumbnail was written, so a failed attempt sets the
                    // local URI to null.
                    nativeMediaData.imageData?.setLocalUri(localUri)
                }
            }
        }

        @JvmStatic
        fun addLogsAndCustomKeys(
            event: CrashEvent,
            logs: SessionLogs,
            metadata: TaskList,
            eventKeys: Map<*, *>,
        ): CrashEvent {
            // Returns a new event built from a builder copy. Logs are attached when the log store
            // has data, and custom and internal keys become sorted attribute lists on the app
            // section.
            val builder = event.toBuilder()
            val logData = (logs.store as LogStore).readLogs()
            if (logData != null) {
                builder.log = EventLog(logData)
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "No log data to include with this event.", null)
            }
            val customKeysStore = metadata.quaternary as KeysStore
            val customKeys: Map<*, *>
            // With no event-specific keys, the custom keys are a snapshot of the persisted map,
            // taken under the map's lock.
            if (eventKeys.isEmpty()) {
                val reference = (customKeysStore.keys as AtomicMarkableReference<*>).reference as KeyValueMap
                customKeys = synchronized(reference) {
                    Collections.unmodifiableMap(HashMap(reference.keyValues))
                }
            } else {
                val reference = (customKeysStore.keys as AtomicMarkableReference<*>).reference as KeyValueMap
                val persistedKeys = synchronized(reference) {
                    Collections.unmodifiableMap(HashMap(reference.keyValues))
                }
                // Event keys are merged over the persisted ones. Once the merged map holds 64
                // entries, new keys are skipped and counted, while keys already present are still
                // overwritten. Example: 64 persisted keys plus event keys {a existing, z new}
                // update a and ignore z, so ignored is 1. Keys and values first pass through
                // KeyValueMap.sanitize with 1024.
                val merged = HashMap<Any?, Any?>(persistedKeys)
                var ignored = 0
                for (entry in eventKeys.entries) {
                    val key = KeyValueMap.sanitize(1024, entry.key as String?)
                    if (merged.size >= 64 && !merged.containsKey(key)) {
                        ignored++
                        continue
                    }
                    merged[key] = KeyValueMap.sanitize(1024, entry.value as String?)
                }
                if (ignored > 0) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Ignored $ignored keys when adding event specific keys. Maximum allowable: 1024",
                        null
                    )
                }
                customKeys = Collections.unmodifiableMap(merged)
            }
            val attributes = toSortedList(customKeys)
            val internalReference =
                ((metadata.quinary as KeysStore).keys as AtomicMarkableReference<*>).reference as KeyValueMap
            // Internal keys are snapshotted under their own map's lock, separately from the custom
            // keys.
            val internalKeys = synchronized(internalReference) {
                Collections.unmodifiableMap(HashMap(internalReference.keyValues))
            }
            val internalAttributes = toSortedList(internalKeys)
            // The app section is rebuilt only when there is at least one attribute. It keeps every
            // other app field of the original event.
            if (!attributes.isEmpty() || !internalAttributes.isEmpty()) {
                val app = event.app as EventApp
                builder.app = EventApp(
                    app.execution,
                    attributes,
                    internalAttributes,
                    app.background,
                    app.currentProcess,
                    app.appProcesses,
                    app.uiOrientation,
                )
            }
            return builder.build()
        }

        @JvmStatic
        fun addRolloutsState(event: CrashEvent, metadata: TaskList): CrashEventData {
            // Each assignment becomes one rollout entry. A null variant id, rollout id, parameter
            // key or parameter value throws NullPointerException and aborts the whole method.
            val rollouts = (metadata.senary as RolloutsState).getRollouts()
            val assignments = ArrayList<Any?>()
            var index = 0
            while (index < rollouts.size) {
                val assignment = rollouts.get(index) as RolloutAssignment
                val builder = RolloutBuilder()
                val data = assignment as RolloutAssignmentData
                val variantId = data.variantId ?: throw NullPointerException("Null variantId")
                val rolloutId = data.rolloutId ?: throw NullPointerException("Null rolloutId")
                builder.variant = RolloutVariant(rolloutId, variantId)
                builder.parameterKey = data.parameterKey ?: throw NullPointerException("Null parameterKey")
                builder.parameterValue = data.parameterValue ?: throw NullPointerException("Null parameterValue")
                builder.templateVersion = data.templateVersion
                // Bit 1 of setFlags records that templateVersion has been set.
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                assignments.add(builder.build())
                index++
            }
            // With no rollouts, the original event object is returned unchanged.
            if (assignments.isEmpty()) {
                return event
            }
            val builder = event.toBuilder()
            builder.rollouts = RolloutsList(assignments)
            return builder.build()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStream(stream: InputStream): String {
            // Reads in 8 KB chunks until read returns -1 and decodes the whole buffer as UTF-8
            // only at the end, so a multi-byte character split across chunks is still decoded
            // correctly. Closing the buffered wrapper also closes the caller's stream.
            BufferedInputStream(stream).use { input ->
                ByteArrayOutputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    return output.toString(StandardCharsets.UTF_8.name())
                }
            }
        }

        @JvmStatic
        fun createReportingCoordinator(
            context: Context,
            idManager: IdManager,
            fileStore: TaskList,
            appData: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2,
            sessionLogs: SessionLogs,
            metadata: TaskList,
            stackTrimmer: RuntimeParts,
            settings: ComponentSet,
            settingsController: SettingsController,
            crashSettings: CrashSettingsSource,
            workers: CrashWorkers,
        ): TaskList {
            // Wires the crash pipeline into a kind 9 TaskList: capture in primary, report store in
            // secondary, sender in tertiary, session logs in quaternary, the kind 11 metadata
            // holder in quinary, the id manager in senary and the workers in septenary.
            // persistEvent and enqueueReports both read this layout.
            val capture = EventDataCapture(context, idManager, appData, stackTrimmer, settings)
            val reportStore = ReportStore(fileStore, settings, crashSettings)
            val serializer = ReportSender.serializer
            // TransportHub must be initialized with the context before getInstance is called. The
            // transport is named FIREBASE_CRASHLYTICS_REPORT and encodes payloads as json.
            TransportHub.initialize(context)
            val transport = TransportHub.getInstance()
                .newFactory(ReportDestination(ReportSender.endpointBase, ReportSender.endpointSuffix))
                .getTransport("FIREBASE_CRASHLYTICS_REPORT", PayloadEncoding("json"), ReportSender.reportTransformer)
            // The queue receives the settings current at this moment, plus the controller.
            val reportQueue = ReportQueue(transport, settings.currentSettings(), settingsController)
            val sender = ReportSender(reportQueue)
            return TaskList(capture, reportStore, sender, sessionLogs, metadata, idManager, workers, 9)
        }

        // Turns a key/value map into an unmodifiable list of custom attributes sorted by the shared comparator.
        @JvmStatic
        fun toSortedList(map: Map<*, *>): List<Any?> {
            // A null key or value throws NullPointerException, and non-string entries fail the
            // cast. Sorting with IndexedComparator(11) happens before the list is wrapped
            // read-only, so the result cannot change afterwards.
            val list = ArrayList<CustomAttribute>(map.size)
            for (entry in map.entries) {
                val key = entry.key ?: throw NullPointerException("Null key")
                val value = entry.value ?: throw NullPointerException("Null value")
                list.add(CustomAttribute(key as String, value as String))
            }
            Collections.sort(list, IndexedComparator(11))
            return Collections.unmodifiableList(list)
        }

        @JvmStatic
        fun ensureDirectory(file: File) {
            // Locks on the class so two callers cannot interleave deleting a stray file with
            // mkdirs. An existing directory is left as is. A plain file with the same name is
            // deleted first, because mkdirs cannot create a directory over it. A failed mkdirs is
            // only logged, so callers get no signal.
            synchronized(TaskList::class.java) {
                val tag = "FirebaseCrashlytics"
                if (file.exists()) {
                    if (file.isDirectory) {
                        return
                    }
                    val message = "Unexpected non-directory file: $file; deleting file and creating new directory."
                    if (Log.isLoggable(tag, Log.DEBUG)) {
                        Log.d(tag, message, null)
                    }
                    file.delete()
                }
                if (!file.mkdirs()) {
                    Log.e(tag, "Could not create Crashlytics-specific directory: $file", null)
                }
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Children are deleted first because File.delete fails on a non-empty directory. Their
            // results are ignored, and only the final delete of file decides the return value.
            // listFiles returns null for a plain file or an unreadable directory, which then goes
            // straight to delete.
            val listFiles = file.listFiles()
            if (listFiles != null) {
                val count = listFiles.size
                var index = 0
                while (index < count) {
                    deleteRecursively(listFiles[index])
                    index++
                }
            }
            return file.delete()
        }
    }

    /**
     * Kind 0: the per-session directory under open-sessions is created on demand, and a failed
     * mkdirs is ignored. The returned file itself is not created.
     */
    fun resolveFile(sessionId: String, fileName: String): File {
        val file = File(quaternary as File?, sessionId)
        file.mkdirs()
        return File(file, fileName)
    }

    /**
     * Kind 5: sets the released flag that acquireWeakReference checks and drops the listener
     * reference, so any later callback finds no listener.
     */
    fun releaseResources() {
        (septenary as AtomicBoolean).set(true)
        (quinary as WeakReference<*>).clear()
    }

    // Hands out the listener only once, and never after release.
    fun acquireWeakReference(): w1_2? {
        // The listener is handed out only while the callback is not released, the listener has not
        // been handed out yet and it is still reachable. The handed-out flag is set before the
        // listener is returned.
        val listenerRef: Reference<*> = quinary as WeakReference<*>
        val acquired = senary as AtomicBoolean
        if (!(septenary as AtomicBoolean).get() && !acquired.get() && listenerRef.get() != null) {
            acquired.set(true)
            return listenerRef.get() as w1_2?
        }
        return null
    }

    /**
     * Kind 11: writes value into the internal-keys map. When setValue reports no change, the
     * method returns and schedules nothing. The map update and the dirty mark happen together
     * under the store's lock.
     */
    fun markDirty(value: String?) {
        val keysStore = quinary as KeysStore
        synchronized(keysStore) {
            if (!((keysStore.keys as AtomicMarkableReference<*>).reference as KeyValueMap).setValue(value)) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            val keys = keysStore.keys as AtomicMarkableReference<Any?>
            keys.set(keys.reference, true)
        }
        // One write task object is created per call, but it is submitted only if it wins the
        // pending slot.
        val writeTask = IndexedTask(keysStore, 8)
        @Suppress("UNCHECKED_CAST")
        val pendingWrite = keysStore.pendingWrite as AtomicReference<Any?>
        // Schedule the write only if no other write is already pending.
        do {
            // If compareAndSet fails because another task is pending, the loop exits without
            // submitting. It retries only when that slot became null again before the while check.
            // The task runs on the background worker of the CrashWorkers held by the store's
            // owner.
            if (pendingWrite.compareAndSet(null, writeTask)) {
                ((keysStore.owner as TaskList).tertiary as CrashWorkers).background.submit(writeTask)
                return
            }
        } while (pendingWrite.get() == null)
    }

    /**
     * The manager gets a null auction result and is told to clear the auction before any listener
     * is called. If y1_2 finds a response for the stored request, the listener's request takes the
     * listener's auction URL and the response as success; with no listener, the response status
     * becomes Idle. With no response, the listener's request gets a failed load with the error
     * passed in. Both paths release at the end.
     */
    override fun onAuctionResult(o1: Any?) {
        val error = o1 as LoadError?
        a3_2.b().d(primary as String?)
        val networkManager = quaternary as NetworkAdUnitManager
        networkManager.notifyNetworkAuctionResult(null)
        networkManager.notifyNetworkClearAuction()
        val response: AdResponse? = y1_2.a().e(tertiary as AdRequestParameters?)
        if (response != null) {
            val listener = acquireWeakReference()
            if (listener != null) {
                val auctionListener = listener as g_2
                val adRequest = auctionListener.c
                adRequest.setAuctionUrl(auctionListener.a)
                adRequest.processApiRequestSuccess(response)
            } else {
                response.setStatus(z1_2.Idle)
            }
            releaseResources()
            return
        }
        val listener = acquireWeakReference()
        if (listener != null) {
            val auctionListener = listener as g_2
            auctionListener.c.processApiRequestLoadedFail(auctionListener.b, error)
        }
        releaseResources()
    }

    /**
     * Clears the auction on the manager and passes a cancel to the listener's request if one can
     * still be acquired. Releasing afterwards means a later callback reaches no listener.
     */
    override fun onCanceled() {
        a3_2.b().d(primary as String?)
        (quaternary as NetworkAdUnitManager).notifyNetworkClearAuction()
        val listener = acquireWeakReference()
        if (listener != null) {
            (listener as g_2).c.processApiRequestCancel()
        }
        releaseResources()
    }

    /**
     * Sets the auction URL from secondary, then hands the request, manager and response to e0_2.a
     * with a DualProvider bound to this instance. Unlike the other two callbacks, this one does
     * not call releaseResources.
     */
    override fun onSuccess(o1: Any?) {
        val response = o1 as Response?
        a3_2.b().d(primary as String?)
        UrlProvider.setAuctionUrlFromSuccessRequest(secondary as String?)
        io.bidmachine.e0_2.a(
            tertiary as AdRequestParameters?,
            quaternary as NetworkAdUnitManager?,
            response,
            DualProvider(this, 13)
        )
    }

    // Reports the load result once no image loads are pending.
    fun notifyLoadResult() {
        // While any image load is still in the list, nothing happens. When the list is empty, the
        // result is reported under this instance's lock: failure if valid assets are required and
        // hasRequiredAssets is false, success otherwise. Each call made with an empty list reports
        // again.
        val pendingLoads = septenary as CopyOnWriteArrayList<*>
        if (pendingLoads.isEmpty()) {
            synchronized(this) {
                if ((secondary as NativeRequestParams).requireValidAssets && !hasRequiredAssets()) {
                    val callback = tertiary as AdProcessCallback
                    val error = LoadError.internal("Native assets are invalid")
                    callback.processLoadFail(error)
                } else {
                    (tertiary as AdProcessCallback).processLoadSuccess()
                }
            }
            return
        }
    }

    /**
     * Kind 0: name is resolved against the app files directory in secondary. The debug message is
     * logged only when the whole tree was deleted; a missing file or a failed deletion is silent.
     */
    fun deleteCrashlyticsFile(name: String) {
        val file = File(secondary as File?, name)
        if (file.exists() && deleteRecursively(file)) {
            val message = "Deleted previous Crashlytics file system: " + file.path
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
        }
    }

    // Queues a download for an image that has a remote URL but no loaded image yet.
    fun loadRemoteImage(imageData: ImageData?, function: Function1<*, *>) {
        // Skips null image data, an image that is already loaded, and a null or empty remote URL.
        // Each queued task lengthens the list that notifyLoadResult waits on. The first queued
        // task forces the lazy content loader.
        if (imageData == null || imageData.image != null) return
        val remoteUrl = imageData.remoteUrl
        if (remoteUrl.isNullOrEmpty()) return
        val callback = ImageLoadedCallback(function, this)
        @Suppress("UNCHECKED_CAST")
        val pendingLoads = septenary as CopyOnWriteArrayList<Any?>
        pendingLoads.add(ImageLoadTask(primary, (senary as Lazy<*>).value as ContentLoader, callback, remoteUrl))
    }

    /**
     * A required icon or image counts as present when it has a local URI or a loaded image. A
     * required video depends on NativeData.hasVideo, and assets that are not required are not
     * checked. Example: icon and video required, icon with only a remote URL, gives false. Any
     * exception is logged and treated as missing assets.
     */
    fun hasRequiredAssets(): Boolean {
        val mediaData = quinary as NativeMediaData
        val requestParams = secondary as NativeRequestParams
        try {
            if (requestParams.isRequired(MediaAssetType.Icon)) {
                val icon: ImageData? = mediaData.iconData
                if (icon == null || (icon.getLocalUri() == null && icon.getImage() == null)) {
                    return false
                }
            }

            if (requestParams.isRequired(MediaAssetType.Image)) {
                val image: ImageData? = mediaData.imageData
                if (image == null || (image.getLocalUri() == null && image.getImage() == null)) {
                    return false
                }
            }

            return if (requestParams.isRequired(MediaAssetType.Video)) (quaternary as NativeData).hasVideo else true
        } catch (e: Exception) {
            ErrorLog.logThrowable(e)
            return false
        }
    }

    fun persistEvent(
        throwable: Throwable,
        thread: Thread,
        eventType: String,
        eventContext: EventContext,
        includeAllThreads: Boolean,
    ) {
        // Kind 9 only. The eventType "crash" marks the event as a crash for storage; any other
        // string is stored as a non-crash.
        val isCrash = eventType == "crash"
        val capture = primary as EventDataCapture
        val timestamp = eventContext.timestamp
        val context = capture.context
        val orientation = context.resources.configuration.orientation
        val stackTrimmer = capture.stackTrimmer

        // Pushes the throwable and its causes, then pops from the deepest up so that each record
        // wraps the record of its cause. Example: A caused by B caused by C gives record(C), then
        // record(B, C), then record(A, B), so trimmed ends at the outermost throwable.
        val stack = Stack<Throwable>()
        var cause: Throwable? = throwable
        while (cause != null) {
            stack.push(cause)
            cause = cause.cause
        }
        var trimmed: SharedRecord? = null
        while (!stack.isEmpty()) {
            val current = stack.pop()
            trimmed = SharedRecord(
                current.localizedMessage,
                current.javaClass.name,
                stackTrimmer.trimStackTrace(current.stackTrace),
                trimmed
            )
        }

        val builder = CrashEventBuilder()
        builder.type = eventType
        builder.timestamp = timestamp
        builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
        val process = RuntimeInfo.processDetails.currentProcess(context)
        val importance = (process as ProcessDetailsImpl).importance
        // A positive importance other than 100 marks the app as background, 100 marks it as
        // foreground, and zero or less leaves background null.
        val background: Boolean? = if (importance > 0) importance != 100 else null
        val appProcesses = RuntimeInfo.appProcesses(context)
        val uiOrientationSet: Byte = 1
        val threads = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val frames = trimmed!!.details as Array<StackTraceElement>
        val name = thread.name ?: throw NullPointerException("Null name")
        val importanceSet: Byte = 1
        // The crashing thread is listed first, built from the outermost throwable's trimmed frames
        // with value 4. Other threads, when included, use value 0.
        val mainFrames = EventDataCapture.buildFrames(frames, 4) ?: throw NullPointerException("Null frames")
        if (importanceSet.toInt() == 1) {
            threads.add(EventThread(name, 4, mainFrames))
            if (includeAllThreads) {
                // Thread.getAllStackTraces returns a snapshot. The crashing thread is skipped
                // because it is already listed, and each other stack is trimmed the same way.
                for ((key, value) in Thread.getAllStackTraces()) {
                    if (key != thread) {
                        val elements = stackTrimmer.trimStackTrace(value)
                        val otherName = key.name ?: throw NullPointerException("Null name")
                        val otherFrames =
                            EventDataCapture.buildFrames(elements, 0) ?: throw NullPointerException("Null frames")
                        if (importanceSet.toInt() != 1) {
                            val missing = StringBuilder()
                            if (importanceSet.toInt() == 0) {
                                missing.append(" importance")
                            }
                            throw IllegalStateException(TextUtil.join("Missing required properties:", missing))
                        }
                        threads.add(EventThread(otherName, 0, otherFrames))
                    }
                }
            }
            val threadList = Collections.unmodifiableList(threads)
            // The exception part covers the whole cause chain, starting from the outermost record.
            val exception = EventDataCapture.buildException(trimmed, 0)
            val signal = EventDataCapture.buildSignal()
            val binaries = capture.buildBinaries() ?: throw NullPointerException("Null binaries")
            val execution = EventExecution(threadList, exception, null, signal, binaries)
            if (uiOrientationSet.toInt() == 1) {
                builder.app = EventApp(execution, null, null, background, process, appProcesses, orientation)
                builder.device = capture.buildDevice(orientation)
                val event = builder.build()
                val customKeys = eventContext.customKeys
                val sessionLogs = quaternary as SessionLogs
                val metadata = quinary as TaskList
                // Logs and keys are added first and rollouts last; both steps read the kind 11
                // metadata holder in quinary.
                val finalEvent = addRolloutsState(addLogsAndCustomKeys(event, sessionLogs, metadata, customKeys), metadata)
                // Without all threads, saving is handed to the background worker together with the
                // event context and crash flag. With all threads, the event is saved synchronously
                // through the ReportStore on the calling thread.
                if (!includeAllThreads) {
                    (septenary as CrashWorkers).background.submit(
                        androidx.fragment.app.f_2(this, finalEvent, eventContext, isCrash, 12)
                    )
                    return
                }
                (secondary as ReportStore).saveEvent(finalEvent, eventContext.sessionId, isCrash)
                return
            }
            val missing = StringBuilder()
            if (uiOrientationSet.toInt() == 0) {
                missing.append(" uiOrientation")
            }
            throw IllegalStateException(TextUtil.join("Missing required properties:", missing))
        }
        val missing = StringBuilder()
        if (importanceSet.toInt() == 0) {
            missing.append(" importance")
        }
        throw IllegalStateException(TextUtil.join("Missing required properties:", missing))
    }

    // Loads stored reports and queues them for sending; a non-null session id limits sending to that session.
    fun enqueueReports(sessionId: String?, executor: Executor): Task<*> {
        // A file that fails to read or parse with IOException is logged, deleted and skipped;
        // other exceptions propagate to the caller.
        val files = (secondary as ReportStore).getReportFiles()
        val reports = ArrayList<ReportWithSession>()
        for (element in files) {
            val file = element as File
            try {
                val json = ReportStore.readFile(file)
                val report = ReportJson.parseReport(json)
                val name = file.name
                reports.add(ReportWithSession(report, name, file))
            } catch (e: IOException) {
                Log.w("FirebaseCrashlytics", "Could not load report file $file; deleting", e)
                file.delete()
            }
        }

        val tasks = ArrayList<Task<*>>()
        for (loaded in reports) {
            var report = loaded
            // A non-null session id keeps only reports from that session; null keeps all of them.
            if (sessionId != null && sessionId != report.sessionId) {
                continue
            }
            val sender = tertiary as ReportSender
            val crashReport = report.report
            // If either the installation id or the token is missing, fresh ids are fetched and
            // both fields are replaced; the session id and file are kept.
            if (crashReport.installationId == null || crashReport.installationToken == null) {
                val ids = (senary as IdManager).fetchIds(true)
                val idBuilder = report.report.toBuilder()
                idBuilder.installationId = ids.installationId
                val withId = idBuilder.build()
                val tokenBuilder = withId.toBuilder()
                tokenBuilder.installationToken = ids.installationToken
                val withToken = tokenBuilder.build()
                report = ReportWithSession(withToken, report.sessionId, report.file)
            }
            val urgent = sessionId != null
            val queue = sender.reportQueue
            // The queue lock covers the size check and the enqueue. With a session id, the report
            // is counted, then run on the queue's executor if size is under capacity, or else
            // dropped and counted. Either way its task completes at once with the report; example:
            // capacity 3 and size 3 drops it. Without a session id, sendNow takes the completion
            // source.
            val source = synchronized(queue.queue) {
                val created = TaskCompletionSource<Any?>()
                if (urgent) {
                    (queue.counters.enqueued as AtomicInteger).getAndIncrement()
                    if (queue.queue.size < queue.capacity) {
                        val logger = RuntimeInfo.logger
                        logger.debug("Enqueueing report: " + report.sessionId)
                        logger.debug("Queue size: " + queue.queue.size)
                        queue.executor.execute(IndexedRunnable(queue, report, created, 1))
                        logger.debug("Closing task for report: " + report.sessionId)
                        created.trySetResult(report)
                    } else {
                        queue.onQueueFull()
                        val message = "Dropping report due to queue being full: " + report.sessionId
                        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                            Log.d("FirebaseCrashlytics", message, null)
                        }
                        (queue.counters.dropped as AtomicInteger).getAndIncrement()
                        created.trySetResult(report)
                    }
                } else {
                    queue.sendNow(report, created)
                }
                created
            }
            // Each report's task continues on the given executor with ReportSentContinuation.
            // whenAll completes once all of them finish, and right away when no report matched.
            tasks.add(source.task.continueWith(executor, ReportSentContinuation(this)))
        }
        return Tasks.whenAll(tasks)
    }

    // Opens the store's inline install sheet for a valid bundle id, else falls back to the store URL.
    fun launchInlineInstall(linkHandler: a1_2, url: String?, onOutcome: Function1<Any?, Any?>) {
        val bundleIdPattern = (tertiary as BundleIdExtractor).bundleIdPattern as Regex
        var bundleId = primary as String?
        if (bundleId == null || !bundleIdPattern.matches(bundleId)) {
            bundleId = if (url != null) {
                try {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme?.lowercase(Locale.ROOT)
                    val host = uri.host?.lowercase(Locale.ROOT)
                    if (scheme == "market") {
                        uri.getQueryParameter("id")
                    } else if (host != null && host.contains("play.google.com")) {
                        uri.getQueryParameter("id")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    MolocoLogger.error("BundleExtractor", "Failed to parse URL for bundle ID", e)
                    null
                }
            } else {
                null
            }
        }

        // The referrer comes from the URL by the same rules, even when primary supplied the bundle
        // id; in the example above it is abc.
        val referrer: String? = if (url != null) {
            try {
                val uri = Uri.parse(url)
                val scheme = uri.scheme?.lowercase(Locale.ROOT)
                val host = uri.host?.lowercase(Locale.ROOT)
                if (scheme == "market") {
                    uri.getQueryParameter("referrer")
                } else if (host != null && host.contains("play.google.com")) {
                    uri.getQueryParameter("referrer")
                } else {
                    null
                }
            } catch (e: Exception) {
                MolocoLogger.error("BundleExtractor", "Failed to parse URL for referrer", e)
                null
            }
        } else {
            null
        }

        val fallbackOutcome = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h_2.a
        // Checked against the pattern again because a value taken from the URL has not been
        // validated yet.
        if (bundleId != null && bundleIdPattern.matches(bundleId)) {
            val installer =
                secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2
            val outcomeHandler =
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.f_2(0, onOutcome)
            val launcher = installer as o
            val scope = launcher.c
            launcher.b()
            val intentFactory = launcher.f
            val context = launcher.a
            val packageName = context.packageName
            val intent = intentFactory.invoke(bundleId, referrer, packageName) as Intent
            val intentResolver = launcher.g
            val packageManager = context.packageManager
            // If no component resolves the install intent, the URL is opened through the link
            // handler and the fallback outcome is reported. With a null URL, nothing is opened or
            // reported.
            if (!(intentResolver.invoke(packageManager, intent) as Boolean)) {
                if (url != null) {
                    MolocoLogger.info("InlineInstallLauncher", "Cannot resolve app install intent")
                    MolocoLogger.info("InlineInstallLauncher", "inline_install_fallback")
                    linkHandler.a(url)
                    onOutcome.invoke(fallbackOutcome)
                }
                return
            }
            // Two coroutines are started from n_2 with 0 and 1. Both jobs and the outcome handler
            // are stored in launcher.h before the intent is passed to launcher.b.a.
            val firstJob = ScopeLaunchers.launchIn(
                scope, null, null,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2(launcher, null, 0), 3
            )
            val secondJob = ScopeLaunchers.launchIn(
                scope, null, null,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2(launcher, null, 1), 3
            )
            launcher.h = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m_2(
                outcomeHandler, secondJob, firstJob
            )
            launcher.b.a(intent, null)
            return
        }
        // Reached when no valid bundle id was found. The URL is opened only if it is non-empty,
        // and the fallback outcome is reported only in that case.
        MolocoLogger.warn(
            "InlineInstallLauncher",
            StringConcat.concat("Store URL found but bundle extraction/validation failed: ", url)
        )
        if (url != null && url.length != 0) {
            linkHandler.a(url)
            onOutcome.invoke(fallbackOutcome)
        }
    }

    /**
     * Returns at once. The work runs in a coroutine started in the scope from quinary, on the
     * default context of the dispatchers in senary, with the event type and params passed to y_2.
     */
    fun dispatchEvent(eventType: EventType, vararg params: Any?) {
        ScopeLaunchers.launchIn(
            quinary as TaskScope,
            (senary as DispatcherProvider).defaultContext(),
            null,
            com.moloco.sdk.internal.publisher.y_2(this, params, eventType, null, 12),
            2
        )
    }

    fun autoLaunchStore(url: String?, externalLinkHandler: a1_2) {
        // Kind 1: acts only when the config in quinary is present and its a flag is true. The
        // store URL in config.d takes precedence over url. Recorder events are sent only if a
        // recorder was given.
        val recorder = senary as com.moloco.sdk.acm.recorder.b_2?
        val config = quinary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.b_2?
        if (config != null && config.a) {
            if (recorder != null) {
                val event = com.moloco.sdk.acm.d_2("store_launch_started")
                event.a("step", "auto_inline")
                (recorder as com.moloco.sdk.acm.recorder.c_2).a(event)
            }
            val storeUrl = config.d
            launchInlineInstall(
                externalLinkHandler,
                storeUrl ?: url,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.e_2(this, 0),
            )
            // The completion log, the j_2 call and the complete event happen only when config.c is
            // non-null, right after launchInlineInstall returns.
            val trackingKey = config.c
            if (trackingKey != null) {
                MolocoLogger.info("InlineInstallLauncher", "auto_halfsheet_shown success")
                com.moloco.sdk.service_locator.j_2.b().a(trackingKey)
                MolocoLogger.info("InlineInstallLauncher", "auto_inline_success fire this event once: $trackingKey")
                if (recorder != null) {
                    val event = com.moloco.sdk.acm.d_2("store_launch_complete")
                    event.a("result", "auto_halfsheet_shown")
                    (recorder as com.moloco.sdk.acm.recorder.c_2).a(event)
                }
            }
        }
    }

    // Runs each task through the callback processor according to its task type; failures are logged per task.
    fun dispatchTasks(list: List<*>, eventType: EventType, vararg params: Any?) {
        // Each task is handled on its own: a Throwable from one task is logged and the loop goes
        // on. params is copied for each task, so a handler that changes its array does not affect
        // the next task. The branch is chosen by the ordinal of taskType, and ordinals above 21 do
        // nothing; for example, ordinal 5 calls runNamed with the task name and the extra args.
        for (item in list) {
            val taskParams = item as EventTaskParams
            val processor = quaternary as CallbackProcessor
            val taskType = taskParams.taskType
            val name = taskParams.name
            val value = taskParams.value
            val args = params.copyOf()
            val engine = processor.engine as RuntimeParts
            try {
                when (taskType.ordinal) {
                    0 -> processor.applyValue(eventType, taskType, value)
                    1 -> processor.applyValueWithArgs(eventType, taskType, value, *args)
                    2 -> processor.sendValueWithArgs(eventType, taskType, value, *args)
                    3 -> processor.runTypeOnly(eventType, taskType)
                    4 -> processor.triggerTypeOnly(eventType, taskType)
                    5 -> processor.runNamed(eventType, taskType, name, *args)
                    6 -> processor.sendNamed(eventType, taskType, name, *args)
                    7 -> processor.applyName(eventType, taskType, name)
                    8 -> processor.triggerNamed(eventType, taskType, name, *args)
                    9 -> processor.notifyNamed(eventType, taskType, name, *args)
                    10 -> processor.dispatchNamed(eventType, taskType, name, *args)
                    11 -> processor.setNamedValue(eventType, taskType, name, value)
                    12 -> processor.sendNamedValue(eventType, taskType, name, value)
                    13 -> processor.runNamedValue(eventType, taskType, name, value, *args)
                    14 -> processor.sendName(eventType, taskType, name)
                    15 -> processor.applyNamedValue(eventType, taskType, name, value)
                    16 -> processor.sendValue(eventType, taskType, value)
                    17 -> processor.triggerValue(eventType, taskType, value)
                    18 -> {
                        processor.logTask(eventType, taskType, null)
                        (engine.host as PlaybackHost).controller?.onPrimaryAction()
                    }
                    19 -> {
                        processor.logTask(eventType, taskType, null)
                        (engine.host as PlaybackHost).controller?.onSecondaryAction()
                    }
                    20 -> {
                        if (DebugLog.enabled) {
                            DebugLog.log(
                                "Event",
                                "RequestPermission task must not be executed with other tasks! Check integration!",
                                true
                            )
                        }
                    }
                    21 -> {
                        // Only the first extra argument is used; it becomes null when it is
                        // missing or not a UiComponent.
                        val component = args.firstOrNull() as? UiComponent
                        processor.logTask(eventType, taskType, "component name - %s", component)
                        (engine.host as PlaybackHost).controller?.onComponent(component)
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                DebugLog.logError(e)
            }
        }
    }

    // Validates the CRT parameters against the public key before building the private key.
    @Throws(GeneralSecurityException::class)
    fun buildPrivateKey(): RsaSignaturePrivateKey {
        // Missing parts are reported in this order: public key, prime factors, private exponent,
        // prime exponents, CRT coefficient.
        val publicKey = primary as RsaSignaturePublicKey?
            ?: throw GeneralSecurityException("Cannot build without a RSA SSA PKCS1 public key")
        val primeP = tertiary as SecretNumber?
        if (primeP != null) {
            val primeQ = quaternary as SecretNumber?
            if (primeQ != null) {
                val privateExponent = secondary as SecretNumber?
                    ?: throw GeneralSecurityException("Cannot build without private exponent")
                val primeExponentP = quinary as SecretNumber?
                if (primeExponentP != null) {
                    val primeExponentQ = senary as SecretNumber?
                    if (primeExponentQ != null) {
                        val crtCoefficient = septenary as SecretNumber?
                            ?: throw GeneralSecurityException("Cannot build without CRT coefficient")
                        val publicExponent = publicKey.parameters.publicExponent
                        val modulus = publicKey.modulus
                        val p = primeP.value as BigInteger
                        val q = primeQ.value as BigInteger
                        val d = privateExponent.value as BigInteger
                        val dp = primeExponentP.value as BigInteger
                        val dq = primeExponentQ.value as BigInteger
                        val qInv = crtCoefficient.value as BigInteger
                        // isProbablePrime with certainty 10 wrongly passes a composite with
                        // probability at most 2^-10.
                        if (!p.isProbablePrime(10)) {
                            throw GeneralSecurityException("p is not a prime")
                        }
                        if (!q.isProbablePrime(10)) {
                            throw GeneralSecurityException("q is not a prime")
                        }
                        if (!p.multiply(q).equals(modulus)) {
                            throw GeneralSecurityException("Prime p times prime q is not equal to the public key's modulus")
                        }
                        val one = BigInteger.ONE
                        val pMinusOne = p.subtract(one)
                        val qMinusOne = q.subtract(one)
                        // lambda is lcm(p-1, q-1), computed as (p-1)/gcd(p-1, q-1) times (q-1).
                        // Example: p=11 and q=13 give 10/2*12 = 60. With e=7, d=43 passes because
                        // 7*43=301, which is 1 mod 60.
                        val lambda = pMinusOne.divide(pMinusOne.gcd(qMinusOne)).multiply(qMinusOne)
                        if (!publicExponent.multiply(d).mod(lambda).equals(one)) {
                            throw GeneralSecurityException("D is invalid.")
                        }
                        // dP and dQ must invert e modulo p-1 and q-1. In the example, dP=3
                        // (7*3=21, 1 mod 10) and dQ=7 (7*7=49, 1 mod 12).
                        if (!publicExponent.multiply(dp).mod(pMinusOne).equals(one)) {
                            throw GeneralSecurityException("dP is invalid.")
                        }
                        if (!publicExponent.multiply(dq).mod(qMinusOne).equals(one)) {
                            throw GeneralSecurityException("dQ is invalid.")
                        }
                        // qInv must invert q modulo p: 13*6=78, which is 1 mod 11, so qInv=6 in
                        // the example.
                        if (!q.multiply(qInv).mod(p).equals(one)) {
                            throw GeneralSecurityException("qInv is invalid.")
                        }
                        // Arguments go in the order public key, p, q, d, dP, dQ, qInv, which
                        // differs from the slot order.
                        return RsaSignaturePrivateKey(
                            primary as RsaSignaturePublicKey,
                            tertiary as SecretNumber,
                            quaternary as SecretNumber,
                            secondary as SecretNumber,
                            quinary as SecretNumber,
                            senary as SecretNumber,
                            septenary as SecretNumber,
                        )
                    }
                }
                throw GeneralSecurityException("Cannot build without prime exponents")
            }
        }
        throw GeneralSecurityException("Cannot build without prime factors")
    }

    // Validates the CRT parameters against the public key before building the private key.
    @Throws(GeneralSecurityException::class)
    fun buildRsaSsaPrivateKey(): RsaSsaPrivateKey {
        // Runs the same checks in the same order as buildPrivateKey, but reads an RsaSsaPublicKey
        // from primary and produces an RsaSsaPrivateKey.
        val publicKey = primary as RsaSsaPublicKey?
            ?: throw GeneralSecurityException("Cannot build without a RSA SSA PKCS1 public key")
        val primeP = tertiary as SecretNumber?
        if (primeP != null) {
            val primeQ = quaternary as SecretNumber?
            if (primeQ != null) {
                val privateExponent = secondary as SecretNumber?
                    ?: throw GeneralSecurityException("Cannot build without private exponent")
                val primeExponentP = quinary as SecretNumber?
                if (primeExponentP != null) {
                    val primeExponentQ = senary as SecretNumber?
                    if (primeExponentQ != null) {
                        val crtCoefficient = septenary as SecretNumber?
                            ?: throw GeneralSecurityException("Cannot build without CRT coefficient")
                        val publicExponent = publicKey.parameters.publicExponent
                        val modulus = publicKey.modulus
                        val p = primeP.value as BigInteger
                        val q = primeQ.value as BigInteger
                        val d = privateExponent.value as BigInteger
                        val dp = primeExponentP.value as BigInteger
                        val dq = primeExponentQ.value as BigInteger
                        val qInv = crtCoefficient.value as BigInteger
                        if (!p.isProbablePrime(10)) {
                            throw GeneralSecurityException("p is not a prime")
                        }
                        if (!q.isProbablePrime(10)) {
                            throw GeneralSecurityException("q is not a prime")
                        }
                        if (!p.multiply(q).equals(modulus)) {
                            throw GeneralSecurityException("Prime p times prime q is not equal to the public key's modulus")
                        }
                        val one = BigInteger.ONE
                        val pMinusOne = p.subtract(one)
                        val qMinusOne = q.subtract(one)
                        // The same lcm(p-1, q-1) as above; p=11 and q=13 again give 60.
                        val lambda = pMinusOne.divide(pMinusOne.gcd(qMinusOne)).multiply(qMinusOne)
                        if (!publicExponent.multiply(d).mod(lambda).equals(one)) {
                            throw GeneralSecurityException("D is invalid.")
                        }
                        if (!publicExponent.multiply(dp).mod(pMinusOne).equals(one)) {
                            throw GeneralSecurityException("dP is invalid.")
                        }
                        if (!publicExponent.multiply(dq).mod(qMinusOne).equals(one)) {
                            throw GeneralSecurityException("dQ is invalid.")
                        }
                        if (!q.multiply(qInv).mod(p).equals(one)) {
                            throw GeneralSecurityException("qInv is invalid.")
                        }
                        // Same argument order as in buildPrivateKey: public key, p, q, d, dP, dQ,
                        // qInv.
                        return RsaSsaPrivateKey(
                            primary as RsaSsaPublicKey,
                            tertiary as SecretNumber,
                            quaternary as SecretNumber,
                            secondary as SecretNumber,
                            quinary as SecretNumber,
                            senary as SecretNumber,
                            septenary as SecretNumber,
                        )
                    }
                }
                throw GeneralSecurityException("Cannot build without prime exponents")
            }
        }
        throw GeneralSecurityException("Cannot build without prime factors")
    }
}
