/*
 * Adapts one untyped delegate object to many unrelated callback, reader and builder interfaces.
 * Each method casts delegate to the one type it needs, so an instance only works through the
 * methods that match the object it was built with. A mismatch fails at call time with a cast
 * error. The secondary constructors choose that object: a pool, list, concurrent map or set by
 * kind, a function, a ContentInfo builder, or nothing. Stream methods read from an InputStream and
 * content methods forward to a ContentInfo builder. The ad, player, init and session methods read
 * and update state held by the delegate's object, often posting work to the main thread or a
 * handler.
 */
package app.adapter

import adevents.AdEventBus
import app.ads4.AdsListener
import adfilters.ListenerFilter
import adload.AdLoadCallback
import adload.LoadError
import adload.LoadListener
import adload.LoadedAd
import android.app.ActivityManager
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import await.TaskContinuation
import bidtoken.RequestHeaders
import bmerrors.InitError
import app.bridge.DelegateHolder
import callbacks.ResultTask
import cleanup.Disposable
import cleanup.DisposablePair
import app.time.TimeProvider
import codec.Codec
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzoc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.protobuf.InvalidProtocolBufferException
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.l0_2
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.services.bidtoken.f_2
import com.moloco.sdk.internal.services.bidtoken.m_2
import com.moloco.sdk.internal.z_2
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import compat.PlatformContentInfo
import contentinfo.BuilderCompat
import contentinfo.ContentInfoCompat
import datastore.CorruptionException
import datastore.CorruptionHandler
import descriptorcache.Key
import exhaustion.AdsExhaustedListener
import feed.FeedAds
import files.ChannelSource
import flow.Flows
import flow.Input
import flow.InputHandler
import httpclient.HttpClient
import httpmodel.ContentTypes
import httpmodel.HttpMethod
import httpmodel.StatusCode
import httprequest.RequestBuilder
import httprequest.RequestBuilders
import httpresponse.HttpResponse
import httpstatement.HttpStatement
import httptimeout.RequestTimeoutException
import imageheader.EndOfFileException
import imageheader.Reader
import inject.Provider
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.r2_2
import io.bidmachine.s2_2
import kotlinx.serialization.descriptors.SerialDescriptor
import lookup.IndexedProvider
import lookup.Item
import lookup.SingleItem
import mediation.NativeAdMapper
import model.Dependency
import nativeads.NativeAdLoader
import org.json.JSONException
import org.json.JSONObject
import platform.ContentInfoApi
import player.PlayerEvents
import androidx.core.util.Pools.SimplePool as ObjectPool
import app.pangle.binding.ClassRef
import session.SessionTracker
import settings.Settings
import settings.SettingsJsonTransform
import settingsdefault.DefaultSettingsTransform
import settingsv3.SettingsV3Transform
import subtitle.Subtitle
import tasks.DispatchTask
import tasks.FileTasks
import typeinfo.TypeInfo
import util.MainThread
import util.Requests
import vasterrors.VastErrors
import vastlog.VastLog
import worker.Background
import worker.Callback
import worker.Handlers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.UnknownHostException
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.reflect.typeOf

/**
 * delegate is a public mutable field, so assigning a different object changes which of the methods
 * below can run without a cast failure.
 */
class DelegateAdapter(@JvmField var delegate: Any?) : OnCompleteListener<Any?>,
    IndexedProvider, Reader, Disposable, CorruptionHandler, Provider, ChannelSource,
    Callback, AdsExhaustedListener, ITXVodPlayListener, InputHandler,
    MediaViewListener, LoadListener, AdLoadCallback, Subtitle, BuilderCompat {

    /**
     * kind 8 gives a pool of 10 objects, 16 a list (the shape byType expects), 17 a concurrent map
     * (the shape lookup expects), and any other value a hash set.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> ObjectPool<Any>(10)
            16 -> ArrayList<Any?>()
            17 -> ConcurrentHashMap<Any, Any>(16)
            else -> HashSet<Any?>()
        }
    )

    /**
     * The function becomes delegate, and handleCorruption invokes it.
     */
    constructor(produceNewData: Function1<*, *>) : this(produceNewData as Any)

    /**
     * Creates a platform ContentInfo builder from the clip and flags; build, setLinkUri, setFlags
     * and setExtras all cast delegate back to that builder.
     */
    constructor(data: ClipData, flags: Int) : this(ContentInfoApi.createBuilder(data, flags))

    /**
     * Leaves delegate null, so every method that casts it to a non-null type fails until delegate
     * is assigned.
     */
    constructor() : this(null)

    companion object {
        @JvmField
        @Volatile var shared: DelegateAdapter? = null

        @JvmStatic
        suspend fun requestBidToken(adapter: DelegateAdapter, url: String): Any {
            val response: HttpResponse
            try {
                val client = adapter.delegate as HttpClient
                val builder = RequestBuilder()
                builder.setMethod(HttpMethod.Post)
                RequestBuilders.url(builder, url)
                RequestBuilders.headers(builder, RequestHeaders(adapter, 9))
                com.bumptech.glide.e_2.l(builder, ContentTypes.binary)
                builder.body = buildBidTokenRequest()
                builder.setBodyType(TypeInfo(ByteArray::class, runCatching { typeOf<ByteArray>() }.getOrNull()))
                // A request that runs longer than 2800 ms raises RequestTimeoutException, which is
                // reported below with code -101.
                Requests.setTimeout(builder, 2800L)
                builder.setMethod(HttpMethod.Post)
                response = HttpStatement(builder, client).execute() as HttpResponse
            } catch (e: RequestTimeoutException) {
                // The specific catches must come before Exception; otherwise timeouts and unknown
                // hosts would be reported with the generic code -100.
                MolocoLogger.error("BidTokenApi", "Request timeout exception", e)
                return l0_2(z_2("bidtoken request failed due to timeout", -101))
            } catch (e: UnknownHostException) {
                MolocoLogger.error("BidTokenApi", "Unknown Host Request exception", e)
                return l0_2(z_2("bidtoken request failed due to not being able to connect to host", -102))
            } catch (e: Exception) {
                MolocoLogger.error("BidTokenApi", "Bid Token API Request exception", e)
                return l0_2(z_2("bidtoken request failed due to unknown exception", -100))
            }

            // Any status other than OK becomes a failure that carries the numeric status, for
            // example 503.
            if (response.status() != StatusCode.OK) {
                return l0_2(z_2("bidtoken request failed", response.status().value))
            }

            return try {
                val bytes = response.call().readBody(
                    TypeInfo(ByteArray::class, runCatching { typeOf<ByteArray>() }.getOrNull())
                ) as ByteArray
                val tokenResponse = com.moloco.sdk.g_2.parseFrom(bytes)
                // The third argument is g_2 of tokenResponse.i().i() when k() is true, and f_2.a
                // otherwise.
                m0_2(
                    m_2(
                        tokenResponse.bidToken,
                        tokenResponse.pk,
                        if (tokenResponse.k()) {
                            com.moloco.sdk.internal.services.bidtoken.g_2(tokenResponse.i().i())
                        } else {
                            f_2.a
                        }
                    )
                )
            } catch (e: InvalidProtocolBufferException) {
                // Only protobuf parse errors are caught here; any other exception thrown while
                // reading the body propagates to the caller.
                l0_2(z_2("Bidtoken parsing failed. Reason: $e", StatusCode.badResponse.value))
            }
        }

        @JvmStatic
        fun buildBidTokenRequest(): ByteArray {
            // Serializes a message built straight from a fresh builder, with no setter called.
            return (com.moloco.sdk.c_2.newBuilder().build() as com.moloco.sdk.c_2).toByteArray()
        }
    }

    override fun onAdsExhausted() {
        FeedAds.logger.debug("==> onAdsExhausted")
    }

    override fun dispose() {
        // Releases the first element before closing the second.
        val pair = delegate as DisposablePair
        Flows.release(pair.first)
        Flows.close(pair.second)
    }

    override fun build(): ContentInfoCompat {
        // Wraps the platform ContentInfo in the compat type so callers never handle the platform
        // class directly.
        return ContentInfoCompat(PlatformContentInfo((delegate as ContentInfo.Builder).build()))
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        val pfd = delegate as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file, for example a pipe or socket,
        // so only a sized file is opened as a channel.
        if (pfd.statSize != -1L) {
            return ParcelFileDescriptor.AutoCloseInputStream(pfd).channel
        }
        // The descriptor is closed before the exception so it is not left open when the caller
        // gets no channel.
        pfd.close()
        throw IllegalArgumentException("Not a file: $pfd")
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleCorruption(exception: CorruptionException?): Any? {
        // The function's return value is handed back as the replacement data after corruption.
        return (delegate as Function1<CorruptionException?, Any?>).invoke(exception)
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Kotlin evaluates the left operand first, so the first byte read is the high byte; bytes
        // 0x01 then 0x02 give 258.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun get(index: Int): Item {
        // The same single item is returned for every index.
        return delegate as SingleItem
    }

    override fun getCues(index: Long): MutableList<*> {
        // Every time gets the same cue list, so together with one event at time 0 and no next
        // event index, the list applies to the whole timeline.
        return delegate as MutableList<*>
    }

    override fun getEventTime(index: Int): Long = 0L
    override fun getEventTimeCount(): Int = 1
    override fun getNextEventTimeIndex(index: Long): Int = -1

    @Throws(IOException::class)
    override fun read(data: ByteArray, length: Int): Int {
        // Loops because a single InputStream.read may return fewer bytes than asked; it stops once
        // length bytes are read or the end of the stream is reached.
        var sum = 0
        var r = 0
        while (sum < length) {
            r = (delegate as InputStream).read(data, sum, length - sum)
            if (r == -1) break
            sum += r
        }
        // End of file is an error only when nothing at all was read; a short read returns the
        // partial count, and a length of 0 returns 0 without reading.
        if (sum == 0 && r == -1) throw EndOfFileException()
        return sum
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read returns 0 to 255 or -1, so any value returned here fits in an unsigned byte.
        val r = (delegate as InputStream).read()
        if (r == -1) throw EndOfFileException()
        return r.toShort()
    }

    fun onPlaybackProgress(
        percent: Float,
        durationMillis: Int,
        positionMillis: Int
    ) {
        // Checks U for a backward jump and for a stall, then appends the new position and forwards
        // percent to m when it grew.
        val vast = delegate as io.bidmachine.iab.vast.activity.f_2
        // With exactly two entries, a first value greater than the last is logged as a seek error,
        // and only the newer entry is kept.
        if (vast.U.size == 2 && (vast.U.getFirst() as Int) > (vast.U.getLast() as Int)) {
            VastLog.error(vast.b, "Playing progressing error: seek")
            vast.U.removeFirst()
        }
        // A full window of positions that did not move forward counts as a hang
        if (vast.U.size == 19) {
            val first = vast.U.getFirst() as Int
            val last = vast.U.getLast() as Int
            VastLog.debug(vast.b, "Playing progressing position: last=%d, first=%d)", last, first)
            // Forward movement across the window drops the oldest entry, so the size stays at 19
            // once the new position is appended.
            if (last > first) {
                vast.U.removeFirst()
            } else if (++vast.V >= 3) {
                vast.p(VastErrors.create("Playing progressing error: video hang detected"))
                return
            }
        }
        try {
            // The position is appended before the reporting checks, so it counts toward the window
            // even when nothing is reported.
            vast.U.addLast(positionMillis)
            // Nothing is reported for a zero duration, a position at or before zero, or a null m.
            if (durationMillis != 0 && positionMillis > 0 && vast.m != null) {
                VastLog.debug(vast.b, "Playing progressing percent: %s", percent)
                // percent is forwarded only when it exceeds W, and W is then raised to it, so a
                // repeated or smaller percent is ignored.
                if (vast.W < percent) {
                    vast.W = percent
                    // Duration is truncated and position rounded up, then capped; 30500 ms and
                    // 30200 ms give 30 s and min(30, 31) = 30 s.
                    val durationSeconds = durationMillis / 1000
                    val positionSeconds = Math.min(
                        durationSeconds,
                        Math.ceil((positionMillis / 1000.0f).toDouble()).toInt()
                    )
                    vast.m.i(percent, positionSeconds, durationSeconds)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Two-level lookup: the descriptor selects an inner map, and the key selects the value; the
     * result is null when either level is missing or the entry is not a Map.
     */
    fun lookup(descriptor: SerialDescriptor, key: Key): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as? Map<Any, Any>
        return map?.get(key)
    }

    override fun onLoadError(error: LoadError?) {
        // Load results are posted to the main thread rather than delivered on the caller's thread.
        MainThread.post(DispatchTask(4, this, error))
    }

    override fun onLoadSuccess(id: String?, ad: LoadedAd?) {
        MainThread.post(ResultTask(this, ad, id, 16))
    }

    /** A load skipped because an ad is already held is reported like a load that succeeded. */
    fun onAlreadyLoaded() {
        onLoadSuccess(null, null)
    }

    /** A load that failed before any request went out is reported like a load error, with no error. */
    fun onLoadFailed() {
        onLoadError(null)
    }

    override fun onAdFailedToLoad(error: LoadError?) {
        val holder = delegate as DelegateHolder
        // 调用加载失败方法
        holder.onLoadFailed(error)
    }

    override fun onAdLoaded(ad: Any?) {
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first and the result read last, because reading the result of a
        // failed or canceled task throws.
        val cont = delegate as TaskContinuation
        val error = task.exception
        if (error != null) {
            cont.resumeWith(Result.failure(error))
        } else if (task.isCanceled) {
            cont.cancel(null)
        } else {
            cont.resumeWith(Result.success(task.result))
        }
    }

    override fun onPlayEvent(
        player: TXVodPlayer?,
        event: Int,
        param: Bundle?
    ) {
        val owner = delegate as PlayerEvents
        // Events that arrive while no episode is set are ignored.
        val playlet = owner.episode ?: return

        // This event is excluded from the debug log; every other event code is logged with its
        // message.
        if (event != 2005) {
            val desc = param?.getString("EVT_MSG")?.takeIf { it.isNotEmpty() } ?: if (param == null) "null" else ""
            PlayerEvents.logger.debug("[player] play event=$event, description=$desc, ep=${playlet.label()}")
        }

        when (event) {
            2005 -> {
                // A missing bundle reports 0 for both progress and duration.
                val playProgress = param?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
                val duration = param?.getInt("EVT_PLAY_DURATION_MS") ?: 0
                owner.listener?.onProgress(playlet, playProgress, duration)
            }
            2006 -> {
                // True when playback ended more than 3 seconds away from the reported duration
                val stoppedEarly = abs(player!!.currentPlaybackTime - player.duration) > 3.0f
                owner.listener?.onPlayEnd(playlet, stoppedEarly)
            }
            2007 -> {
                owner.listener?.onLoading(playlet)
                // A load counts as lag only after the first frame, at least 1000 ms after a
                // positive startTime, and at least 1000 ms after any seek; with startTime 10000,
                // seekTime 11000 and now 11500, it is not counted.
                if (owner.firstFrameRendered) {
                    val now = SystemClock.elapsedRealtime()
                    if (owner.startTime > 0 && now - owner.startTime >= 1000) {
                        if (owner.seekTime <= 0 || now - owner.seekTime >= 1000) {
                            owner.lagCount++
                            PlayerEvents.logger.debug("on lagging, times:${owner.lagCount}")
                            owner.listener?.onLagging(playlet, owner.lagCount)
                        }
                    }
                }
            }
            2004 -> {
                // The flag makes onFirstFrame fire once per episode until the flag is reset
                // elsewhere.
                if (!owner.firstFrameRendered) {
                    owner.firstFrameRendered = true
                    PlayerEvents.logger.debug("[player] first frame ep=${playlet.label()}")
                    owner.listener?.onFirstFrame(playlet)
                }
            }
            -5,
            -6011,
            -6006,
            -6009,
            -6008,
            -6004,
            -6007,
            -2306,
            -2304,
            -2303,
            -2305,
            -2301 -> {
                val desc = param?.getString("EVT_MSG")?.takeIf { it.isNotEmpty() } ?: if (param == null) "null" else ""
                PlayerEvents.logger.error("[player] play error event=$event, description=$desc, ep=${playlet.label()}", null)
                // A releasable episode moves the state to 1 and is cleared; otherwise the state
                // moves to 2 and the episode is kept.
                val releasable = playlet.isReleasable()
                val nextStatus = if (releasable) 1 else 2
                owner.updateState(nextStatus)
                if (releasable) owner.episode = null
            }
        }
    }

    override fun onVolumeChange(view: MediaView?, volume: Float) {}

    @Synchronized
    fun byType(clazz: Class<*>): Codec? {
        @Suppress("UNCHECKED_CAST")
        val list = delegate as ArrayList<ClassRef>
        for (instance in list) {
            if (instance.type.isAssignableFrom(clazz)) {
                return instance.value
            }
        }
        return null
    }

    fun requestNativeAds() {
        NativeAdLoader.logger.error(
            "==> onAdLoadFailed, retried: ${(delegate as NativeAdLoader).retry.attempts.toLong()}",
            null
        )
        val loader = delegate as NativeAdLoader
        // requestTime is cleared before the retry is scheduled, so the retried request starts with
        // no pending request time.
        loader.requestTime = 0L
        loader.retry.schedule(com.unity3d.services.core.webview.b_2(this, 28))
    }

    override fun onFailure(error: Any?) {
        // Retries init: the retry delay backs off only when state.f is empty, and the retry
        // callback state.d is always reposted.
        val initError = error as InitError?
        val state = (delegate as r2_2).b
        val empty = state.f.isEmpty()
        var delay = 0L
        if (empty) {
            // Back off exponentially between init retries, capped at the maximum
            val current = state.h
            // A non-positive h restarts at s2_2.j; otherwise h doubles, so an h of 4000 becomes
            // 8000 unless s2_2.k is at or below that, in which case h becomes s2_2.k.
            if (current <= 0L) {
                state.h = s2_2.j
            } else {
                state.h = current * 2L
                val max = s2_2.k
                if (state.h >= max) {
                    state.h = max
                }
            }
            delay = state.h
            Background.run(com.ss.mediakit.downloader.b_2(delay, 3))
            state.g?.a(initError)
        }
        // With a non-empty state.f the delay stays 0, so the retry is posted immediately.
        Handlers.handler.postDelayed(state.d, delay)
        state.c.eventFinish(TrackEventType.InitLoading, null, null, initError)
    }

    fun notifyAdLoaded() {
        // Resets the retry state, stamps loadedTime, clears requestTime, notifies each AdsListener
        // on the bus with 6, and stops the trace if one is set.
        NativeAdLoader.logger.debug("==> onAdLoaded")
        val holderStr = delegate as NativeAdLoader
        holderStr.retry.reset()
        holderStr.loadedTime = SystemClock.elapsedRealtime()
        holderStr.requestTime = 0L

        val bus = AdEventBus.instance
        ListenerFilter(28)
        val listeners = bus.listeners
        if (listeners.isNotEmpty()) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                // Every registered listener must be an AdsListener, or this cast throws partway
                // through the notifications.
                val l = iterator.next() as AdsListener
                l.onAdLoaded(6)
            }
        }
        holderStr.trace?.stop()
    }

    @Throws(JSONException::class)
    fun getCachedSettings(json: JSONObject): Settings {
        // A missing settings_version key throws JSONException; version 3 uses the V3 transform,
        // and any other value logs an error and falls back to defaults.
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(10)
        } else {
            transform = SettingsV3Transform(10)
        }
        // delegate supplies the time source for the transform.
        return transform.buildFromJson(delegate as TimeProvider, json)
    }

    override fun onComplete(view: MediaView?) {
        (delegate as NativeAdMapper).callback?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView?) {}
    override fun onExitFullscreen(view: MediaView?) {}
    override fun onFullscreenBackground(view: MediaView?) {}
    override fun onFullscreenForeground(view: MediaView?) {}
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {}
    override fun onPause(view: MediaView?) {}
    override fun onPlay(view: MediaView?) {}

    override fun onSuccess(result: Any?) {
        val response = result as InitResponse?
        val state = (delegate as r2_2).b
        // Resetting h to 0 makes the next failure restart backoff at s2_2.j, and removing state.d
        // cancels any retry still pending.
        state.h = 0L
        Handlers.handler.removeCallbacks(state.d)
        state.g?.onSuccess(response)
        state.c.eventFinish(TrackEventType.InitLoading, null, null, null)
        val store = state.i
        // Any failure while creating or scanning the directory is swallowed, so it cannot affect
        // the init result already delivered.
        runCatching {
            val file = File(store.context.filesDir, "bm/quality/startup")
            file.mkdirs()
            FileTasks.scan(file)
        }
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, extras)
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) return 0
        var remaining = byteCount
        while (remaining > 0) {
            val skipped = (delegate as InputStream).skip(remaining)
            if (skipped <= 0) {
                // skip() made no progress; fall back to reading a single byte
                if ((delegate as InputStream).read() == -1) {
                    break
                } else {
                    remaining--
                }
            } else {
                remaining -= skipped
            }
        }
        // Returns the bytes actually skipped, which falls short of byteCount only when the end of
        // the stream is reached.
        return byteCount - remaining
    }

    override fun onSessionEnd(input: Any?) {
        // A non-Input argument throws here before the session is ended.
        input as Input
        val holder = delegate as SessionTracker
        holder.end()
    }

    fun resumeSessionIfForeground() {
        // If the session has expired, marks that a new session is needed and starts it at once
        // only when this process is in the foreground; otherwise the flag stays set for
        // updateSession to act on.
        val service = delegate as zzoc
        service.h0()
        val scion = service.c as zzic
        val prefs = scion.f
        zzic.e(prefs)
        val clock = scion.l
        if (prefs.isSessionExpired(clock.currentTimeMillis())) {
            val currentPrefs = scion.f
            zzic.e(currentPrefs)
            currentPrefs.newSessionFlag.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val log = scion.g
                zzic.g(log)
                log.p.a("Detected application was in foreground")
                startSession(clock.currentTimeMillis())
            }
        }
    }

    fun updateSession(time: Long) {
        // Records activity at time, starting a new session when the old one has expired at that
        // time or a new one was already pending.
        val service = delegate as zzoc
        service.h0()
        service.l0()
        val scion = service.c as zzic
        val prefs = scion.f
        zzic.e(prefs)
        if (prefs.isSessionExpired(time)) {
            zzic.e(prefs)
            prefs.newSessionFlag.set(true)
            scion.q().m0()
        }
        zzic.e(prefs)
        // lastActiveTime is written on every call, whether or not a session starts.
        prefs.lastActiveTime.set(time)
        // The flag may come from this call or an earlier resumeSessionIfForeground, and
        // startSession clears it.
        if (prefs.newSessionFlag.get()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        val service = delegate as zzoc
        service.h0()
        val scion = service.c as zzic
        // Nothing is recorded when scion.a() is false, and the new-session flag is then left as it
        // was.
        if (scion.a()) {
            val prefs = scion.f
            zzic.e(prefs)
            prefs.lastActiveTime.set(time)
            val elapsedRealtime = scion.l.elapsedRealtime()
            val log = scion.g
            zzic.g(log)
            log.p.b("Session started, time", elapsedRealtime)
            // The session id is time in whole seconds; 12345678 ms gives 12345.
            val sessionId = time / 1000L
            val events = scion.n
            zzic.f(events)
            events.s0(time, sessionId, "auto", "_sid")
            zzic.e(prefs)
            prefs.sessionId.set(sessionId)
            prefs.newSessionFlag.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            zzic.f(events)
            events.p0(params, "auto", "_s", time)
            // The extra _ssr event with _ffr is logged only when a first referrer is stored and
            // non-empty.
            val referrer = prefs.firstReferrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerParams = Bundle()
                referrerParams.putString("_ffr", referrer)
                zzic.f(events)
                events.p0(referrerParams, "auto", "_ssr", time)
            }
        }
    }

    override fun provide(): Any {
        // A null from the wrapped provider becomes a NullPointerException, so callers never
        // receive null.
        return (delegate as Provider).provide() as Dependency?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
