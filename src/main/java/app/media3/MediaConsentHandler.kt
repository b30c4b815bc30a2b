/*
 * One class that plays several unrelated roles, chosen by the constructor through mode: tracking
 * requests (remove2, toString), watching connectivity (registerNetworkCallback), creating
 * MediaCodec adapters (createCodec) and relaying UMP consent callbacks (onUmpRequestComplete,
 * onComplete). The untyped holder, helper and enabled fields are cast differently by each method.
 * A method therefore works only on an instance built by the constructor whose shapes it expects,
 * and any other pairing throws ClassCastException. The companion getInstance lazily builds one
 * shared instance with the Context constructor.
 */
package app.media3

import app.ads4.AdLoader
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.Surface
import lottie.cache.NetworkCache
import playback.AsyncCodecAdapter as CodecAdapter
import codec.BufferEnqueuer
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import mediacodec.BufferEnqueuer as ThreadedBufferEnqueuer
import mediacodec.CodecConfiguration
import mediacodec.ThreadSupplier as HandlerThreadSupplier
import app.adapter2.DelegatingAdapter as DirectBufferEnqueuer
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2
import com.welvelix.common.ui.activity.ThemedBaseActivity
import connectivity.ConnectivityState
import defaults.InitialState
import io.bidmachine.a2_2
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import app.lifecycle.AppLogger2
import com.bumptech.glide.request.Request as TrackedRequest
import app.core7.SharedHelper
import app.async.HashHelper
import app.analytics2.BaseTrackHandler
import app.analytics2.TrackEventListener
import app.tracking.AdListenerRegistry
import ump.UmpCallback
import ump.UmpManager
import ads.director.AdDirector

class MediaConsentHandler : CodecAdapterFactory, UmpCallback {

    /**
     * Primary slot whose type depends on mode: ConnectivityState, Context, list, weak set, thread
     * supplier or UmpCallback.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Secondary slot: request HashSet, visibility tracker, default state, thread supplier or
     * activity, depending on mode.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Meaning depends on role: paused state in toString, "callback registered" in
     * registerNetworkCallback, "direct enqueue allowed" in createCodec, and "send request-complete
     * event" in onUmpRequestComplete.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Mode 0 (connectivity role): holder becomes a ConnectivityState and helper an empty request
     * set, which are the shapes registerNetworkCallback casts to.
     */
    constructor(context: Context) {
        mode = 0
        helper = HashSet<TrackedRequest?>()
        val connectivityMonitorFactory = NetworkCache(context, 10)
        val disk = a2_2(connectivityMonitorFactory)
        val optionHolder = OptionViewHolder(this)
        holder = ConnectivityState(disk, optionHolder)
        enabled = false
    }

    /**
     * Mode 1 only stores the context, the tracker and the flag; no method here reads this shape.
     */
    constructor(
        context: Context,
        enabled: Boolean,  viewVisibilityTracker: t_2
    ) {
        mode = 1
        helper = viewVisibilityTracker
        holder = context
        this.enabled = enabled
    }

    // Selects which role this instance plays; fixed by the constructor
    @JvmField
    val mode: Int

    /**
     * Mode 4 gets a list and InitialState.DEFAULT. Mode 6 leaves holder and helper null. Every
     * other mode, including 2, gets the two request sets that remove2 and toString expect.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            4 -> {
                holder = ArrayList<Any?>()
                helper = InitialState.DEFAULT
                enabled = false
            }

            6 -> {
            }

            else -> {
                // Weak keys let requests referenced only here be collected, while helper keeps
                // strong references.
                holder = Collections.newSetFromMap(WeakHashMap<TrackedRequest?, Boolean>())
                helper = HashSet<TrackedRequest?>()
            }
        }
    }

    /**
     * Mode 3, the codec role: holder supplies the callback thread and helper the enqueuer thread.
     * enabled=true allows the direct enqueuer on API 36+.
     */
    constructor(threadSupplier: HandlerThreadSupplier, userInfo: HandlerThreadSupplier) {
        mode = 3
        holder = threadSupplier
        helper = userInfo
        this.enabled = true
    }

    /**
     * Mode 5, the UMP role: a null callback is simply skipped when events are forwarded.
     */
    constructor(
        callback: UmpCallback?,
        activity: ThemedBaseActivity<*>,
        isReady: Boolean
    ) {
        mode = 5
        holder = callback
        helper = activity
        this.enabled = isReady
    }

    /**
     * A null tag counts as removed. Both removes run before they are combined, so a tag held in
     * both sets leaves both. clear() is called only when the tag was in at least one set. Example:
     * a tag only in the weak set gives true || false, so it is cleared and true is returned.
     */
    fun remove2(tag: TrackedRequest?): Boolean {
        if (tag == null) {
            return true
        }
        val is_removed = (holder as MutableSet<Any?>).remove(tag)
        val isRemovedPending = (helper as HashSet<Any?>).remove(tag)
        val isRemoved = is_removed || isRemovedPending
        if (isRemoved) {
            tag.clear()
        }
        return isRemoved
    }

    /**
     * Only mode 2 gets the detailed text: super's string, then "{numRequests=" with the weak-set
     * size, then ", isPaused=", after which HashSet-free HashHelper.appendAndBuild receives the
     * flag and the closing brace.
     */
    override fun toString(): String {
        return when (this.mode) {
            2 -> HashHelper.appendAndBuild(
                StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((holder as Set<*>).size).append(", isPaused="),
                enabled,
                "}"
            )

            else -> super.toString()
        }
    }

    /**
     * Creates the codec by name, picks a buffer enqueuer, wraps both in CodecAdapter, then
     * initializes it with format, surface, crypto and combined flags. On any exception it releases
     * what was built and rethrows the original exception.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): CodecAdapter {
        val codecInfo: CodecInfo = configuration.codecInfo as CodecInfo
        val codecName = codecInfo.name
        var adapter: CodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            var flags = 0
            val bufferEnqueuer: BufferEnqueuer
            // The direct enqueuer is used only when enabled and on API 36+, and it sets flag bit
            // 4. Otherwise a threaded enqueuer runs on helper's HandlerThread and flags stay 0.
            if (enabled && Build.VERSION.SDK_INT >= 36) {
                bufferEnqueuer = DirectBufferEnqueuer(mediaCodec, 17)
                flags = 4
            } else {
                val threadedEnqueuer = ThreadedBufferEnqueuer(
                    mediaCodec,
                    (helper as HandlerThreadSupplier).get() as HandlerThread?
                )
                bufferEnqueuer = threadedEnqueuer
            }
            adapter = CodecAdapter(
                mediaCodec,
                (holder as HandlerThreadSupplier).get() as HandlerThread?,
                bufferEnqueuer,
                configuration.loudnessControl as SharedHelper?
            )
            Trace.endSection()
            val outputSurface = configuration.surface as Surface?
            if (outputSurface == null && codecInfo.detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                flags = flags or 8
            }
            CodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                outputSurface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // Before the adapter exists, the bare codec must be released directly; after that the
            // adapter owns the codec and releases it.
            if (adapter == null) {
                mediaCodec?.release()
            } else {
                adapter.release()
            }

            throw e
        }
    }

    /**
     * Forwards to the wrapped callback first. When enabled, it sends a request-complete event,
     * with "fail" for consent status 1 and "success" otherwise. It then marks a first-time or an
     * update handling as pending, and onComplete later reports and clears that mark.
     */
    override fun onUmpRequestComplete() {
        AdDirector.logger.debug("handleUmp onNetworkRequestComplete")
        (holder as UmpCallback?)?.onUmpRequestComplete()
        val isConsentInfoUpdated = enabled
        if (isConsentInfoUpdated) {
            val activity = helper as ThemedBaseActivity<*>
            val status = UmpManager.getConsentStatus(activity)
            val isSuccess = status != 1

            AdListenerRegistry.getInstance().sendEvent("th_ump_request_complete", hashMapOf(
                "result" to if (isSuccess) "success" else "fail"
            ))
        }

        val activity = helper as ThemedBaseActivity<*>
        val initialized = UmpManager.initialized
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        // The first-time path takes priority. The update path is considered only when ads can
        // already be requested and the status equals 3.
        if (!consentInformation.canRequestAds()) {
            AdListenerRegistry.getInstance().sendEvent("th_ump_first_handle_start", AdDirector.getConsentStatusMap(helper as ThemedBaseActivity<*>))
            AdDirector.firstHandlePending = true
        } else if (UmpManager.getConsentStatus(helper as ThemedBaseActivity<*>) == 3) {
            AdDirector.updateHandlePending = true
            AdListenerRegistry.getInstance().sendEvent("th_ump_update_handle_start", AdDirector.getConsentStatusMap(helper as ThemedBaseActivity<*>))
        }
    }

    fun registerNetworkCallback() {
        // Runs only while not yet registered and while helper holds at least one request, so
        // repeated calls don't register twice.
        if (!enabled && !(helper as HashSet<*>).isEmpty()) {
            val connectivityState = holder as ConnectivityState
            val managerSupplier = connectivityState.connectivityManagerSupplier as a2_2
            val activeNetwork: Network? = (managerSupplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            // Seeds the connected state from the current active network before any callback
            // arrives.
            connectivityState.isConnected = activeNetwork != null
            try {
                (managerSupplier.get() as ConnectivityManager).registerDefaultNetworkCallback(connectivityState.networkCallback as DefaultNetworkCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            // Stays false when registration throws, so a later call tries again.
            enabled = registered
        }
    }

    /**
     * Forwards to the wrapped callback, attaches the activity to AdLoader and starts it, then
     * sends the completion events for handlings marked pending by onUmpRequestComplete. Each flag
     * is reset so its event fires once per start.
     */
    override fun onComplete() {
        AdDirector.logger.debug("handleUmp onComplete")
        (holder as UmpCallback?)?.onComplete()

        AdLoader.getInstance().attachActivity(helper as ThemedBaseActivity<*>)

        AdLoader.getInstance().start()

        // 检查第一次信息处理
        if (AdDirector.firstHandlePending) {
            AdListenerRegistry.getInstance().sendEvent("th_ump_first_handle_complete", AdDirector.getConsentStatusMap(helper as ThemedBaseActivity<*>))
            AdDirector.firstHandlePending = false // 完成后重置 flag
        }

        // 检查更新信息处理
        if (AdDirector.updateHandlePending) {
            AdListenerRegistry.getInstance().sendEvent("th_ump_update_handle_complete", AdDirector.getConsentStatusMap(helper as ThemedBaseActivity<*>))
            AdDirector.updateHandlePending = false // 完成后重置 flag
        }
        val listeners = AdListenerRegistry.getInstance().listeners as CopyOnWriteArrayList<TrackEventListener>
        // Each registered listener must be a BaseTrackHandler, otherwise the cast throws.
        for (listener in listeners) {
            listener as BaseTrackHandler
        }
        val logger: AppLogger2 = AdDirector.logger
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaConsentHandler? = null

        /**
         * Double-checked locking on the volatile field builds at most one instance across threads.
         * Using applicationContext keeps the singleton from holding an Activity. The result is a
         * mode 0 connectivity instance.
         */
        @JvmStatic
        fun getInstance(context: Context): MediaConsentHandler? {
            if (instance == null) {
                synchronized(MediaConsentHandler::class.java) {
                    if (instance == null) {
                        instance = MediaConsentHandler(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}
