/*
 * Holds many unrelated jobs in one class, picked by which constructor built the instance. Each
 * constructor sets an integer type and fills two untyped slots, primary and secondary; every later
 * method casts those slots to the types it expects. The jobs are ad and HTTP callback forwarding,
 * background work scheduling, tracking URL requests, file locking and backup-before-write, audio
 * offload checks, renderer assembly, rollout snapshots, serializer caching, a pack-based timestamp
 * search and event/task actions on a screen controller. A method is only usable on an instance
 * built by the constructor that stored the objects it casts to. A mismatched call fails with a
 * ClassCastException or NullPointerException. lockFile and getOffloadAudioSupport also rewrite
 * secondary after construction, so that slot holds state between calls.
 */
package app.util

import ads.AdError
import ads.AdLoadListener
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.AudioFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import async.Builders
import audio.AudioTrackRenderer
import audio.OutputSink
import audiosink.OffloadSupport
import audioutil.AudioManagers
import bitmaps.BitmapFileEncoder
import bitmaps.BitmapHandle
import bytes.ByteReader
import callbacks.ResultDispatch
import capabilities.CapabilitiesProvider
import capture.ContentCaptureCompat
import checks.Assertions
import clickarea.ClickAreaFactory
import codec.CodecSelector
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.measurement.internal.zzht
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import app.drama3.ExecutorProvider
import app.drama3.MediaAdapter
import common.Holder
import config.ConfigStore
import config.ConfigValues
import connection.ConnectionCodec
import dispatch.Workers
import elements.ActionTarget
import elements.StateTarget
import encoding.EncodeOptions
import encoding.FileEncoder
import errors.RemoteConfigError
import events.Event
import events.Task
import exchange.Exchange
import exchange.RequestBodySink
import exchange.ResponseBodySource
import extractor.PeekableInput
import extractor.SearchResult
import extractor.TimestampSearcher
import formatting.BuilderOutlines
import functions.IndexedProvider
import graphics.EdgeInsets
import http.Call
import http.HttpCallback
import app.storage.HttpResponse
import image.ImageDecoderFactory
import image.ImageTrackRenderer
import io.bidmachine.UserAgentManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import jobs.ConnectivityType
import jobs.RetryPolicy
import jobs.WorkConstraints
import jobs.WorkData
import jobs.WorkDataBuilder
import jobs.WorkScheduler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import logging.DebugLog
import mediacommon.AudioAttrs
import mediacommon.MimeTypeUtil
import mediautil.ByteArrays
import mediautil.MediaLog
import mediautil.ParsableBytes
import mediautil.PtsAdjuster
import metadata.MetadataTrackRenderer
import motion.MotionRenderer
import network.Request
import offload.OffloadSupportBuilder
import org.json.JSONException
import output.DiscardingOutput
import output.SampleOutput
import parsing.ManifestParser
import pipes.Pipe
import platform.PlatformAudio
import platform.SafeFileOutputStream
import playback.SampleBuffer
import playback.TaskRunnable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapCache
import privacy.PrivacySheetParser
import processing.ProcessorChain
import processor.AudioProcessor
import ps.PackReader
import renderer.MediaRenderer
import renderer.RendererListener
import requests.PeriodicRequestBuilder
import resource.ResourceHandle
import rollouts.RolloutEntryBuilder
import rollouts.RolloutSnapshot
import runtime.ElementAction
import runtime.ElementStateUpdate
import runtime.ElementValueUpdate
import runtime.OpenUrlCallback
import runtime.ProgressUpdate
import runtime.ScheduleAction
import runtime.ScreenController
import runtime.TargetAction
import sdk.Sdk
import app.serialization.SerializerFactory as SerializerCache
import serial.TypeKey
import serial.TypeSerializerMap
import session.SessionConfig
import state.StateGroups
import streams.DataSink
import streams.DataSource
import streams.Duplex
import strings.StringJoin
import subtitle.SubtitleRenderer
import support.Outlines
import threading.MainThreadRunner
import tracking.TrackingDispatcher
import tracking.TrackingInput
import tracking.TrackingStep
import tracking.UrlMacros
import tracking.Values
import ui.MainThread
import ui.UrlOpener
import video.VideoRendererBuilder
import video.VideoTrackRenderer
import workconstraints.NetworkRequestCompat
import workspec.WorkSpec

/**
 * One instance plays one role, fixed by its constructor. The interface methods do not check type
 * before casting primary or secondary, so calling a method meant for another role throws at the
 * first cast instead of returning a default.
 */
class AdTaskHandler : BackgroundTask, ManifestParser, FileEncoder, com.moloco.sdk.internal.publisher.a_2, Duplex,
    AdLoadListener, SerializerCache, zzo, TimestampSearcher, HttpCallback, TrackingStep {

    companion object {

        /**
         * Builds a type-0 instance that keeps the pipe in secondary and a wrapped view of its
         * source in primary.
         */
        @JvmStatic
        fun create(pipe: Pipe): AdTaskHandler {
            return AdTaskHandler(0, pipe, SourceWrapper.wrap(pipe.source()))
        }

        /**
         * Builds and logs the message only while DebugLog is enabled, so nothing is allocated when
         * logging is off. It passes true as the third DebugLog.log argument, while logEvent passes
         * false.
         */
        @JvmStatic
        fun logMissingParams(emptyData: Event, emptyExtraData: Task, params: String) {
            if (DebugLog.enabled) {
                val message = "Could not find required params ($params) for execute task ($emptyData, $emptyExtraData)"
                if (DebugLog.enabled) {
                    DebugLog.log("Event", message, true)
                }
            }
        }
    }

    /**
     * Fixed at construction. a() and toString branch on it, and two constructors use it to choose
     * what goes into primary and secondary.
     */
    val type: Int
    /**
     * Reassigned after construction by lockFile, which stores the open channel, and by
     * getOffloadAudioSupport, which caches a Boolean. Other roles treat it as read-only.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Holds the main collaborator for the role: a context, file, config, parser, function or
     * Holder, depending on the constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Leaves both slots null, so only code that tolerates nulls, such as getOffloadAudioSupport's
     * cache, can run on it.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Takes primary before secondary, the reverse of the three-argument constructor above, so
     * swapping these arguments fills the slots the other way round.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Type 27 serves execute: primary is the URI whose fallbackTrackingUrl query parameter is
     * read, and secondary is the next step handed to TrackingDispatcher, which may be null.
     */
    constructor(
        uri: Uri,
        dc: TrackingStep?
    ) {
        this.type = 27
        this.primary = uri
        this.secondary = dc
    }

    /**
     * Type 5 serves the first branch of a(): primary supplies the endpoint and headers, and
     * secondary is the Context passed to WorkScheduler.
     */
    constructor(config: com.moloco.sdk.acm.j_2, context: Context) {
        this.type = 5
        this.primary = config
        this.secondary = context
    }

    /**
     * Type 6 stores in primary the object built from all these services; the ad callbacks and the
     * default branch of a() forward to it. The listener is kept in secondary.
     */
    constructor(
        listener: BannerAdShowListener?,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.r_2,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        provideSdkEvents: com.moloco.sdk.internal.publisher.m0_2,
        provideBUrlData: com.moloco.sdk.internal.publisher.m0_2,
        adType: AdFormatType,
        metricsRecorder: com.moloco.sdk.acm.recorder.c_2,
        extraProvider: com.moloco.sdk.internal.publisher.m0_2?
    ) {
        this.type = 6
        primary = com.facebook.appevents.k_2.H(
            listener,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            provideSdkEvents,
            provideBUrlData,
            adType,
            metricsRecorder,
            extraProvider,
            608
        )
        secondary = listener
    }

    /**
     * Type 7 serves load(): primary is the media repository that fetches the icon, and secondary
     * receives error reports.
     */
    constructor(
        mediaCacheRepository: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2,
        errorReportingService: com.moloco.sdk.internal.error.b_2
    ) {
        this.type = 7
        this.primary = mediaCacheRepository
        this.secondary = errorReportingService
    }

    /**
     * Type 29 serves the event and task actions. primary is a Holder whose primary is the Context
     * and whose secondary is the ScreenController. The string in secondary is printed as the log
     * source and also passed as the session id when opening URLs.
     */
    constructor(eventTaskExecutor: Holder, sourceName: String) {
        this.type = 29
        this.primary = eventTaskExecutor
        this.secondary = sourceName
    }

    /**
     * For type 23 only the lock path is stored, for example name cache becomes cache.lck, and
     * secondary stays null until lockFile opens a channel. For any other type, primary keeps the
     * name and secondary holds a lazy value that toString returns when type is 17.
     */
    constructor(name: String, type: Int) {
        this.type = type
        when (type) {
            23 -> primary = StringJoin.concat(name, ".lck")
            else -> {
                primary = name
                secondary = lazy(IndexedProvider(this, 28))
            }
        }
    }

    /**
     * Type 24 pairs a base file with a sibling backup used by startWrite; for example /data/x.json
     * gets /data/x.json.bak.
     */
    constructor(file: File) {
        this.type = 24
        primary = file
        secondary = File(file.path + ".bak")
    }

    /**
     * Type 19 keeps the session config in primary and a fresh object from Outlines.create in
     * secondary.
     */
    constructor(config: SessionConfig) {
        this.type = 19
        secondary = Outlines.create()
        primary = config
    }

    /**
     * Type 25 keeps the context as given plus a CodecSelector built from it, for createRenderers.
     * Any other type keeps the application context, or null when context is null;
     * getOffloadAudioSupport accepts that null and treats variable rate as unsupported.
     */
    constructor(context: Context?, type: Int) {
        this.type = type
        when (type) {
            25 -> {
                primary = context
                secondary = CodecSelector(context, 0)
            }
            else -> primary = context?.applicationContext
        }
    }

    /**
     * Type 18 pairs the timestamp adjuster with a reusable byte buffer; input() fills the buffer
     * on each search and onSeekFinished empties it.
     */
    constructor(adjuster: PtsAdjuster) {
        this.type = 18
        primary = adjuster
        secondary = ParsableBytes()
    }

    /**
     * Type 13 serves createSerializer: primary is the factory that builds serializers, and
     * secondary is the per-class cache that starts empty.
     */
    constructor(compute: Function2<*, *, *>) {
        this.type = 13
        primary = compute
        secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Type 9 wraps the exchange's stream in a request sink and a response source, which sink() and
     * getSource() return. The cast throws if the exchange's codec is not a ConnectionCodec.
     */
    constructor(exchange: Exchange) {
        this.type = 9
        val codec = exchange.codec as ConnectionCodec
        primary = RequestBodySink(exchange, codec.stream().sink(), -1L, true)
        secondary = ResponseBodySource(exchange, codec.stream().getSource(), -1L, true)
    }

    /**
     * Type 28 converts both bounds into EdgeInsets once, so toString can print them without
     * touching the platform object again.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.type = 28
        primary = EdgeInsets.from(bounds.lowerBound)
        secondary = EdgeInsets.from(bounds.upperBound)
    }

    override fun onAdLoaded(ad: Any?) {}

    /**
     * Does not handle the error here; it posts a TaskRunnable carrying this instance and the error
     * to the main thread.
     */
    override fun onAdFailedToLoad(error: AdError?) {
        MainThreadRunner.run(TaskRunnable(13, this, error))
    }

    /**
     * This callback, onAdHidden, f and the default branch of a() all forward to the object a
     * type-6 constructor stored in primary.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (primary as com.moloco.sdk.internal.publisher.b_2).onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (primary as com.moloco.sdk.internal.publisher.b_2).onAdHidden(molocoAd)
    }

    override fun f(molocoAd: MolocoAd, errorMessage: String?) {
        (primary as com.moloco.sdk.internal.publisher.b_2).f(molocoAd, errorMessage)
    }

    /**
     * Type 5 schedules background work; every other type forwards to primary, which only a type-6
     * instance can satisfy.
     */
    override fun a() {
        when (type) {
            5 -> {
                // Enqueues DBRequestWorker with the endpoint and app metadata as input data.
                val triggers = LinkedHashSet<Any?>()
                val networkType = ConnectivityType.CONNECTED
                var inputData: WorkData? = null
                val networkRequest = NetworkRequestCompat(null)
                // Requires a connected network and leaves every other constraint flag false, with
                // -1L for both durations.
                val constraints = WorkConstraints(
                    networkRequest, networkType, false, false, false, false, -1L, -1L, triggers.toSet()
                )
                val config = primary as com.moloco.sdk.acm.j_2
                // Headers absent from this map become null values in the work input rather than
                // failing here.
                val headers = config.d
                val map = mapOf(
                    "url" to config.b,
                    "AppKey" to headers["AppKey"],
                    "AppBundle" to headers["AppBundle"],
                    "AppVersion" to headers["AppVersion"],
                    "OS" to headers["OS"],
                    "osv" to headers["osv"],
                    "SdkVersion" to headers["SdkVersion"],
                    "Mediator" to headers["Mediator"]
                )
                try {
                    // Each pair is handed to the builder as value then key. If building throws,
                    // the map is logged and inputData stays null, which skips scheduling.
                    val pairs = map.toList().toTypedArray()
                    val dataBuilder = WorkDataBuilder()
                    for (pair in pairs) {
                        dataBuilder.put(pair.second, pair.first)
                    }
                    inputData = dataBuilder.build()
                } catch (e: Exception) {
                    Log.e("DBPeriodicRequest", "${e.message}. Data: $map")
                }
                // Without input data the worker would have no endpoint, so nothing is enqueued in
                // that case.
                if (inputData != null) {
                    val requestBuilder = PeriodicRequestBuilder(DBRequestWorker::class.java)
                    (requestBuilder.spec as WorkSpec).constraints = constraints
                    (requestBuilder.spec as WorkSpec).input = inputData
                    // Sets exponential backoff for retries of the worker.
                    requestBuilder.setBackoff(RetryPolicy.EXPONENTIAL)
                    val request = requestBuilder.build()
                    // secondary must be the Context from the type-5 constructor.
                    WorkScheduler.getInstance(secondary as Context).enqueue(request)
                }
            }
            else -> (primary as com.moloco.sdk.internal.publisher.b_2).a()
        }
    }

    /**
     * Valid only on a type-9 instance; it returns the same response source on every call.
     */
    override fun getSource(): DataSource {
        return secondary as ResponseBodySource
    }

    /**
     * Valid only on a type-9 instance; it returns the same request sink on every call.
     */
    override fun sink(): DataSink {
        return primary as RequestBodySink
    }

    /**
     * Each outcome goes to the listener through ResultDispatch on a new executor from the
     * provider: 7 with the parsed result on success, 8 with an exception otherwise. For example, a
     * 404 response produces an IOException that includes the code 404.
     */
    override fun onResponse(call: Call, response: HttpResponse) {
        val body = response.body
        // The executor provider is found through the MediaAdapter in secondary, and the listener
        // sits in primary.
        val handler = (secondary as MediaAdapter).extra as ExecutorProvider
        val listener = primary as com.moloco.sdk.internal.publisher.k0_2
        try {
            try {
                // Cancellation is checked first, so a canceled call is reported as a failure even
                // if its response was successful, and its body is never parsed.
                if (call.isCanceled()) {
                    val canceledException = IOException("Canceled!")
                    handler.newExecutor().execute(ResultDispatch(listener, canceledException, false, 8))
                } else if (response.isSuccessful) {
                    val result = listener.d(response)
                    handler.newExecutor().execute(ResultDispatch(listener, result, false, 7))
                } else {
                    val failureException = IOException("request failed , reponse's code is : ${response.code}")
                    handler.newExecutor().execute(ResultDispatch(listener, failureException, false, 8))
                }
            } catch (e: Exception) {
                // Catches exceptions thrown by listener.d while parsing, or by the dispatch
                // itself, and reports them with the same failure code.
                handler.newExecutor().execute(ResultDispatch(listener, e, false, 8))
            }
        } finally {
            // Closing here releases the body on every path, including parse failures, after the
            // listener has been scheduled.
            body?.close()
        }
    }

    /**
     * On a type-27 instance, a fallback request is fired only when the input asks for one and the
     * URI has a non-empty fallbackTrackingUrl after macro expansion. The input is then always
     * passed on to the next step, whether or not a fallback was sent.
     */
    override fun execute(input: Any?) {
        val trackingInput = input as TrackingInput
        if (trackingInput.useFallback) {
            val fallback = UrlMacros.expand((primary as Uri).getQueryParameter("fallbackTrackingUrl"))
            if (!fallback.isNullOrEmpty()) {
                val request = Request(fallback, 14)
                val app = Sdk.app
                // With no SDK app there is no context to read a user agent from, so the request
                // goes out without that header.
                val userAgent = if (null != app) UserAgentManager.getUserAgent(app.context) else null
                if (!TextUtils.isEmpty(userAgent)) {
                    (request.headers as HashMap<String, String?>)["User-Agent"] = userAgent
                }
                request.send()
            }
        }
        TrackingDispatcher.dispatch(trackingInput, secondary as TrackingStep?)
    }

    /**
     * Opens the file at the path in primary, creating parent folders as needed, and takes an
     * exclusive channel lock. A second call after success does nothing because secondary already
     * holds the channel. Any failure closes the channel, resets secondary to null so a later call
     * can retry, and throws IllegalStateException with the path.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val fullPath = primary as String
        if (secondary as FileChannel? == null) {
            try {
                val lockFile = File(fullPath)
                lockFile.parentFile?.mkdirs()
                val channel = FileOutputStream(lockFile).channel
                // The channel is stored before lock() so the catch block can close it if locking
                // throws.
                secondary = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (e: Throwable) {
                val channel = secondary as FileChannel?
                channel?.close()
                secondary = null
                throw IllegalStateException(Outlines.concat("Unable to lock file: '", fullPath, "'."), e)
            }
        }
    }

    /**
     * Transport failures take the same route as failed responses in onResponse: code 8 with the
     * exception, on a fresh executor.
     */
    override fun onFailure(call: Call, e: IOException) {
        val listener = primary as com.moloco.sdk.internal.publisher.k0_2
        val handler = (secondary as MediaAdapter).extra as ExecutorProvider
        handler.newExecutor().execute(ResultDispatch(listener, e, false, 8))
    }

    /**
     * Returns null below API 29. On newer versions it derives a child id from the session in
     * primary and the autofill id of the View in secondary.
     */
    fun getAutofillId2(childId: Long): AutofillId? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureCompat.newAutofillId(primary as ContentCaptureSession?, (secondary as View).autofillId, childId)
        } else null
    }

    /**
     * Offload is reported unsupported below API 29 and when the sample rate is -1. The
     * variable-rate flag comes from AudioManager once: it is true only when the returned parameter
     * string is exactly offloadVariableRateSupported=1, and it is false when there is no context.
     * The flag is then cached in secondary for later calls.
     */
    fun getOffloadAudioSupport(
        format: androidx.media3.common.b_2,
        audioAttributes: AudioAttrs
    ): OffloadSupport {
        val sampleRate = format.H
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.Q && sampleRate != -1) {
            val context = primary as Context?
            val cached = secondary as Boolean?
            val isVariableRateSupported: Boolean
            if (cached != null) {
                isVariableRateSupported = cached
            } else {
                if (context != null) {
                    val parameters = AudioManagers.get(context).getParameters("offloadVariableRateSupported")
                    secondary = parameters != null && parameters == "offloadVariableRateSupported=1"
                } else {
                    secondary = false
                }
                isVariableRateSupported = secondary as Boolean
            }
            // The format must carry a MIME type; a null here throws a NullPointerException instead
            // of returning unsupported.
            val mimeType = format.o!!
            val encoding = MimeTypeUtil.encodingOf(mimeType, format.k)
            // An encoding of 0, or an API level below the minimum for that encoding, skips every
            // platform query and returns unsupported.
            if (encoding != 0 && sdkInt >= PlatformAudio.minSdkForEncoding(encoding)) {
                val channelConfig = PlatformAudio.channelMaskFor(format.G)
                // A channel count with no platform mask yields 0, and AudioFormat cannot be built
                // from that.
                if (channelConfig == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val audioFormat: AudioFormat
                // The builder rejects invalid combinations of rate, mask and encoding with
                // IllegalArgumentException, which is reported as unsupported rather than thrown.
                try {
                    audioFormat = AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .setEncoding(encoding)
                        .build()
                } catch (e: IllegalArgumentException) {
                    return OffloadSupport.UNSUPPORTED
                }
                // On API 33 and above the result is read as bits. For example, 1 means supported
                // but not gapless, 3 means supported and gapless, and 0 or 2 mean unsupported
                // because the low bit is clear.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(
                        audioFormat, audioAttributes.platformAttributes()
                    )
                    if ((directPlaybackSupport and 1) == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val supportsGaplessOffload = (directPlaybackSupport and 3) == 3
                    val builder = OffloadSupportBuilder()
                    builder.formatSupported = true
                    builder.gaplessSupported = supportsGaplessOffload
                    builder.speedChangeSupported = isVariableRateSupported
                    return builder.build()
                }
                // On API 31 and 32 a result of 0 means unsupported; any other value marks the
                // format supported.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(
                        audioFormat, audioAttributes.platformAttributes()
                    )
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val builder = OffloadSupportBuilder()
                    val supportsGaplessOffload =
                        sdkInt > Build.VERSION_CODES.S_V2 && playbackOffloadSupport == 2
                    builder.formatSupported = true
                    builder.gaplessSupported = supportsGaplessOffload
                    builder.speedChangeSupported = isVariableRateSupported
                    return builder.build()
                }
                // On API 29 and 30 only a yes/no answer exists, so gapless support is left at the
                // builder's default.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes.platformAttributes())) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder = OffloadSupportBuilder()
                builder.formatSupported = true
                builder.speedChangeSupported = isVariableRateSupported
                return builder.build()
            }
            return OffloadSupport.UNSUPPORTED
        }
        return OffloadSupport.UNSUPPORTED
    }

    /**
     * Returns renderers in a fixed order: video, audio, text, metadata, motion, then image. The
     * video renderer uses a 5000 ms joining time and a limit of 50 dropped frames. Renderer events
     * are delivered through the given handler or its looper. Requires a type-25 instance so that
     * primary is a Context and secondary is a CodecSelector.
     */
    fun createRenderers(
        handler: Handler,
        videoListener: RendererListener,
        audioListener: RendererListener,
        textOutput: RendererListener,
        metadataOutput: RendererListener
    ): Array<MediaRenderer> {
        val renderers = ArrayList<MediaRenderer>()
        val context = primary as Context
        val videoBuilder = VideoRendererBuilder(context)
        val codecSelector = secondary as CodecSelector
        videoBuilder.codecSelector = codecSelector
        videoBuilder.joiningTimeMs = 5000L
        videoBuilder.eventHandler = handler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        // A builder may be built only once, and it needs either both an event handler and a
        // listener or neither; here both are set.
        Assertions.checkState(!videoBuilder.built)
        val eventHandler = videoBuilder.eventHandler
        Assertions.checkState(
            eventHandler == null && videoBuilder.eventListener == null ||
                eventHandler != null && videoBuilder.eventListener != null
        )
        // Marking the builder built makes any later reuse of it fail the first check.
        videoBuilder.built = true
        renderers.add(VideoTrackRenderer(videoBuilder))
        val audioSinkBuilder =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.l_2(context, 2)
        // Defaults are filled only when unset: an empty processor chain, and a capabilities
        // provider built from the context.
        Assertions.checkState(!audioSinkBuilder.b)
        audioSinkBuilder.b = true
        if (audioSinkBuilder.e == null) {
            audioSinkBuilder.e = ProcessorChain(arrayOf<AudioProcessor>())
        }
        if (audioSinkBuilder.h == null) {
            audioSinkBuilder.h = CapabilitiesProvider(context, 29)
        }
        val audioSink = OutputSink(audioSinkBuilder)
        renderers.add(AudioTrackRenderer(primary as Context, codecSelector, handler, audioListener, audioSink))
        // Text and metadata output run on the handler's looper, so their callbacks arrive on the
        // same thread as the other renderer events.
        val looper = handler.looper
        renderers.add(SubtitleRenderer(textOutput, looper))
        val metadataLooper = handler.looper
        renderers.add(MetadataTrackRenderer(metadataOutput, metadataLooper))
        renderers.add(MetadataTrackRenderer(metadataOutput, metadataLooper))
        renderers.add(MotionRenderer())
        renderers.add(ImageTrackRenderer(ImageDecoderFactory.DEFAULT))
        return renderers.toTypedArray()
    }

    /**
     * Produces one entry per rollout, using only its first affected key. The value is looked up in
     * the active store in primary, then the default store in secondary, then falls back to an
     * empty string. For example, keys [a, b] log a warning and use a. If only the default store
     * has a = x, the entry value is x. Any JSONException aborts the whole snapshot as
     * RemoteConfigError.
     */
    @Throws(RemoteConfigError::class)
    fun getRolloutsState(container: ConfigValues): RolloutSnapshot {
        val rolloutMetadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val assignments = HashSet<Any?>()
        var i = 0
        while (i < rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // An empty key array gives an empty key instead of throwing, so that rollout is
                // still recorded.
                val parameterKey = affectedKeys.optString(0, "")
                // The active store is read again for every rollout, so a store that changes during
                // the loop can mix old and new values.
                val activeValues = (primary as ConfigStore).get()
                var parameterValue: String? = null
                if (activeValues != null) {
                    parameterValue = try {
                        activeValues.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (parameterValue == null) {
                    val defaultValues = (secondary as ConfigStore).get()
                    var defaultValue: String? = null
                    if (defaultValues != null) {
                        try {
                            defaultValue = defaultValues.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                            // A missing default falls back to an empty string below.
                        }
                    }
                    parameterValue = defaultValue ?: ""
                }
                val builder = RolloutEntryBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setFlags = builder.setFlags or 1
                // Entries go into a HashSet, so entries that compare equal are kept once.
                assignments.add(builder.build())
                i++
            } catch (e: JSONException) {
                // One malformed rollout fails the whole call; no partial snapshot is returned.
                throw RemoteConfigError("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutSnapshot(assignments)
    }

    /**
     * On a type-24 instance, an existing base file is first moved to the backup; a failed rename
     * is only logged. If a backup already exists, it is kept and the base file is deleted instead,
     * so the earlier backup stays untouched. The base file is then reopened for writing.
     */
    @Throws(IOException::class)
    fun startWrite(): SafeFileOutputStream {
        val backupFile = secondary as File
        val baseFile = primary as File
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    MediaLog.warn("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        // If the first open fails with FileNotFoundException, parent folders are created and the
        // open is tried once more. Both failure paths throw IOException with a Couldn't create
        // message.
        try {
            return SafeFileOutputStream(baseFile, 1)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(com.ss.ttvideoengine.a_2.j(baseFile, "Couldn't create "), e)
            }
            try {
                return SafeFileOutputStream(baseFile, 1)
            } catch (e2: FileNotFoundException) {
                throw IOException(com.ss.ttvideoengine.a_2.j(baseFile, "Couldn't create "), e2)
            }
        }
    }

    /**
     * primary is an array of track types and secondary a parallel array of buffers; the first
     * matching index wins. For example, types [1, 2] and a request for 2 return buffers[1]. An
     * unmatched type logs a warning and returns an output that discards samples, so the caller
     * never gets null.
     */
    fun track(trackType: Int): SampleOutput {
        var i = 0
        while (true) {
            val trackTypes = primary as IntArray
            if (i >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[i]) {
                return (secondary as Array<SampleBuffer>)[i]
            }
            i++
        }
        Assertions.warn("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return DiscardingOutput()
    }

    /**
     * Without an icon or icon URI, the load reports DEC_LOADED_WITH_NO_APP_ICON, using
     * UNKNOWN_MTID when mtid is null, and returns the input unchanged. Otherwise the repository
     * fetch runs on the IO dispatcher. Only a j_2 result replaces the icon's URI with the cached
     * file's absolute path in a copy of dec; any other result is reported and logged, and the
     * original dec is returned.
     */
    suspend fun load(
        dec: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2,
        mtid: String?
    ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2 {
        val appIcon = dec.h
        val appIconUri = appIcon?.b
        if (appIcon == null || appIconUri == null) {
            (secondary as com.moloco.sdk.internal.error.b_2).a(
                "DEC_LOADED_WITH_NO_APP_ICON",
                if (mtid != null) com.moloco.sdk.internal.error.a_2(mtid)
                else com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            )
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return dec
        }
        val repository = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2
        // Either returns the fetch result directly or suspends until withContext resumes the
        // continuation. Either way the value is cast to k_2.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            Builders.withContext(
                Workers.io,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.l_2(appIconUri, repository, null, 0),
                continuation
            )
        } as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k_2
        var updated: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2? = null
        if (result is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2) {
            val icon = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2(
                appIcon.a,
                result.a.absolutePath,
                appIcon.c
            )
            updated = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2(
                dec.a, dec.b, dec.c, dec.d, dec.e, dec.f, dec.g, icon, dec.i
            )
        } else {
            (secondary as com.moloco.sdk.internal.error.b_2).a(
                "DEC_FAILED_TO_LOAD",
                if (mtid != null) com.moloco.sdk.internal.error.a_2(mtid)
                else com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            )
            val message = Outlines.appendAndBuild(
                StringBuilder("dec loading error: ").append(result), ": `Not found` for ", appIconUri
            )
            MolocoLogger.debug("DECLoaderImpl", message)
        }
        if (updated == null) {
            return dec
        }
        return updated
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 2
    }

    /**
     * The resource must hold a BitmapDrawable, or the cast throws. Its bitmap is paired with the
     * pool from primary and written by the encoder in secondary, and that encoder's success flag
     * is returned.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val resource = data as ResourceHandle
        val converted = BitmapHandle(
            (resource.get() as BitmapDrawable).bitmap, primary as BitmapCache
        )
        return (secondary as BitmapFileEncoder).encode(converted, file, options)
    }

    /**
     * Two-level lookup: the map in secondary is keyed by the string in primary, and the inner map
     * by str. A missing level at either step returns null.
     */
    override fun zza(str: String): String? {
        val map = (secondary as zzht).f[primary as String] as Map<*, *>?
        if (map != null && map.containsKey(str)) {
            return map[str] as String?
        }
        return null
    }

    /**
     * Caches by class, then by the list of type arguments. putIfAbsent at both levels makes racing
     * threads share one map and one stored result; the factory may run more than once under a
     * race, but only the first result is kept. A factory that throws is stored as a failure, so
     * the same key is not retried.
     */
    override fun createSerializer(
        kClass: KClass<Any>,
        list: ArrayList<KType>
    ): Result<KSerializer<Any?>?> {
        val classToSerializerMap = secondary as ConcurrentHashMap<Class<*>, TypeSerializerMap>
        val jClass = kClass.java
        var serializerMap = classToSerializerMap[jClass]
        if (serializerMap == null) {
            serializerMap = TypeSerializerMap()
            val anotherMap = classToSerializerMap.putIfAbsent(jClass, serializerMap)
            if (anotherMap != null) {
                serializerMap = anotherMap
            }
        }
        // The key keeps argument order, so the same types in a different order form a separate
        // cache entry.
        val key = ArrayList<TypeKey>(list.size)
        for (type in list) {
            key.add(TypeKey(type))
        }
        val serializers = serializerMap.serializers as ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>>
        var result = serializers[key]
        if (result == null) {
            val computed = try {
                Result.success(
                    (primary as Function2<KClass<Any>, ArrayList<KType>, KSerializer<Any?>?>).invoke(kClass, list)
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result = serializers.putIfAbsent(key, computed) ?: computed
        }
        return result
    }

    /**
     * Empties the shared buffer after a seek so no bytes from the previous search are read again.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ParsableBytes
        val empty = ByteArrays.EMPTY
        buffer.reset(empty, empty.size)
    }

    /**
     * Peeks up to 20000 bytes from the current position without consuming them, and reads pack
     * times adjusted by the PtsAdjuster in primary. If the first timed pack is already past the
     * target, the result kind is -1 with that time. A pack within 100000 us before the target
     * returns kind 0 at its position. Running past the target after earlier packs returns kind 0
     * at the last earlier pack. If every pack is before the target, the result is kind -2.
     */
    override fun input(extractorInput: PeekableInput, targetTimestamp: Long): SearchResult {
        val startPosition = extractorInput.getPosition()
        val bytesToRead = Math.min(20000L, extractorInput.getLength() - startPosition).toInt()
        val json = secondary as ParsableBytes
        json.resize(bytesToRead)
        extractorInput.peekFully(json.data, 0, bytesToRead)
        var lastPackEndOffset = -1
        var pesEndOffset = -1
        // Starts at the sentinel, meaning no pack time has been seen yet; the checks below compare
        // against it to tell the first pack from later ones.
        var nextPeriodPtsUs = -9223372036854775807L
        while (json.bytesLeft() >= 4) {
            // Bytes that do not begin the 442 marker are skipped one at a time, so the scan
            // resyncs after garbage or a cut packet.
            if (ByteReader.peekInt(json.position, json.data) != 442) {
                json.skipBytes(1)
                continue
            }
            json.skipBytes(4)
            val scrValue = PackReader.readScr(json)
            // A pack whose clock reads as the sentinel is not used for timing, but it is still
            // skipped over below.
            if (scrValue != -9223372036854775807L) {
                val pesTimeUs = (primary as PtsAdjuster).adjust(scrValue)
                if (pesTimeUs > targetTimestamp) {
                    if (nextPeriodPtsUs == -9223372036854775807L) {
                        return SearchResult(-1, pesTimeUs, startPosition)
                    }
                    return SearchResult(0, -9223372036854775807L, startPosition + pesEndOffset)
                }
                // Example: with a target of 5,000,000 us, a pack at 4,850,000 is recorded because
                // 4,950,000 is not past the target, while a pack at 4,950,000 returns here because
                // 5,050,000 is.
                if (pesTimeUs + 100000L > targetTimestamp) {
                    val offset = startPosition + json.position
                    return SearchResult(0, -9223372036854775807L, offset)
                }
                // Remembers the position just after this pack's clock, for the case where a later
                // pack overshoots the target.
                pesEndOffset = json.position
                nextPeriodPtsUs = pesTimeUs
            }
            val limit = json.limit
            // Skips the rest of the pack header, an optional system header and the PES packets that follow.
            run pack@{
                if (json.bytesLeft() < 10) {
                    json.setPosition(limit)
                    return@pack
                }
                json.skipBytes(9)
                // Only the low 3 bits count, so stuffing is 0 to 7 bytes.
                val stuffingLength = json.readUnsignedByte() and 7
                // Every size check that fails moves the position to the limit, which ends the
                // outer loop once this pack is done.
                if (json.bytesLeft() < stuffingLength) {
                    json.setPosition(limit)
                    return@pack
                }
                json.skipBytes(stuffingLength)
                if (json.bytesLeft() < 4) {
                    json.setPosition(limit)
                    return@pack
                }
                // A 443 value here begins an optional header whose 2-byte length says how much to
                // skip.
                if (ByteReader.peekInt(json.position, json.data) == 443) {
                    json.skipBytes(4)
                    val systemHeaderLength = json.readUnsignedShort()
                    if (json.bytesLeft() < systemHeaderLength) {
                        json.setPosition(limit)
                        return@pack
                    }
                    json.skipBytes(systemHeaderLength)
                }
                // Stops at the next 442 marker, at 441, or at any word whose upper three bytes are
                // not 00 00 01. Otherwise it skips each packet by its 2-byte length.
                while (json.bytesLeft() >= 4) {
                    val startCode = ByteReader.peekInt(json.position, json.data)
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    json.skipBytes(4)
                    if (json.bytesLeft() < 2) {
                        json.setPosition(limit)
                        break
                    }
                    val pesPacketLength = json.readUnsignedShort()
                    // The jump is capped at the limit, so a length that runs past the peeked bytes
                    // ends the scan instead of reading out of range.
                    json.setPosition(Math.min(json.limit, json.position + pesPacketLength))
                }
            }
            lastPackEndOffset = json.position
        }
        if (nextPeriodPtsUs != -9223372036854775807L) {
            return SearchResult(-2, nextPeriodPtsUs, startPosition + lastPackEndOffset)
        }
        return SearchResult.NOT_FOUND
    }

    /**
     * Filters the parsed manifest only when stream keys are present; a null or empty list returns
     * the manifest as parsed.
     */
    override fun parse(uri: Uri, stream: InputStream): Any? {
        val manifest = (primary as ManifestParser).parse(uri, stream) as androidx.media3.exoplayer.offline.FilterableManifest<*>
        val streamKeys = secondary as List<Nothing>?
        return if (streamKeys != null && !streamKeys.isEmpty()) {
            manifest.copy(streamKeys) as androidx.media3.exoplayer.offline.FilterableManifest<*>
        } else manifest
    }

    /**
     * Types 17, 22 and 28 get custom text; type 17 forces the lazy value created by the name
     * constructor.
     */
    override fun toString(): String {
        return when (type) {
            17 -> (secondary as Lazy<*>).value as String
            22 -> BuilderOutlines.appendAndClose(
                StringBuilder("SubscriptionOfferInfo{offerToken=").append(primary as String?).append(", offerId="),
                secondary as String?,
                '}'
            )
            28 -> "Bounds{lower=" + (primary as EdgeInsets?) + " upper=" + (secondary as EdgeInsets?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Does nothing while DebugLog is disabled. For example, format "target - %s" with argument btn
     * gives "Event - E (source - S), Task - T (target - btn)". A format that does not match its
     * arguments is caught and logged as an error instead of propagating.
     */
    fun logEvent(emptyData: Event, emptyExtraData: Task, format: String?, vararg args: Any?) {
        val sourceName = secondary as String?
        if (DebugLog.enabled) {
            if (format != null) {
                try {
                    val details = String.format(format, *args)
                    val message =
                        "Event - " + emptyData.name + " (source - " + sourceName + "), Task - " + emptyExtraData.name + " (" + details + ")"
                    if (DebugLog.enabled) {
                        DebugLog.log("Event", message, false)
                    }
                } catch (e: Throwable) {
                    DebugLog.logError(e)
                }
            } else {
                val builder = StringBuilder("Event - ")
                Outlines.appendAll(builder, emptyData.name, " (source - ", sourceName, "), Task - ")
                val message = builder.append(emptyExtraData.name).toString()
                if (DebugLog.enabled) {
                    DebugLog.log("Event", message, false)
                }
            }
        }
    }

    /**
     * Posts one action to the main thread for each action target among views, layers and
     * components, then the root, with codes 0 to 3 marking which group each came from. Posts go
     * out in that group order.
     */
    fun dispatchEvents(emptyData: Event, emptyExtraData: Task) {
        logEvent(emptyData, emptyExtraData, null)
        val configuration = (primary as Holder).secondary as ScreenController
        for (config in configuration.views) {
            if (config is ActionTarget) {
                MainThread.post(ElementAction(config, 0))
            }
        }
        for (config in configuration.layers) {
            if (config is ActionTarget) {
                MainThread.post(ElementAction(config, 1))
            }
        }
        for (config in configuration.components) {
            if (config is ActionTarget) {
                MainThread.post(ElementAction(config, 2))
            }
        }
        val ended = configuration.root()
        if (ended is ActionTarget) {
            MainThread.post(ElementAction(ended, 3))
        }
    }

    /**
     * Same walk as dispatchEvents, but for state targets, with codes 5 to 8.
     */
    fun dispatchStateListeners(emptyData: Event, emptyExtraData: Task) {
        logEvent(emptyData, emptyExtraData, null)
        val configuration = (primary as Holder).secondary as ScreenController
        for (config in configuration.views) {
            if (config is StateTarget) {
                MainThread.post(ElementAction(config, 5))
            }
        }
        for (config in configuration.layers) {
            if (config is StateTarget) {
                MainThread.post(ElementAction(config, 6))
            }
        }
        for (config in configuration.components) {
            if (config is StateTarget) {
                MainThread.post(ElementAction(config, 7))
            }
        }
        val endedConfig = configuration.root()
        if (endedConfig is StateTarget) {
            MainThread.post(ElementAction(endedConfig, 8))
        }
    }

    /**
     * Needs at least two values. Anything that Values.toLong cannot convert becomes Long.MIN_VALUE
     * and fails the range check. A max of at least 1 keeps the percentage division finite; for
     * example, max 4000 and current 1000 give 25.0. This action does not call logEvent on success.
     */
    fun setTargetProgress(emptyData: Event, emptyExtraData: Task, targetId: String, vararg values: Any?) {
        if (values.size < 2) {
            logMissingParams(emptyData, emptyExtraData, "progress parameters")
            return
        }
        val maxProgressMs = Values.toLong(values[0]) ?: Long.MIN_VALUE
        val currentProgressMs = Values.toLong(values[1]) ?: Long.MIN_VALUE
        if (maxProgressMs >= 1L && currentProgressMs >= 0L) {
            val controller = (primary as Holder).secondary as ScreenController
            val screen = controller.screen
            Builders.launch(
                screen.coroutineScope(),
                screen.dispatchers.main(),
                null,
                ProgressUpdate(
                    controller, targetId, null, maxProgressMs, currentProgressMs,
                    currentProgressMs * 100.0f / maxProgressMs
                ),
                2
            )
            return
        }
        logMissingParams(emptyData, emptyExtraData, "maxProgressMs, currentProgressMs")
    }

    fun clickTarget(emptyData: Event, emptyExtraData: Task, targetId: String) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        // Click and hide use the same TargetAction class, with 0 and 1 as its last argument.
        Builders.launch(screen.coroutineScope(), screen.dispatchers.main(), null, TargetAction(controller, targetId, null, 0), 2)
    }

    fun hideTarget(emptyData: Event, emptyExtraData: Task, targetId: String) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(screen.coroutineScope(), screen.dispatchers.main(), null, TargetAction(controller, targetId, null, 1), 2)
    }

    /**
     * A null or blank URL is reported as a missing parameter. Otherwise the request is sent, with
     * a User-Agent header only when the SDK app can supply one.
     */
    fun trackUrl(emptyData: Event, emptyExtraData: Task, url: Any?) {
        val sUrl = url?.toString()
        if (sUrl.isNullOrBlank()) {
            logMissingParams(emptyData, emptyExtraData, "track url")
            return
        }

        logEvent(emptyData, emptyExtraData, "%s", sUrl)
        val request = Request(sUrl, 14)
        val app = Sdk.app
        var userAgent: String? = null
        if (app != null) {
            userAgent = UserAgentManager.getUserAgent(app.context)
        }
        if (!TextUtils.isEmpty(userAgent)) {
            (request.headers as HashMap<String, String?>)["User-Agent"] = userAgent
        }
        request.send()
    }

    fun setTargetValue(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        value: Any?
    ) {
        // A null value is dropped without calling logMissingParams, unlike most actions here.
        if (value != null) {
            val sValue = value.toString()
            logEvent(emptyData, emptyExtraData, "target - %s, value - %s", targetId, sValue)
            val controller = (primary as Holder).secondary as ScreenController
            val screen = controller.screen
            Builders.launch(
                screen.coroutineScope(),
                screen.dispatchers.main(),
                null,
                com.moloco.sdk.internal.publisher.y_2(controller, targetId, null, sValue, 11),
                2
            )
        }
    }

    fun setTargetVisibility(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        rawValue: Any?,
        vararg values: Any?
    ) {
        // A String is read with Boolean.parseBoolean, so only a case-insensitive true gives true
        // and any other text gives false. The first extra value is consulted only when rawValue is
        // neither a String nor a Boolean; for example, rawValue 1 with extra "true" gives true.
        var value: Boolean? = when (rawValue) {
            is String -> java.lang.Boolean.parseBoolean(rawValue)
            is Boolean -> rawValue
            else -> null
        }
        if (value == null && values.isNotEmpty()) {
            value = when (val first = values[0]) {
                is String -> java.lang.Boolean.parseBoolean(first)
                is Boolean -> first
                else -> null
            }
        }

        if (value == null) {
            logMissingParams(emptyData, emptyExtraData, "visibility value")
            return
        }

        logEvent(emptyData, emptyExtraData, "target - %s, lockVisibility - %s", targetId, value)
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            com.moloco.sdk.internal.publisher.r0_2(controller, targetId, null, value),
            2
        )
    }

    fun scheduleTarget(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        scheduleTime: Any?
    ) {
        // A null or unconvertible time becomes Long.MIN_VALUE and is rejected like a negative one;
        // 0 is accepted.
        val time = scheduleTime?.let { Values.toLong(it) } ?: Long.MIN_VALUE
        if (time < 0L) {
            logMissingParams(emptyData, emptyExtraData, "schedule time")
            return
        }

        logEvent(emptyData, emptyExtraData, "target - %s, timeMs - %s", targetId, time)
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(screen.coroutineScope(), screen.dispatchers.main(), null, ScheduleAction(controller, targetId, null, time), 2)
    }

    fun setTargetElementVisibility(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        vararg values: Any?
    ) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        // The first extra value goes through Values.toInt; an absent or unconvertible value is
        // passed on as null instead of being rejected. setTargetElementState does the same but
        // passes 1 as the last argument.
        val visible = values.firstOrNull()?.let { Values.toInt(it) }
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            ElementStateUpdate(controller, targetId, null, controller, visible, 0),
            2
        )
    }

    fun setTargetElementState(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        vararg values: Any?
    ) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        val state = values.firstOrNull()?.let { Values.toInt(it) }
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            ElementStateUpdate(controller, targetId, null, controller, state, 1),
            2
        )
    }

    fun setTargetElementIndex(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        vararg values: Any?
    ) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        // Same conversion as above, but uses ElementValueUpdate; index and value differ only by
        // the last argument, 0 or 1.
        val index = values.firstOrNull()?.let { Values.toInt(it) }
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            ElementValueUpdate(controller, targetId, null, index, 0),
            2
        )
    }

    fun setTargetElementValue(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        vararg values: Any?
    ) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)
        val value = values.firstOrNull()?.let { Values.toInt(it) }
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            ElementValueUpdate(controller, targetId, null, value, 1),
            2
        )
    }

    fun setStateGroups(emptyData: Event, emptyExtraData: Task, value: Any?) {
        val sValue = value?.toString()
        if (sValue.isNullOrBlank()) {
            logMissingParams(emptyData, emptyExtraData, "state groups value")
            return
        }

        logEvent(emptyData, emptyExtraData, "%s", sValue)
        val controller = (primary as Holder).secondary as ScreenController
        val stateGroups = controller.stateGroupsManager.value as StateGroups
        synchronized(stateGroups.lock) {
            // Splits on single spaces, then trims and drops blanks, all under the groups' lock.
            // For example, "a  b " adds a and b. Tabs are not separators, so "a\tb" trims to one
            // group.
            val groups = sValue.split(" ").map { it.trim() }.filter { !it.isBlank() }
            for (group in groups) {
                stateGroups.add(group)
            }
        }
    }

    fun handlePrivacySheet(emptyData: Event, emptyExtraData: Task, value: Any?) {
        val sValue = value?.toString()
        if (sValue.isNullOrBlank()) {
            logMissingParams(emptyData, emptyExtraData, "value")
            return
        }

        // Text that PrivacySheetParser cannot parse is reported the same way as a missing value.
        // With no privacy sheet on the controller, a parsed value is logged and nothing is shown.
        val eValue = PrivacySheetParser.parse(sValue)
        if (eValue == null) {
            logMissingParams(emptyData, emptyExtraData, "value")
            return
        }

        logEvent(emptyData, emptyExtraData, "%s", sValue)
        val controller = (primary as Holder).secondary as ScreenController
        controller.privacySheet?.show(eValue)
    }

    fun openUrl(
        emptyData: Event,
        emptyExtraData: Task,
        value: Any?,
        vararg values: Any?
    ) {
        var url: String? = value?.toString()
        // Falls back to the first extra value only when value is null or empty. A value of only
        // spaces is kept and then rejected as blank below.
        if ((url.isNullOrEmpty()) and (values.isNotEmpty())) {
            url = values[0]?.toString()
        }

        if (url.isNullOrBlank()) {
            logMissingParams(emptyData, emptyExtraData, "open url")
            return
        }

        logEvent(emptyData, emptyExtraData, "%s", url)

        val executor = primary as Holder
        val sessionId = secondary as String
        val controller = executor.secondary as ScreenController
        // The privacy sheet is closed before the URL opens. The session id is the same string that
        // logEvent prints as the source.
        controller.privacySheet?.close()
        UrlOpener.open(executor.primary as Context, url, OpenUrlCallback(controller, sessionId))
    }

    /**
     * Follows the same path as openUrl; only the label passed to logMissingParams differs.
     */
    fun openUrlNotification(
        emptyData: Event,
        emptyExtraData: Task,
        value: Any?,
        vararg values: Any?
    ) {
        var url: String? = value?.toString()
        if ((url.isNullOrEmpty()) and (values.isNotEmpty())) {
            url = values[0]?.toString()
        }

        if (url.isNullOrBlank()) {
            logMissingParams(emptyData, emptyExtraData, "notify open url")
            return
        }

        logEvent(emptyData, emptyExtraData, "%s", url)

        val executor = primary as Holder
        val sessionId = secondary as String
        val controller = executor.secondary as ScreenController
        controller.privacySheet?.close()
        UrlOpener.open(executor.primary as Context, url, OpenUrlCallback(controller, sessionId))
    }

    fun clickArea(
        emptyData: Event,
        emptyExtraData: Task,
        targetId: String,
        position: Any?
    ) {
        logEvent(emptyData, emptyExtraData, "target - %s", targetId)

        // A null position is passed on as null rather than rejected. The action uses the same
        // class as setTargetValue, with 10 instead of 11 as its last argument.
        val emptyString = position?.toString()
        val pointAreaCache = ClickAreaFactory(emptyString, null, null)
        val controller = (primary as Holder).secondary as ScreenController
        val screen = controller.screen
        Builders.launch(
            screen.coroutineScope(),
            screen.dispatchers.main(),
            null,
            com.moloco.sdk.internal.publisher.y_2(controller, targetId, null, pointAreaCache, 10),
            2
        )
    }
}
