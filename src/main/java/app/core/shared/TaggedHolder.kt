/*
 * TaggedHolder keeps three untyped slots and a fixed kind, and each constructor fills the slots
 * with the objects that one group of methods needs. Examples include a parser list, stream and
 * array pool for image headers; a LoadControl and per-player allocation map; a ConnectivityManager
 * with its callback; a DRM manager cache; an object pool; a crash directory; and HTTP plugin
 * parts. Each interface method casts the slots to the types its matching constructor stored.
 * Calling a method on a holder built by a different constructor therefore fails with a cast or
 * null error. Several methods also rewrite slots: init fills second and third before consume may
 * run, consume replaces first, getDrmSessionManager caches into second and third, and postDispatch
 * replaces third.
 */
package app.core.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.lifecycle.d1_2
import androidx.media3.common.C
import androidx.media3.exoplayer.source.h1_2
import app.ads.InterstitialAds
import app.api.Api
import app.api.provider.ApiProvider
import app.audio.CodecParams
import app.calendar.ItemStyle
import app.common.MultiHolder
import app.config.ConfigSource
import app.core.PlayerCallback
import app.core.Strings
import app.core2.ParsableBytes
import app.core2.Platform
import app.core2.TimestampAdjuster
import app.coroutines.Launcher
import app.coroutines.Scope
import app.crash.CrashChecks
import app.crash.CrashEnvironment
import app.crash.CrashRecord
import app.crash.CrashWriter
import app.crash.header.CrashHeader
import app.crash.store.LogStore
import app.crypto.PssParameters
import app.crypto.PssPublicKey
import app.crypto.PssVariant
import app.crypto.bytes.ByteSequence
import app.crypto.prefix.OutputPrefixes
import app.data.local.LocalStore
import app.data.remote.RemoteStore
import app.dispatch.DispatcherProvider
import app.drm.DrmProvider
import app.drm.DrmSessionManager
import app.drm.DrmSessions
import app.drm.callback.HttpDrmCallback
import app.exo.LoadControl
import app.exo.LoadingState
import app.extractor.ExtractorOutput
import app.extractor.TrackOutput
import app.extractor.ts.SectionReader
import app.extractor.ts.TrackIdGenerator
import app.files.CrashFiles
import app.http.HttpClient
import app.http.method.HttpMethods
import app.http.plugins.ClientPlugin
import app.http.plugins.Timeouts
import app.http.request.RequestBuilder
import app.http.request.RequestBuilders
import app.http.statement.HttpStatement
import app.http.timeout.TimeoutBlock
import app.http.util.AttributeKey
import app.image.BufferedStream
import app.image.ImageReader
import app.image.StreamDecoder
import app.imageloader.ImageLoader
import app.imageparse.HeaderParser
import app.imageparse.util.ParserUtils
import app.imageutil.Bitmaps
import app.imageutil.DeviceFlags
import app.imageutil.HardwareBitmapPolicy
import app.imageutil.LimitedHardwareBitmapPolicy
import app.imageutil.LoaderConfig
import app.imageutil.Requests
import app.imageutil.SystemCallbacks
import app.inject.Factory
import app.io.RealSink
import app.io.RealSource
import app.io.Sink
import app.io.Source
import app.io.StreamPair
import app.io.buffer.IoBuffers
import app.io.raw.RawSink
import app.io.raw.RawSource
import app.log.util.LogHelper
import app.measure.MeasurementTask
import app.media.DrmConfiguration
import app.media.FormatBuilder
import app.media.MediaItem
import app.media.MediaLibrary
import app.media.MimeTypes
import app.media2.GradientDirection
import app.media2.GradientType
import app.media2.RequestError
import app.memory.ArrayPool
import app.net.ConnectivityCallback
import app.net.call.RequestTask
import app.net.exec.CancellableExecutor
import app.net.task.HttpTask
import app.net.task.HttpTaskRunnable
import app.netwatch.NetworkObserver
import app.player.PlayerKey
import app.policy.RetryPolicy
import app.pool.Pool
import app.pool.SynchronizedPool
import app.pool.util.ObjectFactory
import app.pool.util.Poolable
import app.pool.util.Resetter
import app.reflect.TypeInfo
import app.relay.Relay
import app.repo.Repository
import app.report.JsonSink
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.RequestOptions
import app.res.ColorResources
import app.sdk.SdkState
import app.settings.Settings
import app.size.ImageSize
import app.size.SizeDimension
import app.styleable.Styleables
import app.target.ViewTarget
import app.text.ValueHolder
import app.time.TimeFormat
import app.ui.AttrResolver
import app.upstream.Allocation
import app.allocator.Allocator
import app.util.Guards
import app.work.ErrorReportBlock
import com.apmps.insight.nativecrash.NativeImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzlr
import com.google.android.gms.measurement.internal.zzom
import com.moloco.sdk.internal.publisher.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p_2
import datasource.DataSourceFactory
import io.bidmachine.f2_2
import io.bidmachine.m2_2
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import one.drama.shorts.R
import org.json.JSONObject
import tasks.UploadCallback

/**
 * Shared holder whose meaning of [first], [second] and [third] depends on [kind].
 */
class TaggedHolder : ClientPlugin, ImageReader, SectionReader,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2, p_2, StreamPair,
    Allocator, MaxAdListener, RequestTask, JsonSink, DrmProvider, UploadCallback, NetworkObserver, Factory, Pool {
    /**
     * Set once by each constructor. In the shown code only the constructors' when branches and
     * toString (kind 21) read it; no other method checks it before casting the slots.
     */
    @JvmField
    val kind: Int

    /**
     * The type depends on the constructor, for example ConnectivityManager for kind 22 or
     * HashMap<Allocation, PlayerKey> for kind 15. consume replaces it with an updated format.
     */
    @JvmField
    var first: Any? = null

    /**
     * For example, an ArrayPool for kind 4. init overwrites it with the TimestampAdjuster, and
     * getDrmSessionManager overwrites it with the last DrmConfiguration it saw.
     */
    @JvmField
    var second: Any? = null

    /**
     * For example, a LoadControl for kind 15. init overwrites it with the TrackOutput,
     * getDrmSessionManager with the cached manager, and postDispatch with the pending runnable.
     */
    @JvmField
    var third: Any? = null

    /**
     * flag is not read and all three slots stay null. Whatever uses such a holder must fill the
     * slots first: getDrmSessionManager locks on first!!, and build() reads first, second and
     * third as parameters, modulus and id.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Crash-directory holder of kind 25: third is the directory, second the parsed CrashHeader and
     * first the LogStore for that directory.
     */
    constructor(directory: File) {
        kind = 25
        third = directory
        CrashFiles.directory(SdkState.context, directory.name)
        val header = CrashHeader()
        val headerFile = File(directory, "header.bin")
        // header.bin is read only when it exists and is non-empty; otherwise, or when NativeImpl.a
        // returns null, the header keeps its defaults.
        if (headerFile.exists() && headerFile.length() != 0L) {
            val content = NativeImpl.a(headerFile.absolutePath)
            if (content != null) {
                // Splits the text into lines and drops trailing empty entries, so "a=1\nb=2\n"
                // gives ["a=1", "b=2"].
                val lines = content.split("\n").dropLastWhile { it.isEmpty() }
                // values is replaced by a new map only when content was read. For a duplicate key
                // the later line wins, because put overwrites.
                header.values = HashMap()
                for (line in lines) {
                    // A line is kept only when it splits into exactly two parts. "k=v" is stored;
                    // "k=v=w" has three parts and is skipped; "k=" becomes ["k"] after trailing
                    // empties are dropped and is skipped; "=v" is stored under an empty key.
                    val parts = line.split("=").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        header.values.put(parts[0], parts[1])
                    }
                }
            }
        }
        second = header
        val store = LogStore(directory)
        first = store
        // A new log is started only when the header is complete and the store has no current log.
        // The old log file is moved aside first, because store.open reuses the same path.
        if (header.isComplete() && store.current == null) {
            val logFile = CrashFiles.logFile(directory)
            if (logFile.exists()) {
                // Appends ".old" to the absolute path, so /dir/log is renamed to /dir/log.old.
                logFile.renameTo(File("${logFile.absoluteFile}.old"))
            }
            NativeImpl.a(directory)
            store.open(CrashFiles.logFile(directory))
        }
    }

    /**
     * Stores o1, o2 and o3 into first, second and third in that order.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, kind: Int) {
        this.kind = kind
        first = o1
        second = o2
        third = o3
    }

    /**
     * Uses a rotated order: o1 goes to third, o2 to first and o3 to second. So (a, b, c, _, k)
     * yields first=b, second=c, third=a. flag is not read.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        third = o1
        first = o2
        second = o3
    }

    /**
     * The observer is added before the state is read. onExoResume runs once immediately only when
     * the state is not DESTROYED and state.a(STARTED) holds. destroy() hands the same observer in third
     * back through first.
     */
    constructor(lifecycle: androidx.lifecycle.q_2, onExoResume: PlayerCallback, onExoPause: PlayerCallback) {
        kind = 10
        first = lifecycle
        second = onExoResume
        // The observer gets this holder and onExoPause. destroy() later removes this same instance
        // from the lifecycle.
        val observer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2(
            0, this, onExoPause,
        )
        third = observer
        lifecycle.a(observer)
        val state = lifecycle.b()
        if (state != androidx.lifecycle.p_2.DESTROYED && state.a(androidx.lifecycle.p_2.STARTED)) {
            onExoResume.invoke()
        }
    }

    constructor(
        connectivityService: com.moloco.sdk.internal.services.a0_2,
        errorReportingService: com.moloco.sdk.internal.error.b_2,
        httpClient: HttpClient,
    ) {
        // Kind 9. fetch() reads third as the HttpClient, so only holders built here can be passed
        // to fetch.
        kind = 9
        first = connectivityService
        second = errorReportingService
        third = httpClient
    }

    constructor(type: GradientType, direction: GradientDirection, colors: List<*>) {
        // Kind 13 holds plain data. The colors list is stored by reference, so later changes to it
        // are visible through third.
        kind = 13
        first = type
        second = direction
        third = colors
    }

    constructor(source: ConfigSource) {
        // Kind 17: second starts as an empty ConcurrentHashMap, and third is a new f2_2.
        kind = 17
        first = source
        second = ConcurrentHashMap<Any?, Any?>()
        third = f2_2()
    }

    /**
     * Kind 23 backs optionsFor: first is the loader, second supplies isOnline, and third is the
     * hardware-bitmap policy.
     */
    constructor(imageLoader: ImageLoader, callbacks: SystemCallbacks) {
        kind = 23
        first = imageLoader
        second = callbacks
        val sdkInt = Build.VERSION.SDK_INT
        // If hardware bitmaps are blocked, the policy is HardwareBitmapPolicy(false). On API 26 or
        // 27 (O, O_MR1) it is LimitedHardwareBitmapPolicy. On any other level it is
        // HardwareBitmapPolicy(true). For example, SDK 27 without the block gives the limited
        // policy, and SDK 29 gives true.
        third = if (DeviceFlags.hardwareBitmapsBlocked) {
            HardwareBitmapPolicy(false)
        } else if (sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1) {
            HardwareBitmapPolicy(true)
        } else {
            LimitedHardwareBitmapPolicy()
        }
    }

    constructor(provider: androidx.lifecycle.a0_2) {
        // Kind 2 backs postDispatch. The no-argument Handler binds to the constructing thread's
        // Looper, so this constructor must run on a thread that has one.
        kind = 2
        first = androidx.lifecycle.z_2(provider)
        second = Handler()
    }

    constructor(holder: MultiHolder) {
        // Kind 11 wraps the MultiHolder's third and fourth slots in buffered source and sink
        // wrappers. getSource() and sink() return these as RealSource and RealSink.
        kind = 11
        first = holder
        second = IoBuffers.bufferSource(holder.third as RawSource)
        third = IoBuffers.bufferSink(holder.fourth as RawSink)
    }

    constructor(text: String, kind: Int) {
        this.kind = kind
        // Kind 14 prepares the URL and two header maps for execute(). Kind 21 prepares the name
        // and node chain for toString(). Any other kind builds the metadata format that init() and
        // consume() use.
        when (kind) {
            14 -> {
                first = text
                second = HashMap<String, String>()
                third = HashMap<String, String>()
            }
            21 -> {
                // second and third start out pointing to the same head node. toString begins at
                // head.next, so the head's own value is never printed.
                val head = ValueHolder(16, false)
                second = head
                third = head
                first = text
            }
            else -> {
                // The format's container type is MPEG-TS, and its sample type comes from text;
                // both are passed through MimeTypes.normalize.
                val builder = FormatBuilder()
                builder.containerMimeType = MimeTypes.normalize("video/mp2t")
                builder.sampleMimeType = MimeTypes.normalize(text)
                first = androidx.media3.common.b_2(builder)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // 19 stores a fresh Object in first. 28 puts the same empty list in both first and second.
        // 29 creates three separate WeakHashMaps. Every other kind gets an empty MediaCodec set
        // and the default codec params.
        when (kind) {
            19 -> first = Any()
            28 -> {
                first = Collections.EMPTY_LIST
                second = first
            }
            29 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            else -> {
                // third stays null on this path, so removeCodec only updates the set until third
                // is assigned a LoudnessCodecController.
                val params = CodecParams.DEFAULT
                first = HashSet<MediaCodec>()
                second = params
            }
        }
    }

    constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit) {
        // Kind 0 defines an HTTP client plugin. The flow is prepare() then install(): prepare
        // builds the config and wraps it with key and body, and install runs the body.
        kind = 0
        first = createConfiguration
        second = body
        val pluginClass = Reflection.getOrCreateKotlinClass(PluginInstance::class.java)
        var type: KType? = null
        // Builds the KType for PluginInstance<PluginConfigT>, with PluginConfigT bounded by Any.
        // Any Throwable is swallowed and leaves type null, so the AttributeKey's TypeInfo then
        // carries only the class.
        try {
            val parameter = Reflection.typeParameter(
                Reflection.getOrCreateKotlinClass(TaggedHolder::class.java),
                "PluginConfigT", KVariance.INVARIANT, false,
            )
            Reflection.setUpperBounds(parameter, Reflection.typeOf(Any::class.java))
            type = Reflection.typeOf(
                PluginInstance::class.java,
                KTypeProjection.invariant(Reflection.typeOf(parameter)),
            )
        } catch (e: Throwable) {
        }
        third = AttributeKey(name, TypeInfo(pluginClass, type))
    }

    constructor(manager: ConnectivityManager, callbacks: SystemCallbacks) {
        // Kind 22 registers its callback at once, for networks that have the INTERNET capability.
        // shutdown() unregisters the same callback from third. Android throws
        // IllegalArgumentException when asked to unregister a callback that is not registered, so
        // shutdown should run once.
        kind = 22
        first = manager
        second = callbacks
        val callback = ConnectivityCallback(this, 1)
        third = callback
        manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Reads the MATERIAL_CALENDAR styleable from the style that the theme's
                // materialCalendarStyle attribute resolves to.
                val array = context.obtainStyledAttributes(
                    AttrResolver.resolveOrThrow(
                        context, R.attr.materialCalendarStyle,
                        com.google.android.material.datepicker.MaterialCalendar::class.java.canonicalName,
                    ).data,
                    Styleables.MATERIAL_CALENDAR,
                )
                // first, second and third come from styleable indices 4, 9 and 10. A missing
                // resource id falls back to 0.
                first = ItemStyle.create(context, array.getResourceId(4, 0))
                ItemStyle.create(context, array.getResourceId(2, 0))
                ItemStyle.create(context, array.getResourceId(3, 0))
                ItemStyle.create(context, array.getResourceId(5, 0))
                val colors = ColorResources.getColorStateList(context, array, 7)
                second = ItemStyle.create(context, array.getResourceId(9, 0))
                ItemStyle.create(context, array.getResourceId(8, 0))
                third = ItemStyle.create(context, array.getResourceId(10, 0))
                Paint().color = colors.defaultColor
                // recycle must come after the last read from the array, because a TypedArray
                // cannot be used once recycled.
                array.recycle()
            }
            else -> {
                // The application context is stored rather than the passed one, so the holder does
                // not keep a shorter-lived context such as an Activity.
                first = context.applicationContext
                second = Requests.DEFAULTS
                third = LoaderConfig()
            }
        }
    }

    constructor(source: com.explorestack.protobuf.a_2, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 4
        // Both arguments are checked before they are stored. first wraps the source together with
        // the same arrayPool.
        Guards.notNull(arrayPool, "Argument must not be null")
        second = arrayPool
        Guards.notNull(parsers, "Argument must not be null")
        third = parsers
        first = com.bumptech.glide.load.data.g_2(source, arrayPool)
    }

    constructor(loadControl: LoadControl, playerKey: PlayerKey) {
        // Kind 15 wraps the LoadControl's shared allocator. Each allocation is recorded against
        // this player's key, so that player's LoadingState.allocationCount can be adjusted.
        kind = 15
        third = loadControl
        first = HashMap<Allocation, PlayerKey>()
        second = playerKey
    }

    companion object {
        @JvmStatic
        fun fetch(
            holder: TaggedHolder,
            url: String,
            continuation: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2,
        ): Any? {
            // holder must be a kind 9 instance. This builds a GET request for url with a timeout
            // block that refers back to the holder, and returns whatever execute gives for the
            // continuation.
            val client = holder.third as HttpClient
            val builder = RequestBuilder()
            RequestBuilders.url(builder, url)
            Timeouts.timeout(builder, TimeoutBlock(holder, 8))
            builder.setMethod(HttpMethods.GET)
            return HttpStatement(builder, client).execute(continuation)
        }

        @JvmStatic
        fun onConnectivityChange(holder: TaggedHolder, network: Network, isOnline: Boolean) {
            val allNetworks = (holder.first as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                // The changed network's state comes from isOnline rather than from the manager.
                // Any other network counts as online only if its capabilities include INTERNET.
                // For example, with [wifi, cell], wifi reported offline and cell with INTERNET,
                // the result is true. An empty network list gives false.
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = (holder.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = holder.second as SystemCallbacks
            // If the image loader is no longer referenced, the callbacks are shut down instead of
            // being updated.
            if (callbacks.imageLoaderRef.get() != null) {
                callbacks.isOnline = anyOnline
            } else {
                callbacks.shutdown()
            }
        }

        @JvmStatic
        fun createDrmSessionManager(config: DrmConfiguration): DrmSessionManager {
            val dataSourceFactory = DataSourceFactory(0)
            val callback = HttpDrmCallback(
                config.licenseUri?.toString(),
                config.forceDefaultLicenseUri,
                dataSourceFactory,
            )
            // Copies each license request header into the callback's request properties, while
            // holding that map's lock. Keys and values are cast to String.
            val iterator = config.licenseRequestHeaders.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.requestProperties as HashMap<String, String>
                synchronized(properties) {
                    properties.put(key, value)
                }
            }
            val keyRequestParameters = HashMap<String, String>()
            val libraryVersion = MediaLibrary.version
            val retryPolicy = RetryPolicy(29)
            val uuid = config.scheme
            val multiSession = config.multiSession
            val playClearWithoutKey = config.playClearContentWithoutKey
            val trackTypes = m2_2.L(config.forcedSessionTrackTypes)
            for (trackType in trackTypes) {
                com.bumptech.glide.g_2.n(trackType == 2 || trackType == 1)
            }
            // clone gives the manager its own array, so later writes to trackTypes do not reach
            // it.
            val trackTypesCopy = trackTypes.clone()
            val manager = DrmSessionManager(
                uuid, callback, keyRequestParameters, multiSession, trackTypesCopy, playClearWithoutKey, retryPolicy,
            )
            val keySetId = config.keySetId
            // A null keySetId stays null. Otherwise a full-length copy is stored, so the manager
            // does not share the caller's array.
            val keySetIdCopy = if (keySetId != null) keySetId.copyOf(keySetId.size) else null
            com.bumptech.glide.g_2.x(manager.sessions.isEmpty())
            manager.offlineLicenseKeySetId = keySetIdCopy
            return manager
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, error: Throwable): ErrorResult {
            return ErrorResult(null, request, error)
        }

        @JvmStatic
        fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewTarget) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        // The stream is reset before parsing, so the parsers start from the mark and not from
        // wherever the previous query stopped.
        val parsers = third as List<HeaderParser>
        val stream = (first as com.bumptech.glide.load.data.g_2).c as BufferedStream
        stream.reset()
        return ParserUtils.getType(parsers, stream, second as ArrayPool)
    }

    /**
     * Called only from the two release overloads, inside their lock. The !! throws if the
     * allocation was never recorded by allocate or was already removed. A player with no
     * LoadingState is skipped.
     */
    fun releaseAllocation(allocation: Allocation) {
        val playerKey = (first as HashMap<Allocation, PlayerKey>).remove(allocation)!!
        val state = (third as LoadControl).loadingStates.get(playerKey) as LoadingState?
        if (state != null) {
            synchronized(state) {
                state.allocationCount--
            }
        }
    }

    fun removeCodec(codec: MediaCodec) {
        // The controller hears about the codec only if the set actually held it, so a repeated
        // removal does nothing.
        if ((first as HashSet<MediaCodec>).remove(codec)) {
            val controller = third as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    fun execute() {
        // Kind 14: the task gets the URL from first and the two maps from second and third.
        val task = HttpTask(
            first as String,
            second as HashMap<String, String>,
            third as HashMap<String, String>,
            null,
            null,
        )
        val executor = HttpTask.DEFAULT_EXECUTOR
        val previousExecutor = task.executor
        val previousRunnable = task.runnable
        // If the task already has a scheduled runnable, it is removed from its executor before the
        // new one is set, so the same task is not left queued twice.
        if (previousExecutor != null && previousRunnable != null) {
            (previousExecutor as CancellableExecutor).remove(previousRunnable)
        }
        task.runnable = null
        task.executor = executor
        val runnable = HttpTaskRunnable(task)
        task.runnable = runnable
        // If the executor rejects the runnable, the error goes to the listener through a coroutine
        // on its io dispatcher, with "Unknown error" used when the Throwable has no message.
        // Without a listener the error is dropped.
        try {
            executor.execute(runnable)
        } catch (throwable: Throwable) {
            val error = RequestError(throwable.message ?: "Unknown error")
            val listener = task.listener
            if (listener != null) {
                Launcher.launch(
                    listener.second as Scope,
                    (listener.third as DispatcherProvider).io(),
                    null,
                    ErrorReportBlock(listener, error, null, 1),
                    2,
                )
            }
        }
    }

    override fun write(json: JSONObject) {
        // Writes the JSON with the app id and the current formatted time into the directory in
        // first. The target comes from CrashFiles.directory for the record's name. Any Throwable
        // from the write is caught, so this method never passes it on.
        CrashChecks.verify()
        val directory = first as File
        val file = CrashFiles.directory((third as CrashEnvironment).context, (second as CrashRecord).name)
        try {
            CrashWriter.write(
                SdkState.config.appId as String,
                json.toString(),
                directory,
                file,
                TimeFormat.format(System.currentTimeMillis()),
                File(CrashHeader.rootPath()),
            )
        } catch (e: Throwable) {
            val context = SdkState.context
        }
    }

    @Synchronized
    override fun allocate(): Allocation {
        val allocation = (third as LoadControl).allocator.allocate()
        (first as HashMap<Allocation, PlayerKey>).put(allocation, second as PlayerKey)
        val state = (third as LoadControl).loadingStates.get(second as PlayerKey) as LoadingState?
        if (state != null) {
            synchronized(state) {
                state.allocationCount++
            }
        }
        return allocation
    }

    /**
     * init must have run first, because second and third are cast here.
     */
    override fun consume(data: ParsableBytes) {
        val debugInfo = Platform.info
        val adjuster = second as TimestampAdjuster
        // The sample time is lastUnadjusted plus offset when lastUnadjusted is known, for example
        // 1,000,000 + 500 = 1,000,500 µs. Otherwise it is getLastAdjusted().
        val sampleTimeUs = synchronized(adjuster) {
            val lastTimestamp = adjuster.lastUnadjusted
            if (lastTimestamp != C.TIME_UNSET) {
                lastTimestamp + adjuster.offset
            } else {
                adjuster.getLastAdjusted()
            }
        }
        val offset = synchronized(adjuster) {
            adjuster.offset
        }
        // Nothing is written while either the sample time or the offset is still TIME_UNSET.
        if (sampleTimeUs != C.TIME_UNSET && offset != C.TIME_UNSET) {
            val format = first as androidx.media3.common.b_2
            // When offset differs from the stored format's t, a copy with subsampleOffset set to
            // offset replaces first and is sent to the track before the sample.
            if (offset != format.t) {
                val builder = format.a()
                builder.subsampleOffset = offset
                val updated = androidx.media3.common.b_2(builder)
                first = updated
                (third as TrackOutput).format(updated)
            }
            // All remaining bytes go out as one key-frame sample at sampleTimeUs.
            val size = data.bytesLeft()
            (third as TrackOutput).sampleData(data, size)
            (third as TrackOutput).sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null)
        }
    }

    override fun acquire(): Any? {
        // Reuses a pooled item when there is one; otherwise the factory creates one, and the
        // creation is logged only when VERBOSE logging is on for "FactoryPools".
        var item = (third as SynchronizedPool).acquire()
        if (item == null) {
            val created = (first as ObjectFactory).create()
            item = created
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + created.javaClass.toString())
            }
        }
        // Poolable items are marked not released on the way out, and recycle() marks them released
        // on the way in.
        if (item is Poolable) {
            item.getVerifier().isReleased = false
        }
        return item
    }

    override fun isOnline(): Boolean {
        // Returns true at the first network with the INTERNET capability, and false when there are
        // no networks.
        val manager = first as ConnectivityManager
        val allNetworks = manager.allNetworks
        for (network in allNetworks) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    override fun destroy() {
        (first as androidx.lifecycle.q_2).c(
            third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2,
        )
    }

    override fun prepare(block: (Any?) -> Unit): Any {
        // The factory runs on every call. block configures that value before it is wrapped with
        // the key and body for install().
        val config = (first as () -> Any?).invoke()
        block.invoke(config)
        return PluginInstance(third as AttributeKey, config, second as (Any?) -> Unit)
    }

    override fun recycle(item: Any): Boolean {
        // The item is marked and reset before it is offered to the pool. The result is the pool's
        // own recycle result.
        if (item is Poolable) {
            item.getVerifier().isReleased = true
        }
        (second as Resetter).reset(item)
        return (third as SynchronizedPool).recycle(item)
    }

    @Synchronized
    override fun release(allocation: Allocation) {
        (third as LoadControl).allocator.release(allocation)
        releaseAllocation(allocation)
    }

    /**
     * Each call builds a new Repository with fresh local and remote stores and with the values the
     * three providers return.
     */
    override fun get(): Any {
        val localStore = LocalStore()
        val remoteStore = RemoteStore()
        val settings = (first as Relay).get() as Settings
        val api = (second as ApiProvider).get() as Api
        val holder = (third as MultiHolder).get() as MultiHolder
        return Repository(localStore, remoteStore, settings, api, holder)
    }

    @Synchronized
    override fun getIndividualAllocationLength(): Int {
        return (third as LoadControl).allocator.individualAllocationSize
    }

    override fun getKey(): AttributeKey {
        return third as AttributeKey
    }

    override fun getSource(): Source {
        return second as RealSource
    }

    override fun sink(): Sink {
        return third as RealSink
    }

    override fun onResult(status: Int, error: Throwable?, body: ByteArray?) {
        // Called with the upload's HTTP status, any Throwable and the response body. first must be
        // a zzlj, and third is the zzom row whose f is logged as the row id.
        val client = first as zzlj
        client.h0()
        val row = third as zzom
        val result: zzlr
        // Only 200, 204 or 304 with no Throwable counts as success.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val log = (client.c as zzic).g
            zzic.g(log)
            log.p.b("[sgtm] Upload succeeded for row_id", row.f)
            result = zzlr.SUCCESS
        } else {
            val log = (client.c as zzic).g
            zzic.g(log)
            log.k.d("[sgtm] Upload failed for row_id. response, exception", row.f, status, error)
            // Otherwise the status is compared with the comma-separated list from zzfy.u, without
            // trimming. With "429,503", status 429 gives BACKOFF and 500 gives FAILURE. With "429,
            // 503", 503 would not match, because the entry is " 503".
            result = if ((zzfy.u.a(null) as String).split(",").contains(status.toString())) {
                zzlr.BACKOFF
            } else {
                zzlr.FAILURE
            }
        }
        val statusRef = second as AtomicReference<Any?>
        val service = (client.c as zzic).m()
        val rowId = row.f
        val rowStatus = zzaf(rowId, result.b, row.k)
        service.h0()
        service.i0()
        val appInfo = service.x0(true)
        // checkNotNull throws if x0(true) returned null, so no status update is queued in that
        // case.
        Preconditions.checkNotNull(appInfo)
        service.v0(MeasurementTask(service, appInfo, rowStatus, false, 16))
        val log = (client.c as zzic).g
        zzic.g(log)
        log.p.c(rowId, result, "[sgtm] Updated status for row_id")
        // The result is stored and notifyAll is called under the same lock, so a thread waiting on
        // statusRef sees the result when it wakes.
        synchronized(statusRef) {
            statusRef.set(result)
            (statusRef as Object).notifyAll()
        }
    }

    @Synchronized
    override fun release(node: h1_2?) {
        (third as LoadControl).allocator.release(node)
        var current = node
        while (current != null) {
            val allocation = current.e as Allocation
            releaseAllocation(allocation)
            val next = current.f as h1_2?
            // Stop at the first node that holds no allocation.
            current = if (next != null && next.e != null) next else null
        }
    }

    override fun install(plugin: Any, scope: HttpClient) {
        // Runs the plugin body on a fresh builder and keeps its onClose in the instance. It then
        // installs the hooks the body registered, in list order, against scope.
        val instance = plugin as PluginInstance
        val builder = PluginBuilder(instance.key, scope, instance.config)
        instance.body.invoke(builder)
        instance.onClose = builder.onClose
        val hooks = builder.hooks
        val size = hooks.size
        var index = 0
        while (index < size) {
            val registration = hooks[index] as HookRegistration
            index++
            registration.hook.install(scope, registration.handler)
        }
    }

    @Throws(IOException::class)
    override fun anyParserMatches(): Boolean {
        val parsers = third as List<HeaderParser>
        val stream = (first as com.bumptech.glide.load.data.g_2).c as BufferedStream
        stream.reset()
        val arrayPool = second as ArrayPool
        // The mark is set at 5,242,880 bytes (5 MiB) so each parser can read up to that far and
        // still be reset.
        stream.mark(5242880)
        val size = parsers.size
        for (index in 0 until size) {
            val parser = parsers[index]
            val matches = try {
                // The finally block resets the stream even if a parser throws, so the next parser
                // starts at the same position. The first match returns true, and an empty list
                // gives false.
                parser.matches(stream, arrayPool)
            } finally {
                stream.reset()
            }
            if (matches) {
                return true
            }
        }
        return false
    }

    /**
     * first, second and the error go to a new z_2 block started through Launcher.launch on ad.k;
     * v() and a() follow the same pattern.
     */
    override fun m(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val ad = first as com.moloco.sdk.internal.publisher.c0_2
        Launcher.launch(
            ad.k, null, null,
            com.moloco.sdk.internal.publisher.z_2(ad, second as e0_2, internalError, null), 3,
        )
    }

    /**
     * Caps markLimit at the current buffer length, under the stream's lock.
     */
    override fun stopGrowingBuffers() {
        val stream = (first as com.bumptech.glide.load.data.g_2).c as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = third as List<HeaderParser>
        val stream = (first as com.bumptech.glide.load.data.g_2).c as BufferedStream
        stream.reset()
        return ParserUtils.getOrientation(parsers, stream, second as ArrayPool)
    }

    /**
     * For these ad callbacks, first is the scene name for logging, second is the Relay to notify,
     * and third is the InterstitialAds that owns currentAd.
     */
    override fun onAdClicked(ad: MaxAd) {
        val logger = InterstitialAds.LOGGER
        LogHelper.appendAndLog(StringBuilder("==> onAdClicked, scene: "), first as String, logger)
        (second as Relay).onClicked()
    }

    /**
     * A display failure clears currentAd, as onAdHidden does; clicks and displays leave it set.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        InterstitialAds.LOGGER.error(
            "==> onAdDisplayFailed, errCode: " + error.code + ", msg: " + error.message + ", scene: " +
                (first as String),
            null,
        )
        (second as Relay).onDisplayFailed()
        (third as InterstitialAds).currentAd = null
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val logger = InterstitialAds.LOGGER
        LogHelper.appendAndLog(StringBuilder("==> onAdDisplayed, scene: "), first as String, logger)
        (second as Relay).onDisplayed()
    }

    override fun onAdHidden(ad: MaxAd) {
        val logger = InterstitialAds.LOGGER
        LogHelper.appendAndLog(StringBuilder("==> onAdHidden, scene: "), first as String, logger)
        (second as Relay).onHidden()
        (third as InterstitialAds).currentAd = null
    }

    /**
     * Load results are not handled here.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    @Throws(IOException::class)
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap {
        val stream = (first as com.bumptech.glide.load.data.g_2).c as BufferedStream
        stream.reset()
        return StreamDecoder.decode(stream, options, this)
    }

    @Throws(GeneralSecurityException::class)
    fun build(): PssPublicKey {
        if (first as PssParameters? == null) {
            throw GeneralSecurityException("Cannot build without parameters")
        }
        val modulus = second as BigInteger?
            ?: throw GeneralSecurityException("Cannot build without modulus")
        val bitLength = modulus.bitLength()
        val parameters = first as PssParameters
        val requiredSize = parameters.modulusSizeBits
        if (bitLength != requiredSize) {
            throw GeneralSecurityException(
                Strings.concat(bitLength, requiredSize, "Got modulus size ", ", but parameters requires modulus size "),
            )
        }
        if (parameters.hasIdRequirement() && third as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(first as PssParameters).hasIdRequirement() && third as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val variant = (first as PssParameters).variant
        val outputPrefix: ByteSequence
        // The prefix comes from the variant: NO_PREFIX gives an empty prefix; TINK gives
        // tinkPrefix(id); CRUNCHY and LEGACY give legacyPrefix(id). Any other variant throws
        // IllegalStateException.
        if (variant == PssVariant.NO_PREFIX) {
            outputPrefix = OutputPrefixes.EMPTY
        } else if (variant != PssVariant.CRUNCHY && variant != PssVariant.LEGACY) {
            if (variant != PssVariant.TINK) {
                throw IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + (first as PssParameters).variant)
            }
            outputPrefix = OutputPrefixes.tinkPrefix(third as Int?)
        } else {
            outputPrefix = OutputPrefixes.legacyPrefix(third as Int?)
        }
        return PssPublicKey(first as PssParameters, second as BigInteger, outputPrefix, third as Int?)
    }

    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as ConnectivityCallback)
    }

    override fun toString(): String {
        when (kind) {
            // Produces name{v1, v2} from the nodes after the head. For example, "Point" with the
            // values 3 and null gives "Point{3, null}".
            21 -> {
                val builder = StringBuilder(32)
                builder.append(first as String)
                builder.append('{')
                var holder = (second as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in a one-element array lets deepToString print nested
                        // contents, and the outer brackets are then cut. For int[]{1, 2}, "[[1,
                        // 2]]" becomes "[1, 2]".
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    @Synchronized
    override fun trim() {
        (third as LoadControl).allocator.trim()
    }

    /**
     * Same launch pattern as m(), with an a0_2 block built from first, second and the timeout
     * error.
     */
    override fun v(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
        val ad = first as com.moloco.sdk.internal.publisher.c0_2
        Launcher.launch(
            ad.k, null, null,
            com.moloco.sdk.internal.publisher.a0_2(ad, second as e0_2, timeoutError, null), 3,
        )
    }

    fun getDrmSessionManager(mediaItem: MediaItem): DrmSessions {
        // The !! throws if the item has no local configuration. An item without a DRM
        // configuration gets DrmSessions.NONE.
        val localConfiguration = mediaItem.localConfiguration!!
        val config = localConfiguration.drmConfiguration ?: return DrmSessions.NONE
        // first must be a non-null lock object. A manager is rebuilt only when the configuration
        // is not equal to the last one, so items with equal configurations share one manager.
        val manager = synchronized(first!!) {
            if (config != second as DrmConfiguration?) {
                second = config
                third = createDrmSessionManager(config)
            }
            third as DrmSessionManager
        }
        return manager
    }

    fun optionsFor(request: ImageRequest, size: ImageSize): RequestOptions {
        // && binds tighter than ||, so the config falls back to ARGB_8888 in three cases: the
        // request has transformations and a config outside VALID_CONFIGS; the hardware check
        // fails; or the policy rejects the size.
        val config = if (request.transformations.isNotEmpty() && request.bitmapConfig !in Bitmaps.VALID_CONFIGS ||
            !isConfigValidForHardware(request, request.bitmapConfig) ||
            !(third as HardwareBitmapPolicy).isAllowed(size)
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            request.bitmapConfig
        }
        // When offline, the request's network cache policy is replaced by 4.
        val networkCachePolicy = if ((second as SystemCallbacks).isOnline) request.networkCachePolicy else 4
        // RGB_565 is allowed only if the request allows it, has no transformations, and the chosen
        // config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        val width = size.width
        val undefined = SizeDimension.UNDEFINED
        // The request's scale is used only when both dimensions are defined; otherwise the scale
        // is 2.
        val scale = if (width != undefined && size.height != undefined) request.scale else 2
        return RequestOptions(
            request.context, config, size, scale, Requests.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags,
            request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy,
        )
    }

    fun postDispatch(event: androidx.lifecycle.o) {
        // Any runnable from the previous call is run at once on the caller's thread. The new one
        // is then stored and posted to the front of the handler's queue, ahead of messages already
        // waiting.
        val previous = third as d1_2?
        previous?.run()
        val runnable = d1_2(first as androidx.lifecycle.z_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    override fun a() {
        // Same launch pattern as m(), but the y_2 block also gets third.
        val ad = first as com.moloco.sdk.internal.publisher.c0_2
        Launcher.launch(
            ad.k, null, null,
            com.moloco.sdk.internal.publisher.y_2(
                ad, second as e0_2, third as com.moloco.sdk.internal.ortb.model.y_2, null, 0,
            ),
            3,
        )
    }

    /**
     * Must run before consume: it stores the adjuster, takes a new track id, opens a metadata
     * track and sends it the initial format from first.
     */
    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        second = adjuster
        // generateNewId comes before checkInitialized and trackId, so the id passed to
        // output.track is the newly generated one.
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val trackOutput = output.track(idGenerator.trackId, C.TRACK_TYPE_METADATA)
        third = trackOutput
        trackOutput.format(first as androidx.media3.common.b_2)
    }
}
