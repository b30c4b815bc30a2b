/*
 * Bundles many unrelated roles into one class, and the `kind` value set by each constructor picks
 * the role. The two general fields `target` and `extra` hold that role's state: for example a
 * MediaCodec and its loudness registry, a file and its ".bak" backup, two thread suppliers, or cue
 * and timestamp arrays. Methods cast `target` and `extra` to the types their role expects. Only
 * equals, hashCode and toString check `kind`, so a method called on an instance built for another
 * role fails with a ClassCastException. The companion object lazily creates one shared instance of
 * kind 0.
 */
package app.drama3

import adapter.AdapterConfiguration
import adapter.AdapterFactory
import android.content.Context
import android.graphics.Typeface
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.lifecycle.y0_2
import apm.ApmSwitch
import loudness.LoudnessControl
import checks.ArraySearch
import checks.Checks
import codecops.CodecOperations
import codecops.FrameRenderedBridge
import collection.EmptyArrays
import collection.ObjectBuffer
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.zzda
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.f1_2
import app.storage.HttpClientHolder as InstanceConfig
import crashcore.CrashConfig
import crashcore.CrashContext
import crashdata.CrashBody
import crashflags.CrashFlags
import crashhooks.CrashCallback
import crashio.JsonFiles
import crashio.StackFormatter
import crashsettings.CrashSettings
import crashsettings.CrashState
import crypto.CryptoData
import events.EventRunnable
import extractor.OutputSink
import fontload.TypefaceResult
import androidx.core.provider.FontsContractCompat.FontRequestCallback as FontCallback
import frames.TraceFrames
import geometry.Matrix3x3
import graphics.LayerContext
import io.bidmachine.m2_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import app.layer.GraphicsLayer
import listeners.VideoEventListener
import looper.MessageMonitor
import loudness.LoudnessControl as LoudnessCodecRegistry
import markers.FileStore
import media.AtomicFileOutputStream
import app.core2.BitReader
import media.Logger
import media.ProgramReader
import media.ThreadedCodecAdapter
import mediacodec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import mediacodec.CodecInfo
import mediacodec.ThreadSupplier
import meta.MetaWriter
import org.json.JSONArray
import org.json.JSONObject
import pairs.ValuePair
import platform.ByteReader
import platform.DeviceInfo
import platform.TimeAdjuster
import playback.AsyncCodecAdapter
import preconditions.Preconditions
import render.FrameListener
import reporting.ErrorReporter
import serialization.CacheEntry
import serialization.CacheReference
import serialization.ClassValueMap
import serialization.SerializerCache
import serialization.SerializerFactory
import session.SessionHost
import slots.GroupWriter
import stacktrace.StackTraceTrimmer
import strings.StringBuilderFactory
import subtitle.Cue
import subtitle.Subtitle
import taskqueue.TaskTracker
import tasks.DispatchRunnable
import text.TextJoin
import trace.TraceFrameProvider
import ids.TrackIdGenerator
import tracking.ActivityTracker
import trimming.FallbackTrimmer
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TsParser
import video.PlaybackEvent

/**
 * Shared implementation of several roles; [kind] selects which role an instance plays.
 */
class MediaAdapter : CodecAdapterFactory,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2,
    LayerContext,
    StackTraceTrimmer,
    OnCompleteListener<Any?>,
    SerializerCache,
    Subtitle,
    zzjp,
    CodecOperations,
    CrashCallback,
    AdapterFactory,
    TraceFrameProvider,
    SectionPayloadReader {

    /**
     * Fixed at construction. Only equals, hashCode and toString branch on it; every other method
     * relies on the runtime types of `target` and `extra`.
     */
    @JvmField
    val kind: Int

    /**
     * Primary state for the role. Its type depends on the constructor used. It is mutable:
     * getOrCreateResource replaces a null value with a new buffer on first use.
     */
    @JvmField
    var target: Any? = null

    /**
     * Secondary state for the role, such as a backup file, executor, registry, timestamps or
     * cache. It may stay null for some constructors.
     */
    @JvmField
    var extra: Any? = null

    /**
     * The marker byte is never stored; it only makes this overload distinct. Both `target` and
     * `extra` stay null.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Generic constructor: the caller must supply `target` and `extra` values of the types the
     * chosen kind's methods cast to.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * Leaves `target` null, so only methods that read `extra` alone are usable.
     */
    constructor(extra: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
    }

    constructor(extra: Any?, target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    /**
     * Kind 0, used by the shared singleton. A null config is replaced by a default instance, and
     * `extra` becomes the shared executor provider.
     */
    constructor(config: InstanceConfig?) {
        kind = 0
        target = config ?: InstanceConfig()
        extra = ExecutorProvider.instance
    }

    /**
     * Accepts the binder only if its descriptor names one of two messenger interfaces. Afterwards
     * exactly one of `target` and `extra` is non-null: `target` for a plain Messenger, `extra` for
     * the compat wrapper. Any other descriptor logs a warning and throws RemoteException, so no
     * instance is created. Objects.equals tolerates a null descriptor.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 4
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            target = Messenger(binder)
            extra = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            extra = zzd(binder)
            target = null
        }
    }

    constructor(metricsRecorder: com.moloco.sdk.acm.recorder.b_2) {
        this.kind = 5
        this.target = metricsRecorder
        // The flag starts false and is created per instance, so each recorder wrapper keeps its
        // own state.
        this.extra = AtomicBoolean(false)
    }

    constructor(clickThroughUrl: String, clickTrackingUrls: List<*>) {
        kind = 7
        target = clickThroughUrl
        extra = clickTrackingUrls
    }

    /**
     * Keeps the application context rather than the context passed in, so this object does not
     * hold on to a short-lived context such as an activity.
     */
    constructor(host: SessionHost?, context: Context) {
        kind = 25
        extra = host
        val applicationContext: Context = context.applicationContext
        target = applicationContext
    }

    /**
     * `target` holds the ordered trimmers and `extra` holds a FallbackTrimmer that trimStackTrace
     * uses when the trimmers leave the trace too long.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) {
        kind = 10
        target = trimmers
        extra = FallbackTrimmer(10)
    }

    constructor(context: Context?) {
        kind = 26
        target = context
        extra = null
    }

    /**
     * Kind 15: only the byte array is stored; `extra` stays null.
     */
    constructor(bytes: ByteArray?) {
        kind = 15
        target = bytes
    }

    /**
     * `extra` is the per-class cache that findSerializer looks up by Java class.
     */
    constructor(compute: Function1<*, *>) {
        kind = 12
        this.target = compute
        this.extra = ClassValueMap()
    }

    /**
     * The backup path is the main path plus ".bak". For example "/data/state.json" gives
     * "/data/state.json.bak". openAtomicFile moves data between the two.
     */
    constructor(file: File) {
        this.kind = 3
        this.target = file
        extra = File(file.path + ".bak")
    }

    /**
     * Two suppliers for the same index: `target` supplies callback threads and `extra` supplies
     * queueing threads. Both codec factory methods call get() on each supplier once per codec they
     * create.
     */
    constructor(threadIndex: Int) {
        kind = 22
        val callbackThreads = ThreadSupplier(threadIndex, 4)
        val queueingThreads = ThreadSupplier(threadIndex, 5)
        target = callbackThreads
        extra = queueingThreads
    }

    constructor(type: Int, label: String?, tracks: ArrayList<*>?, data: ByteArray?) {
        kind = 20
        // Stores a read-only view of the tracks, so callers cannot change it through this object.
        // A null list becomes an empty list, never null. The type and label are not kept.
        target = if (tracks == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(tracks)
        extra = data
    }

    /**
     * On API 35+ with a registry, the codec is registered in the registry's codec set when there
     * is no controller or when the controller accepts it. release() unregisters it under the same
     * API and registry condition.
     */
    constructor(codec: MediaCodec, registry: LoudnessCodecRegistry?) {
        kind = 18
        this.target = codec
        this.extra = registry
        if (Build.VERSION.SDK_INT >= 35 && registry != null) {
            val controller = registry.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                com.bumptech.glide.g_2.x((registry.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    constructor(handler: Handler?, eventListener: VideoEventListener?) {
        kind = 27
        // The handler is kept only when a listener exists, and then it must be non-null or
        // requireNonNull throws. With no listener `target` is null, so postCallback drops every
        // event.
        target = if (eventListener != null) Objects.requireNonNull(handler) else null
        extra = eventListener
    }

    constructor(parser: TsParser) {
        kind = 28
        extra = parser
        // A four-byte scratch reader that parsePatSection refills with one program entry at a
        // time.
        target = BitReader(ByteArray(4), 0.toByte(), 4, 5)
    }

    /**
     * Traces of up to 1024 elements are returned unchanged. A longer trace goes through the
     * trimmer array, where the loop bound of 1 means only index 0 is consulted. If the result
     * still exceeds 1024, the FallbackTrimmer in `extra` gets it. For example, 3000 elements cut
     * to 1500 by the first trimmer are then passed to the fallback.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = target as Array<StackTraceTrimmer>
        var result = elements
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (result.size <= 1024) {
                break
            }
            result = trimmer.trimStackTrace(elements)
        }

        if (result.size > 1024) {
            return (extra as FallbackTrimmer).trimStackTrace(result)
        }

        return result
    }

    /**
     * Writes the body's JSON beside the file in `extra`, suffixed with the crash type. For
     * example, type 2 with "/x/crash" writes "/x/crash.2". Empty JSON writes nothing. IO errors
     * are reported and swallowed, so the body is always returned. Type 0 also notifies
     * CrashContext after the write attempt, whether or not the write succeeded.
     */
    override fun saveCrashData(type: Int, body: CrashBody): CrashBody {
        try {
            val json = body.json
            if (json.length() > 0) {
                val path = (extra as File).absolutePath + "." + type
                JsonFiles.write(File(path), json)
            }
        } catch (e: IOException) {
            CrashConfig.level
            ErrorReporter.report(e, "NPTH_CATCH")
        }
        if (type == 0) {
            ActivityTracker.getInstance()
            ActivityTracker.getInstance()
            CrashContext.onCrashSaved()
        }
        return body
    }

    override fun subscribeVendorParameters(parameterSet: ArrayList<String>) {
        (target as MediaCodec).subscribeToVendorParameters(parameterSet)
    }

    /**
     * Logs twice, then invokes `fullscreenAd.b.u` if present and calls a() on `fullscreenAd.c` if
     * present. Each of these is null-checked independently, so either may be missing.
     */
    fun onSkipButtonShown() {
        MolocoLogger.info("TemplateFullscreenAd", "Skip button shown, triggering listener callback")
        val fullscreenAd = target as f1_2
        MolocoLogger.info("FullscreenAdImpl", "Template ad skip button shown, triggering reward callback")
        val skipCallback: y0_2? = fullscreenAd.b.u
        if (skipCallback != null) {
            skipCallback.invoke()
        }
        val rewardListener = fullscreenAd.c
        if (rewardListener != null) {
            rewardListener.a()
        }
    }

    /**
     * `target` is the marker name and `extra` the store whose root directory receives the empty
     * file. createNewFile returns false for an existing file, so repeated calls leave one marker.
     * IO failures are only logged.
     */
    fun createMarkerFile() {
        val name = target as String
        try {
            val store = extra as FileStore
            File(store.rootDir as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    /**
     * Creates the codec by name and wraps it in an AsyncCodecAdapter. A fresh callback thread from
     * `target` goes to the adapter and a queueing thread from `extra` goes to its BufferEnqueuer.
     * The adapter is then configured. On any exception it releases the adapter if one was built,
     * since the adapter wraps the codec, or else the bare codec, and then rethrows. This way a
     * failed setup does not leave a codec allocated.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val enqueuer = BufferEnqueuer(codec, (extra as ThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(
                codec,
                (target as ThreadSupplier).get() as HandlerThread,
                enqueuer,
                configuration.loudnessControl as LoudnessControl?
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            // 8 asks the codec to be configured without an output surface.
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && DeviceInfo.SDK_INT >= 35) 8 else 0
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Follows the same create-then-configure pattern as createCodec, with the same
     * release-on-failure rule. Here both handler threads go straight to the ThreadedCodecAdapter,
     * and configure takes no flags.
     */
    @Throws(IOException::class)
    override fun createCodecAdapter(configuration: AdapterConfiguration): ThreadedCodecAdapter {
        val name = configuration.codecInfo.name
        var adapter: ThreadedCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Checks.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            adapter = ThreadedCodecAdapter(
                codec,
                (target as ThreadSupplier).get() as HandlerThread,
                (extra as ThreadSupplier).get() as HandlerThread
            )
            Checks.endSection()
            ThreadedCodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * A result code of 0 means success and posts the typeface to the callback. Any other code is
     * posted as an error carrying that code. Both paths go through the executor, so the callback
     * runs wherever the executor runs tasks, not on the caller's thread.
     */
    fun onTypefaceLoaded(result: TypefaceResult) {
        val executor = extra as CallbackExecutor
        val callback = target as FontCallback
        val code = result.result
        if (code == 0) {
            val typeface: Typeface? = result.typeface
            executor.execute(DispatchRunnable(callback, typeface, false, 11))
            return
        }
        executor.execute(com.google.android.material.datepicker.e_2(callback, code, 3))
    }

    /**
     * Returns every layer recorded by getOrCreateResource to the layer context, then clears the
     * buffer so a later call does not release them twice. A null buffer, meaning no layer was ever
     * created, makes this a no-op.
     */
    fun releaseListeners() {
        val layers = target as ObjectBuffer?
        if (layers != null) {
            val content = layers.content
            val size = layers.size
            for (i in 0 until size) {
                releaseResource(content[i] as GraphicsLayer)
            }
            layers.clear()
        }
    }

    /**
     * Before writing, keeps the last complete contents. If the main file exists and there is no
     * backup, the main file is renamed to the backup. If a backup already exists it is kept and
     * the main file is deleted. Then a stream on the main file is opened. If that fails because
     * the file cannot be opened, the parent directories are created and the open is retried once.
     * Failure to create the directories, or a second failed open, throws IOException with the
     * original cause.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): AtomicFileOutputStream {
        val backupFile = this.extra as File
        val mainFile = this.target as File
        if (mainFile.exists()) {
            if (!backupFile.exists()) {
                if (!mainFile.renameTo(backupFile)) {
                    Logger.warn("AtomicFile", "Couldn't rename file $mainFile to backup file $backupFile")
                }
            } else {
                mainFile.delete()
            }
        }
        try {
            return AtomicFileOutputStream(mainFile, 0)
        } catch (e: FileNotFoundException) {
            val parent = mainFile.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException(com.ss.ttvideoengine.a_2.j(mainFile, "Couldn't create "), e)
            }
            try {
                return AtomicFileOutputStream(mainFile, 0)
            } catch (e2: FileNotFoundException) {
                throw IOException(com.ss.ttvideoengine.a_2.j(mainFile, "Couldn't create "), e2)
            }
        }
    }

    /**
     * Posts the event so the listener receives it on the handler's thread. Without a handler the
     * event is silently dropped.
     */
    fun postCallback(event: PlaybackEvent) {
        val handler = target as Handler?
        if (handler != null) {
            handler.post(EventRunnable(21, this, event))
        }
    }

    override fun setParameters4(params: Bundle?) {
        (target as MediaCodec).setParameters(params)
    }

    override fun b() {
        (target as f1_2).b()
    }

    override fun releaseOutputBufferAt(p0: Int, p1: Long) {
        (target as MediaCodec).releaseOutputBuffer(p0, p1)
    }

    /**
     * Uses a zero timeout, so it never blocks. Only -3 (output buffers changed) is retried. Any
     * other value is returned to the caller, including -1 (try again later), -2 (format changed)
     * and valid buffer indices.
     */
    override fun dequeueOutputBuffer2(info: MediaCodec.BufferInfo): Int {
        var index: Int
        // -3 means the output buffers changed; ask again.
        do {
            index = (target as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    /**
     * Kind 21 behaves as a pair of strings: it equals any ValuePair whose first and second compare
     * equal to `target` and `extra`, with nulls matching nulls. Other kinds use identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            21 -> {
                if (other is ValuePair) {
                    val first = other.first
                    if (Objects.equals(first, target as String?)) {
                        val second = other.second
                        return Objects.equals(second, extra as String?)
                    }
                }
                return false
            }

            else -> super.equals(other)
        }
    }

    override fun getOutputFormat3(): MediaFormat {
        return (target as MediaCodec).outputFormat
    }

    override fun flush() {
        (target as MediaCodec).flush()
    }

    override fun getInputBuffer3(p0: Int): ByteBuffer? {
        return (target as MediaCodec).getInputBuffer(p0)
    }

    /**
     * Finds the latest start time at or before `timeUs` and returns its cue, unless that slot
     * holds Cue.EMPTY, which marks a gap. Example: times [0, 1000, 2000] with cues [A, EMPTY, B]
     * give [A] at 500, an empty list at 1500, and an empty list at -5 where the index is -1.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val index = ArraySearch.floorIndex(extra as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (target as Array<Cue>)[index]
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * Both bounds are checked, so a negative index or one at or past the array size fails in
     * Checks instead of returning a wrong time.
     */
    override fun getEventTime(p0: Int): Long {
        val timesUs = extra as LongArray
        Checks.checkArgument(p0 >= 0)
        Checks.checkArgument(p0 < timesUs.size)
        return timesUs[p0]
    }

    override fun getEventTimeCount(): Int {
        return (extra as LongArray).size
    }

    /**
     * The ceiling search can return the array size when every time is earlier. That case maps to
     * -1, meaning no later event. Example: times [0, 1000] with 1500 give index 2, so the result
     * is -1.
     */
    override fun getNextEventTimeIndex(p0: Long): Int {
        val times = extra as LongArray
        val ceilIndex = ArraySearch.ceilIndex(times, p0, false)
        return if (ceilIndex < times.size) ceilIndex else -1
    }

    /**
     * Zero timeout: when no input buffer is free, MediaCodec returns -1 at once instead of
     * waiting.
     */
    override fun dequeueInputBuffer3(): Int {
        return (target as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Matches equals for kind 21: the two string hashes are XORed, with null counting as 0. For
     * example ("a", null) hashes to "a".hashCode(), and swapped pairs such as ("a","b") and
     * ("b","a") hash the same.
     */
    override fun hashCode(): Int {
        return when (kind) {
            21 -> {
                val first = target as String?
                val firstHash = first?.hashCode() ?: 0
                val second = extra as String?
                firstHash xor (second?.hashCode() ?: 0)
            }

            else -> super.hashCode()
        }
    }

    override fun getOutputBuffer3(p0: Int): ByteBuffer? {
        return (target as MediaCodec).getOutputBuffer(p0)
    }

    override fun releaseOutputBuffer2(p0: Int) {
        (target as MediaCodec).releaseOutputBuffer(p0, false)
    }

    /**
     * Handles an MPEG-TS program association section. It proceeds only if the table id is 0 and
     * the section-syntax bit (0x80 of the next byte) is set. Otherwise the data is ignored.
     */
    override fun parsePatSection(data: ByteReader) {
        val parser = extra as TsParser
        val readers = parser.readers
        val scratch = target as BitReader
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // Skips the rest of the header: the low length byte, the two-byte stream id, the
            // version byte and the two section-number bytes.
            data.skipBytes(6)

            // Each four-byte entry holds a program number and its PID.
            val programCount = data.bytesLeft() / 4
            for (i in 0 until programCount) {
                data.readBytes(scratch.data, 0, 4)
                scratch.setPosition(0)
                // Each entry is a 16-bit program number, 3 reserved bits and a 13-bit PID.
                // Example: bytes 00 01 E1 00 give program 1 and PID 0x100 (256).
                val programNumber = scratch.readBits(16)
                scratch.skipBits(3)
                // Program 0 carries the network PID, which is skipped rather than given a reader.
                if (programNumber == 0) {
                    scratch.skipBits(13)
                } else {
                    val pid = scratch.readBits(13)
                    // A PID that already has a reader is left alone, so a repeated section neither
                    // replaces readers nor inflates pmtCount.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(ProgramReader(parser, pid)))
                        parser.pmtCount++
                    }
                }
            }
            // Outside mode 2, the reader on PID 0 is removed once a table has been accepted, so
            // later association sections are no longer parsed.
            if (parser.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Always queues from offset 0 and takes the framework crypto info from the wrapper.
     */
    override fun queueSecureInputBuffer4(
        p0: Int,
        p1: CryptoData,
        p2: Long,
        p3: Int
    ) {
        (target as MediaCodec).queueSecureInputBuffer(p0, 0, p1.frameworkInfo, p2, p3)
    }

    /**
     * Forwards the error first, then destroys the object in `extra`, so the forwarded call still
     * sees it alive.
     */
    override fun m(internalShowError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (target as f1_2).m(internalShowError)
        (extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2).destroy()
    }

    override fun detachOutputSurface2() {
        (target as MediaCodec).detachOutputSurface()
    }

    override fun onAdEvent(
        timeAdjuster: TimeAdjuster,
        output: OutputSink,
        idGenerator: TrackIdGenerator
    ) {
    }

    /**
     * Runs for success and failure alike and ignores the task result. It only removes the matching
     * completion source from the tracker's pending set, holding the tracker's lock so this does
     * not race other access that uses the same lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = target as TaskTracker
        val taskCompletionSource = extra as TaskCompletionSource<*>?
        synchronized(tracker.lock) {
            tracker.pending.remove(taskCompletionSource)
        }
    }

    /**
     * Passes this adapter into the bridge along with the listener; the handler decides which
     * thread delivers frame callbacks.
     */
    override fun setFrameRenderedListener(listener: FrameListener, handler: Handler) {
        (target as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedBridge(this, listener, 1),
            handler
        )
    }

    /**
     * Needs a layer context in `extra` and fails when it is absent. Each created layer is recorded
     * in an ObjectBuffer, which is allocated with capacity 1 on first use, so releaseListeners can
     * later hand every layer back.
     */
    override fun getOrCreateResource(): GraphicsLayer {
        val context = extra as LayerContext?
        if (context == null) {
            Preconditions.throwIllegalState("GraphicsContext not provided")
        }
        val layer = context!!.getOrCreateResource()
        val layers = target as ObjectBuffer?
        if (layers == null) {
            EmptyArrays.OBJECTS
            val created = ObjectBuffer(1)
            created.add(layer)
            target = created
            return layer
        }
        layers.add(layer)
        return layer
    }

    /**
     * On API 30 to 32 the codec is stopped before release. For example, API 31 stops and releases,
     * while API 29 or 33 only releases. If stop throws, the codec is still unregistered (API 35+
     * with a registry) and released before the error propagates. On the normal path, unregistering
     * happens before release, mirroring the registration in the constructor.
     */
    override fun release() {
        val registry = extra as LoudnessCodecRegistry?
        val codec = target as MediaCodec
        val sdkInt: Int
        try {
            sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT >= 35 && registry != null) {
                registry.unregister(codec)
            }
            codec.release()
            throw e
        }
        if (sdkInt >= 35 && registry != null) {
            registry.unregister(codec)
        }
        codec.release()
    }

    override fun setOutputSurface(p0: Surface) {
        (target as MediaCodec).setOutputSurface(p0)
    }

    override fun setVideoScalingMode(p0: Int) {
        (target as MediaCodec).setVideoScalingMode(p0)
    }

    /**
     * With no layer context present, the layer is not handed anywhere.
     */
    override fun releaseResource(layer: GraphicsLayer) {
        val context = extra as LayerContext?
        if (context != null) {
            context.releaseResource(layer)
        }
    }

    /**
     * Kind 1 prints the nine matrix values after "[ ", each followed by a space, then the closing
     * text and the matrix itself. Kind 21 prints "Pair{first second}". Other kinds use the default
     * text.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val matrix = target as Matrix3x3?
                var text = "[ "
                if (matrix != null) {
                    for (i in 0 until 9) {
                        text = StringBuilderFactory.create(text).append((target as Matrix3x3).values[i]).append(" ").toString()
                    }
                }
                TextJoin.join(text, "] ").append(target as Matrix3x3?).toString()
            }

            21 -> {
                "Pair{" + (target as String?) + " " + (extra as String?) + "}"
            }

            else -> super.toString()
        }
    }

    override fun unsubscribeVendorParameters(p0: ArrayList<String>) {
        (target as MediaCodec).unsubscribeFromVendorParameters(p0)
    }

    /**
     * Adds data by report type. Type 1 adds the stack of the thread named in `target`. Type 2 adds
     * looper message state plus two switches. Type 3 adds all thread stacks when the setting
     * equals 1. Type 4 adds app info. Any other type is returned unchanged. Only type 1 also gets
     * the crash-after-crash flag.
     */
    override fun fillReport(type: Int, body: CrashBody): CrashBody {
        val trueText = "true"
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        MetaWriter.appendAppInfo(CrashContext.appContext, body.json)
                        return body
                    }
                } else if (CrashSettings.getInt("custom_event_settings", "npth_simple_setting", "enable_all_thread_stack_native") == 1) {
                    body.put("all_thread_stacks", StackFormatter.dumpAllThreads(target as String?))
                    body.putExtra("has_all_thread_stack", "true")
                }
                return body
            }
            // History, the message current at this moment, and pending messages are all taken
            // relative to the same uptime value.
            if (CrashContext.looperMonitorEnabled) {
                val history: JSONArray = MessageMonitor.shared.history()
                val uptimeMillis = SystemClock.uptimeMillis()
                val current: JSONObject = MessageMonitor.shared.currentAt(uptimeMillis).toJson()
                val pending: JSONArray = m2_2.e(uptimeMillis)
                body.put("history_message", history)
                body.put("current_message", current)
                body.put("pending_messages", pending)
            }
            body.putExtra("disable_looper_monitor", CrashSettings.isLooperMonitorDisabled().toString())
            body.putExtra("npth_force_apm_crash", ApmSwitch.isForceCrash().toString())
            return body
        }
        // With a null or empty name, no stack is added, but the crash-after-crash flag still is.
        val threadName = target as String?
        if (threadName != null && threadName.length != 0) {
            val name = target as String?
            // Stack of the first thread whose name equals, starts with or ends with the requested name.
            val stacks: String = run findStack@{
                if (!TextUtils.isEmpty(name)) {
                    // "main" in any letter case goes straight to the main looper's thread, without
                    // searching.
                    if ("main".equals(name, ignoreCase = true)) {
                        StackFormatter.format(Looper.getMainLooper().thread.stackTrace)
                    } else {
                        val threadGroup = Looper.getMainLooper().thread.threadGroup
                        val activeCount = threadGroup.activeCount()
                        // Allocates 1.5 times the active count because enumerate silently drops
                        // threads that do not fit and the count can grow between the two calls.
                        // For example, 20 active threads give 30 slots.
                        val threads = arrayOfNulls<Thread>(activeCount / 2 + activeCount)
                        val count = threadGroup.enumerate(threads)
                        for (i in 0 until count) {
                            val candidate = threads[i]!!.name
                            // A thread matches if its name equals, starts with or ends with the
                            // requested name. For example, "Render" matches "RenderThread" and
                            // "GLRender". The first match in enumeration order wins.
                            if (!TextUtils.isEmpty(candidate)
                                && (candidate == name || candidate.startsWith(name!!) || candidate.endsWith(name))
                            ) {
                                return@findStack StackFormatter.format(threads[i]!!.stackTrace)
                            }
                        }
                        // Falls back to every live thread when the main thread's group has no
                        // match. Errors are reported and yield an empty string instead of failing
                        // the report.
                        try {
                            for ((thread, trace) in Thread.getAllStackTraces()) {
                                val candidate = thread.name
                                if (candidate != name && !candidate.startsWith(name!!) && !candidate.endsWith(name)) {
                                    continue
                                }
                                return@findStack StackFormatter.format(trace)
                            }
                            ""
                        } catch (e: Throwable) {
                            CrashConfig.level
                            ErrorReporter.report(e, "NPTH_CATCH")
                            ""
                        }
                    }
                } else {
                    ""
                }
            }
            body.put("java_data", stacks)
        }
        CrashState.enabled
        body.putExtra("crash_after_crash", if (!CrashFlags.crashAfterCrash) "false" else trueText)
        return body
    }

    /**
     * Forwards the event. A RemoteException is logged through the service's measurement logger
     * when that object exists, and is otherwise dropped; it is never rethrown.
     */
    override fun x(
        bundle: Bundle?,
        origin: String?,
        name: String?,
        timestamp: Long
    ) {
        try {
            (target as zzda).zze(origin, name, bundle, timestamp)
        } catch (e: RemoteException) {
            val measurement = (extra as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger: zzgu = measurement.g
                zzic.g(logger)
                logger.k.b("Event interceptor threw exception", e)
            }
        }
    }

    /**
     * Looks up the cache reference for the class. A live cached entry is reused. If the entry is
     * empty, getOrSet fills it using a SerializerFactory bound to this instance and the class. The
     * result is that entry's serializer, which may be null.
     */
    override fun findSerializer(key: KClass<*>): KSerializer<*>? {
        val reference = (extra as ClassValueMap).get(key.java) as CacheReference
        val cached = reference.ref.get()
        return ((if (cached == null) reference.getOrSet(SerializerFactory(this, key)) else cached) as CacheEntry).serializer
    }

    /**
     * Calls the wrapped provider with null, not the given value. If the writer has a parent group,
     * frames collected for that group are placed before the wrapped list. A negative parent index
     * returns the wrapped list unchanged.
     */
    override fun getMergedCues(integer: Int?): List<*> {
        val list = (target as TraceFrameProvider).getMergedCues(null)
        val writer = extra as GroupWriter
        val index = writer.parentIndex
        if (index < 0) {
            return list
        }
        val frames = TraceFrames.collect(
            writer,
            integer,
            index,
            writer.groupKeyAt(index, writer.groups)
        )
        return (frames as Collection<Any?>).plus(list as Iterable<Any?>)
    }

    /**
     * Maps the arguments onto MediaCodec's order: p1 is the size, p3 the presentation time and p2
     * the flags, with the offset fixed at 0.
     */
    override fun queueInputBuffer4(p0: Int, p1: Int, p2: Int, p3: Long) {
        (target as MediaCodec).queueInputBuffer(p0, 0, p1, p3, p2)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaAdapter? = null

        /**
         * Double-checked locking on a volatile field creates at most one instance even when
         * several threads make the first call at once. Only the first caller's config is used;
         * later configs are ignored.
         */
        @JvmStatic
        fun getInstance(config: InstanceConfig?): MediaAdapter {
            if (instance == null) {
                synchronized(MediaAdapter::class.java) {
                    if (instance == null) {
                        instance = MediaAdapter(config)
                    }
                }
            }
            return instance as MediaAdapter
        }
    }
}
