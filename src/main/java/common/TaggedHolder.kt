/*
 * A single class plays many unrelated roles, chosen when it is built: the constructor stores a
 * role code in kind and puts that role's state in value. Each method casts value to the type it
 * needs, so a method only works on a holder built for its role and fails with ClassCastException
 * otherwise. The roles include a subtitle cue list kept sorted by start time, memory-cache key
 * building and lookup for an image loader, forwarding of ad and phase callbacks, a versioned store
 * state updated by compare-and-set, JSON map builders and an object pool. getInstance lazily
 * creates one shared kind-0 holder with double-checked locking.
 */
package common

import adevents.AdEventListener
import ad.state.AdState
import analytics.AnalyticsEventLogger
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaParser.InputReader
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import audioapi.AudioAttributesApi32
import audioconfig.AudioConfig
import base.EnumOrdinals
import brush.ShaderProvider
import builders.StringBuilders
import coil.memory.MemoryCache
import collect.ImmutableSeq
import collect.RegularImmutableSeq
import collect.Seqs
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import compat.AudioAttributesApi29
import connector.EventConnectorImpl
import constraints.Trackers
import controllers.ConstraintController
import controllers.NetworkFlagController
import controllers.NetworkTypeController
import controllers.TrackerController
import cues.CueStore
import datastate.DataState
import datastate.FinalState
import datastate.ReadFailedState
import datastate.StoreState
import datastate.UninitializedState
import decode.DecodeMath
import editable.EditTextWatcher
import editable.EditableFactory
import emoji.EditTextHelper
import errors.AdLoadError
import flows.StateFlow
import flows.StateFlows
import formatting.StringFormat
import fullscreen.AdTask
import fullscreen.FullscreenAd
import handlers.HandlerCallback
import intercept.InterceptorChain
import io.bidmachine.m1_2
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import keys.KeyMaker
import loader.ImageLoaderImpl
import loader.LoadListener
import mediation.AdCallbackHolder
import mediautil.CapacityBuffer
import mediautil.Checks
import mediautil.DeviceInfo
import memcache.CacheValue
import memcache.MemoryCacheImpl
import memcache.WeakEntry
import netrequest.NetworkRequestController
import org.json.JSONException
import org.json.JSONObject
import painting.ImagePainter
import painting.LoadingState
import phases.AdController
import app.ads3.AdPhase
import app.ads3.AdPhaseListener
import phases.PhaseAction
import policy.CachePolicies
import pool.PooledItem
import reader.ByteReader
import requests.LoadOptions
import requests.LoadRequest
import requests.SuccessResult
import service.RequestService
import shared.SizeValue
import sizing.PixelDimension
import sizing.TargetSize
import subtitles.TimedCues
import targets.ImageTarget
import tasks.MainThread
import tasks.TaskRunner
import utils.RequestUtils

// Shared holder whose role is chosen by [kind]; [value] holds the state for that role.
class TaggedHolder : PAGInterstitialAdInteractionListener, ImageTarget, CueStore, InstallReferrerStateListener, ByteReader,
    AdEventListener, AdPhaseListener, AnalyticsEventLogger, ShaderProvider {

    /**
     * Fixed at construction. Constructors that take a typed argument pick their own code, such as
     * 21 for a Shader or 26 for trackers, while the Int-based constructors take it from the
     * caller. toString reads it only to test for 27.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped role state. Every method casts it to the type its role expects without checking kind
     * first, so calling a method on a holder built for another role throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    companion object {
        /**
         * Volatile so a thread that sees a non-null reference in getInstance's unlocked first
         * check also sees the constructed object.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        @JvmField
        var fallbackInstance: TaggedHolder? = null

        /**
         * Double-checked lazy creation: the unlocked check skips locking once the holder exists.
         * The lock plus the second check keep two racing threads from each creating one. The
         * holder it creates has kind 0 and a null value.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder? {
            if (instance == null) {
                synchronized(TaggedHolder::class.java) {
                    if (instance == null) {
                        instance = TaggedHolder(0, false)
                    }
                }
            }
            return instance
        }

        /**
         * Turns a memory-cache hit into a success result. The cached bitmap is wrapped in a
         * BitmapDrawable using the request context's resources, and the disk-cache key and sampled
         * flag are copied from the cached extras.
         */
        @JvmStatic
        fun newResult(
            chain: InterceptorChain?,
            request: LoadRequest,
            key: MemoryCache.Key?,
            cacheValue: CacheValue
        ): SuccessResult {
            val bitmap = cacheValue.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = cacheValue.extras
            // The safe cast yields null when the extra is missing or not a String, and the sampled
            // flag below falls back to false the same way.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            // Without a chain the placeholder flag is always false.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(drawable, request, 1, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    /**
     * Stores only the role code; the Boolean is not read, and value stays null until assigned
     * through the field.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Builds a dialog Uri for eventName and stores it in value, with kind 4. A null bundle becomes
     * an empty one, so the query builder always receives parameters.
     */
    constructor(bundle: Bundle?, eventName: String) {
        kind = 4
        val safeBundle = bundle ?: Bundle()
        val ordinals = EnumOrdinals.values(2)
        // Each ordinal code maps to one action name; any code other than 1 or 2 throws
        // NullPointerException.
        val actions = ordinals.map {
            when (it) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
        }
        // Gaming actions are served from the fb.gg host
        val uri = if (actions.contains(eventName)) {
            com.facebook.internal.i0_2.a(
                StringFormat.format(1, "%s", "format(format, *args)", arrayOf<Any?>("fb.gg")),
                "/dialog/" + eventName,
                safeBundle
            )
        } else {
            // Names outside the action list use a host from the helper, with the path prefixed by
            // the value from com.facebook.o.d().
            com.facebook.internal.i0_2.a(
                com.facebook.internal.g_2.e(),
                com.facebook.o.d() + "/dialog/" + eventName,
                safeBundle
            )
        }
        value = uri
    }

    /**
     * Holder for createShader, which returns this same Shader object on every call.
     */
    constructor(shader: Shader) {
        kind = 21
        value = shader
    }

    /**
     * The AudioConfig argument is not read. The attributes are built from fixed content type,
     * flags and usage, then passed through API-level helpers. For example, on SDK 30 only the API
     * 29 helper runs, while on 32 or higher both run, in that order.
     */
    constructor(audioConfig: AudioConfig) {
        kind = 15
        val builder = android.media.AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        val version = DeviceInfo.sdkInt
        if (version >= 29) {
            AudioAttributesApi29.apply(builder)
        }
        if (version >= 32) {
            AudioAttributesApi32.apply(builder)
        }
        value = builder.build()
    }

    /**
     * The role code selects the initial state. 6 gets a state flow starting at the uninitialized
     * state, read by currentState and updateState. 7 gets the deque filled by recycle. 9 gets the
     * cue list used by the cue methods. 12 gets the map used by put and build. 18 gets a capacity
     * buffer of 10.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            6 -> {
                val initial = UninitializedState.instance
                value = StateFlows.create(initial)
            }
            // Zero is only an initial capacity; the deque grows as items are offered.
            7 -> value = ArrayDeque<PooledItem>(0)
            8 -> value = androidx.compose.runtime.d_2.g(false)
            9 -> value = ArrayList<TimedCues>()
            12 -> value = LinkedHashMap<String, kotlinx.serialization.json.d_2>()
            18 -> value = CapacityBuffer(10)
            else -> {
                value = Any()
                // Other codes get a plain object as value, and a Handler on the main looper is
                // built whose callback is given this holder.
                Handler(Looper.getMainLooper(), HandlerCallback(this, 0))
            }
        }
    }

    /**
     * Only the image loader is kept; newKey and getCachedValue read its key makers and memory
     * cache. The request service is not stored.
     */
    constructor(imageLoader: ImageLoaderImpl, requestService: RequestService) {
        kind = 14
        value = imageLoader
    }

    /**
     * Builds the list of constraint controllers. The network tracker is shared by four controllers
     * that differ by the extra argument or controller class.
     */
    constructor(trackers: Trackers) {
        kind = 26
        val chargingController = TrackerController(trackers.chargingTracker)
        val batteryController = TrackerController(trackers.batteryTracker, 0.toByte())
        val storageController = TrackerController(trackers.storageTracker, '\u0000')
        val networkTracker = trackers.networkTracker
        val connectedController = TrackerController(networkTracker, 2)
        val unmeteredController = TrackerController(networkTracker, 3)
        val typeController = NetworkTypeController(networkTracker)
        val flagController = NetworkFlagController(networkTracker)
        var requestController: NetworkRequestController? = null
        // The request controller exists only on SDK 28 and above. listOfNotNull drops it
        // otherwise, so older devices get 7 controllers instead of 8.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            requestController = NetworkRequestController(connectivityManager)
        }
        value = listOfNotNull<ConstraintController>(
            chargingController,
            batteryController,
            storageController,
            connectedController,
            unmeteredController,
            typeController,
            flagController,
            requestController
        )
    }

    /**
     * Attaches a text watcher to the EditText and installs one process-wide EditableFactory on it,
     * keeping the helper as value.
     */
    constructor(editText: EditText) {
        kind = 17
        val op = EditTextHelper()
        op.owner = editText
        val watcher = EditTextWatcher(editText)
        op.payload = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation of the shared factory: every EditText after the first reuses the
        // same instance without locking.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // Passing false loads the class without running its static initializers.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded
                    }
                    // The factory is published even when the watcher class could not be loaded.
                    EditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance)
        value = op
    }

    /**
     * Finds the last entry starting at or before timeUs through firstIndexAfter; the list must be
     * sorted by start time. For entries [0,100) and [200, open), time 150 gives pos 1, and entry 0
     * has ended, so the result is empty. Time 250 gives pos 2, and the open entry's cues are
     * returned.
     */
    override fun getCuesAtTime(timeUs: Long): ImmutableSeq {
        val pos = firstIndexAfter(timeUs)
        return if (pos == 0) {
            RegularImmutableSeq.EMPTY
        } else {
            val cl = (value as ArrayList<TimedCues>)[pos - 1]
            // An end equal to -9223372036854775807 is treated as open-ended, so such an entry
            // stays current at every later time.
            if (cl.endTimeUs != -9223372036854775807L && timeUs >= cl.endTimeUs) {
                RegularImmutableSeq.EMPTY
            } else {
                cl.cues
            }
        }
    }

    /**
     * Returns Long.MIN_VALUE when the list is empty or nothing changes after timeUs. Before the
     * first start, it returns that start.
     */
    override fun getNextCueChangeTime(timeUs: Long): Long {
        val list = value as ArrayList<TimedCues>
        if (list.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < list[0].startTimeUs) {
            return list[0].startTimeUs
        }
        // For the first entry starting after timeUs, the previous entry's end is returned if it
        // lies strictly between timeUs and that start; otherwise the start is returned. With
        // [0,100) and [200,…): time 50 gives 100, and time 150 gives 200.
        for (i in 1 until list.size) {
            val start = list[i].startTimeUs
            val end = list[i].startTimeUs
            if (timeUs < start) {
                val prevEnd = list[i - 1].endTimeUs
                return if (
                    prevEnd == -9223372036854775807L
                    || prevEnd <= timeUs
                    || prevEnd >= end
                ) {
                    end
                } else prevEnd
            }
        }
        // Past the last start, the only remaining change is the last entry's end, if it is set and
        // still ahead.
        val last = (Seqs.last(list) as TimedCues).endTimeUs
        return if (last == -9223372036854775807L || timeUs >= last) Long.MIN_VALUE else last
    }

    override fun clear() {
        (value as ArrayList<*>).clear()
    }

    /**
     * Drops entries that finished before timeUs but keeps the one still covering it. With [0,100)
     * and [200,300): time 250 gives pos 2, and end 300 ≥ 250, so only the first entry goes. Time
     * 350 removes both.
     */
    override fun discardCuesBefore(timeUs: Long) {
        val list = value as ArrayList<TimedCues>
        val pos = firstIndexAfter(timeUs)
        // No entry starts at or before timeUs, so nothing can be discarded.
        if (pos == 0) return
        val prevEnd = list[pos - 1].endTimeUs
        val endPos = if (
            prevEnd == -9223372036854775807L
            || prevEnd >= timeUs
        ) pos - 1 else pos
        // Clearing the sublist view removes that prefix from the backing list in place.
        list.subList(0, endPos).clear()
    }

    /**
     * Returns -9223372036854775807 when the list is empty or timeUs is before the first start. A
     * time equal to a later entry's start returns that start.
     */
    override fun getPreviousCueChangeTime(timeUs: Long): Long {
        val list = value as ArrayList<TimedCues>
        if (list.isEmpty() || timeUs < list[0].startTimeUs) {
            return -9223372036854775807L
        }
        for (i in 1 until list.size) {
            val start = list[i].startTimeUs
            if (timeUs == start) return start
            if (timeUs < start) {
                // The entry before the next start decides: if it is still active, its start is the
                // last change; otherwise its end is. With [0,100) and [200,…): time 50 gives 0,
                // and time 150 gives 100.
                val cl = list[i - 1]
                return if (cl.endTimeUs == -9223372036854775807L || cl.endTimeUs > timeUs) {
                    cl.startTimeUs
                } else {
                    cl.endTimeUs
                }
            }
        }
        // Beyond the last start, the same rule applies to the last entry.
        val last = Seqs.last(list) as TimedCues
        return if (last.endTimeUs == -9223372036854775807L || timeUs < last.endTimeUs) {
            last.startTimeUs
        } else last.endTimeUs
    }

    override fun onError(drawable: Drawable?) {
        // no-op
    }

    /**
     * Pushes a loading state into the painter held in value; a null placeholder stays null instead
     * of being converted to a painter.
     */
    override fun onStart(drawable: Drawable?) {
        val painter = value as ImagePainter
        painter.updateState(LoadingState(if (drawable != null) painter.toPainter(drawable) else null))
    }

    /**
     * Inserts the entry right after the last one whose start is ≤ its own, so the list stays
     * sorted and equal starts keep arrival order. It returns whether the new cues should show now:
     * they must be active at timeUs, and no later-starting entry may already have begun.
     */
    override fun addCues(timedCues: TimedCues, timeUs: Long): Boolean {
        val list = value as ArrayList<TimedCues>
        val cueStart = timedCues.startTimeUs
        // The start must not equal the open-ended marker; the check rejects it.
        Checks.checkArgument(cueStart != -9223372036854775807L)
        var shouldDeliver = cueStart <= timeUs && (
            timedCues.endTimeUs == -9223372036854775807L || timeUs < timedCues.endTimeUs
        )
        for (i in list.size - 1 downTo 0) {
            if (cueStart >= list[i].startTimeUs) {
                list.add(i + 1, timedCues)
                return shouldDeliver
            }
            // A later-starting entry already begun at timeUs overrides the new one. For example,
            // with starts 0 and 100 and an add of start 50 at time 120, entry 100 clears the flag,
            // the new entry is inserted at index 1, and the method returns false.
            if (list[i].startTimeUs <= timeUs) {
                shouldDeliver = false
            }
        }
        list.add(0, timedCues)
        return shouldDeliver
    }

    override fun onSuccess(drawable: Drawable?) {
        // no-op
    }

    override fun createShader(flag: Boolean): Shader {
        return value as Shader
    }

    /**
     * Forwards the bundle to the connector under a fixed origin and event name.
     */
    override fun logEvent(bundle: Bundle?) {
        (value as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Treats loading as finished once every queued phase reports done. An empty queue leaves
     * allCompleted true. The loaded callback fires only when complete(true) returns true.
     */
    override fun onAdPhaseLoaded(adPhase: AdPhase) {
        val controller = value as AdController
        SizeValue.log(controller.logger, "onAdPhaseLoaded (%s)", false, adPhase)

        val items = controller.phaseQueue as ConcurrentLinkedQueue<AdPhase>
        var allCompleted = true
        if (items.isNotEmpty()) {
            for (phase in items) {
                if (!(phase.state.isDone())) {
                    allCompleted = false
                    break
                }
            }
        }
        if (allCompleted) {
            controller.finishLoading()
            if (controller.status.complete(true)) {
                controller.callback.onLoaded(controller)
            }
        }
    }

    /**
     * Wraps the entries collected through put, in insertion order, into the returned JSON object.
     */
    fun build(): kotlinx.serialization.json.c_2 {
        val map = value as LinkedHashMap<String, kotlinx.serialization.json.d_2>
        return kotlinx.serialization.json.c_2(map)
    }

    /**
     * Returns a memory-cache hit only when the policy allows reads and the cached bitmap fits the
     * request. The strong cache is tried first, then the weak cache.
     */
    fun getCachedValue(
        request: LoadRequest,
        key: MemoryCache.Key,
        size: TargetSize,
        scale: Int
    ): CacheValue? {
        if (CachePolicies.readEnabled(request.memoryCachePolicy)) {
            val memoryCache = (value as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
            val cacheValue: CacheValue?
            if (memoryCache != null) {
                val strongValue = memoryCache.strongCache.get(key)
                if (strongValue == null) {
                    val weakCache = memoryCache.weakCache
                    // The weak cache is shared, so it is read under its own lock. The first entry
                    // whose bitmap has not been collected wins.
                    cacheValue = synchronized(weakCache) {
                        val entries = (weakCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        var found: CacheValue? = null
                        if (entries != null) {
                            for (index in 0 until entries.size) {
                                val entry = entries[index] as WeakEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    found = candidate
                                    break
                                }
                            }
                            // The count is compared before the increment, so cleanUp runs once at
                            // least 10 operations had been counted.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                        found
                    }
                } else {
                    cacheValue = strongValue
                }
            } else {
                cacheValue = null
            }
            if (cacheValue != null) {
                val bitmap = cacheValue.bitmap
                val config = bitmap.config
                // A bitmap without a config is checked as ARGB_8888.
                val isValid: Boolean = if (RequestService.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = (cacheValue.extras["coil#is_sampled"] as? Boolean) ?: false
                    // An original-size request accepts only bitmaps that were not sampled.
                    if (size == TargetSize.ORIGINAL) {
                        !isSampled
                    } else {
                        // newKey stores the target size under this extra, so the cached entry must
                        // have been made for exactly this size string.
                        val transformationSize = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            transformationSize == size.toString()
                        } else run {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.width
                            // Non-pixel dimensions become Int.MAX_VALUE, which the exact branch
                            // treats as unconstrained.
                            val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                            val heightDimension = size.height
                            val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                            val multiplier = DecodeMath.sizeMultiplier(width, height, targetWidth, targetHeight, scale)
                            val allowInexact = RequestUtils.allowsInexactSize(request)
                            if (allowInexact) {
                                // Capping at 1 compares only downscaled sizes; a hit is accepted
                                // when either scaled side is within one pixel of the target.
                                val downsampleMultiplier = multiplier.coerceAtMost(1.0)
                                if (Math.abs(targetWidth - width * downsampleMultiplier) <= 1.0
                                    || Math.abs(targetHeight - downsampleMultiplier * height) <= 1.0
                                ) {
                                    return@run true
                                }
                            } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE
                                    || Math.abs(targetWidth - width) <= 1) && (targetHeight == Int.MIN_VALUE
                                    || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                            ) {
                                return@run true
                            }
                            // Otherwise the bitmap is rejected when exact sizing needs a different
                            // scale, or when a sampled bitmap would have to be enlarged.
                            !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    false
                }
                if (isValid) {
                    return cacheValue
                }
            }
        }
        return null
    }

    override fun onAdClicked() {
        val holder = value as AdCallbackHolder
        val cb = holder.callback
        cb?.reportAdClicked()
    }

    override fun onAdDismissed() {
        val holder = value as AdCallbackHolder
        val cb = holder.callback
        cb?.onAdClosed()
    }

    /**
     * Reports the open before the impression, and only when a callback is set.
     */
    override fun onAdShowed() {
        val holder = value as AdCallbackHolder
        val cb = holder.callback
        if (cb != null) {
            cb.onAdOpened()
            holder.callback!!.reportAdImpression()
        }
    }

    /**
     * Returns a snapshot; it can be out of date as soon as updateState runs on another thread.
     */
    fun currentState(): StoreState {
        val flow = value as StateFlow<StoreState>
        return flow.value
    }

    override fun onInstallReferrerServiceDisconnected() {
        // no-op
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The response code is handled on a new thread together with this holder, not on the
        // calling thread.
        Thread(m1_2(this, responseCode)).start()
    }

    /**
     * Linear scan for the first entry starting strictly after durationUs, or the list size if none
     * does. With starts 0 and 200, time 0 gives 1, so an entry starting exactly at the time counts
     * as already begun.
     */
    fun firstIndexAfter(durationUs: Long): Int {
        val list = value as ArrayList<TimedCues>
        for (i in list.indices) {
            if (durationUs < list[i].startTimeUs) return i
        }
        return list.size
    }

    /**
     * Destroys and removes the failed phase first. The outcome then depends on the controller
     * status: an active status either ends the shown ad or marks the ad expired, and an inactive
     * status reports a single failure.
     */
    override fun onAdPhaseFailToLoad(
        adPhase: AdPhase,
        error: AdLoadError
    ) {
        val controller = value as AdController
        val logger = controller.logger
        val callback = controller.callback
        SizeValue.log(logger, "onAdPhaseFailToLoad (%s) - %s", true, adPhase, error)
        SizeValue.log(controller.logger, "removeAndDestroyAdPhaseController (%s)", false, adPhase)
        TaskRunner.run(adPhase, PhaseAction(controller, 2))
        controller.removePhase(adPhase)
        val status = controller.status
        if (status.isActive()) {
            // Once the ad has been shown, the failure is reported and the whole controller is
            // destroyed.
            if ((status.shownFlag as AtomicBoolean).get()) {
                TaskRunner.run(
                    AdLoadError("Fail to load after show (CacheType - " + controller.config.cacheType + ") - " + error),
                    PhaseAction(controller, adPhase)
                )
                controller.destroy()
                return
            }
            // compareAndSet makes only the first failing phase move the status to Expired.
            val expiredSet = (status.expiredFlag as AtomicBoolean).compareAndSet(false, true)
            val expiredState = AdState.Expired
            if (expiredSet) {
                status.setState(expiredState)
            }
            if (expiredSet) {
                // The listener is held weakly; if it has been collected, no expiry notice is
                // posted.
                val fullscreenAd = (callback.listenerRef as WeakReference<*>).get() as FullscreenAd?
                if (fullscreenAd != null) {
                    val adStatus = fullscreenAd.status
                    val forceSet = (adStatus.expiredFlag as AtomicBoolean).compareAndSet(false, true)
                    if (forceSet) {
                        adStatus.setState(expiredState)
                    }
                    if (forceSet) {
                        SizeValue.log(fullscreenAd.logger, "notifyAdExpired", false)
                        // The expiry notice runs on the main thread, guarded by the ad's own flag
                        // so it is posted once.
                        MainThread.post(AdTask(fullscreenAd, 0))
                        return
                    }
                }
            }
        } else if (status.complete(false)) {
            callback.onFailed(controller, error)
            return
        }
    }

    /**
     * Fills up to length bytes of dArray from offset through the wrapped MediaParser input and
     * returns the helper's result.
     */
    override fun read(dArray: ByteArray, offset: Int, length: Int): Int {
        val mediaParserInput = value as InputReader
        return com.ss.ttm.player.a_2.b(
            com.ss.ttm.player.a_2.i(mediaParserInput),
            dArray,
            offset,
            length
        )
    }

    /**
     * Builds the memory-cache key from the first registered key maker whose class accepts obj, or
     * returns null when none does. Key maker type 0 uses the file path plus last-modified time, so
     * editing the file changes the key, for example "/a/b.png:1000".
     */
    fun newKey(
        request: LoadRequest,
        obj: Any,
        options: LoadOptions,
        listener: LoadListener?
    ): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (value as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var i = 0
        var key: String? = null
        while (true) {
            if (i >= size) {
                key = null
                break
            }
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.component1() as KeyMaker
            if ((pair.component2() as Class<*>).isAssignableFrom(obj.javaClass)) {
                when (keyer.type) {
                    0 -> {
                        val file = obj as File
                        key = file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = obj as Uri
                        if (uri.scheme == "android.resource") {
                            val uriString = uri.toString()
                            val configuration = options.context.resources.configuration
                            // Resource keys depend on the night mode bits of the configuration
                            key = uriString + "-" + (configuration.uiMode and 0x30)
                        } else {
                            key = uri.toString()
                        }
                    }
                }
                if (key != null) {
                    break
                }
            }
            i++
        }
        if (key == null) {
            return null
        }
        val parameterMap = request.parameters.entryMap
        val map: Map<String, String>
        if (parameterMap.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                // No parameter type in this build provides a memory cache key
                iterator.next()
                throw ClassCastException()
            }
        }
        // Without transformations or parameters, the key carries no extras.
        if (transformations.isEmpty() && map.isEmpty()) {
            return MemoryCache.Key(key, emptyMap())
        }
        val extras = map.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // No transformation type in this build provides a cache key
                transformations[0]
                throw ClassCastException()
            }
            // Records the target size so getCachedValue only reuses bitmaps made for this size.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(key, extras)
    }

    override fun toString(): String {
        // Kind 27 prints value in angle brackets, so "abc" becomes "<abc>".
        return if (kind != 27) {
            super.toString()
        } else {
            StringBuilders.appendAndClose(StringBuilder("<"), value as String, '>')
        }
    }

    /**
     * Returns the element previously stored under key, or null when the key is new.
     */
    fun put(
        key: String,
        element: kotlinx.serialization.json.d_2
    ): kotlinx.serialization.json.b_2? {
        val map = value as LinkedHashMap<String, kotlinx.serialization.json.d_2>
        return map.put(key, element) as kotlinx.serialization.json.b_2?
    }

    /**
     * The JSONException is rethrown as an unchecked RuntimeException, so callers do not handle it.
     */
    fun putBoolean(str: String, flag: Boolean) {
        try {
            (value as JSONObject).put(str, flag)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    fun putString(key: String, text: String) {
        try {
            (value as JSONObject).put(key, text)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Synchronized because ArrayDeque is not thread-safe. Clearing data and callback keeps a
     * pooled item from holding references while it waits for reuse.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.data = null
        item.callback = null
        (value as ArrayDeque<PooledItem>).offer(item)
    }

    /**
     * Compare-and-set loop. A read-failed or uninitialized state is always replaced. A data state
     * is replaced only by a strictly higher version, so v3 keeps v3 but v4 replaces it. A final
     * state is never replaced.
     */
    fun updateState(newState: StoreState) {
        val flow = value as StateFlow<StoreState>
        var expected: StoreState
        var next: StoreState
        do {
            expected = flow.value
            next = expected
            if (if (next is ReadFailedState) false else next != UninitializedState.instance) {
                if (next !is DataState) {
                    if (next !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // In a do-while, continue jumps to the condition, so compareAndSet(expected,
                    // expected) ends the loop without change unless another thread changed the
                    // value meanwhile, in which case the loop retries.
                    continue
                }
                // Only a newer version replaces cached data
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(expected, next))
    }
}
