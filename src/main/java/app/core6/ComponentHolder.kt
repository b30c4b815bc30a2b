/*
 * One class plays many unrelated roles. The integer kind and the constructor that ran decide what
 * the four untyped slots hold, and each method casts those slots to the types its role expects, so
 * calling a method on a holder built for another role fails at a cast. The roles include weighted
 * candidate selection with expiring exclusions, registries and builders for cipher parameters and
 * keys, ad lifecycle relays, action-mode wrapping, pointer-event dispatch, a bitmap subtitle
 * decoder, continuation bridges for network results, view-model lookup and resource-reference
 * tracking. Methods of one role share state only through the slots: applyExclusions prunes maps
 * that selectBaseUrl filters against, and the build methods read sizes that the setters stored.
 */
package app.core6

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.webkit.StartUpLocation
import androidx.webkit.WebViewStartUpResult
import app.ads.adapter.AdLoadCallback
import app.ads.adapter.AdLoader
import app.ads.click.AdClickedTask
import app.ads.display.AdConfigHolder
import app.ads.display.AdController
import app.ads.display.AdDisplayListener
import app.ads.events.AdInteractionListener
import app.ads.impression.AdImpressionTask
import app.ads.loader.NetworkCallback
import app.ads.loader.NetworkError
import app.ads.loader.NetworkRequest
import app.ads.params.AdLoadParams
import app.ads4.AdsListener
import app.ads4.AdsListenerRegistry
import app.colors.ColorMath
import app.detection.ColorThreshold
import app.detection.DetectionConfig
import app.detection.PixelsExtractor
import app.detection.ScanDirection
import app.dispatch.CoroutineDispatchers
import app.imaging.BitmapScanTask
import app.lifecycle.AppContext
import callback.ResultCallback
import app.runtime.Detector
import app.scan.ScanRequest
import app.support.IndexedComparator
import app.support.NamedThreadFactory
import config.ConfigObject
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import tasks.ActionRunnable
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.Inflater

/**
 * Shared holder whose [kind] selects which of several roles an instance plays;
 * the four slots hold the state of that role.
 */
open class ComponentHolder : NetworkCallback, WebViewStartUpResult, q.a_2, q50.g0_2, AdLoader, tp.b_2<Any>,
    jz.m_2, AdInteractionListener {

    /**
     * Fixed at construction. The dedicated constructors assign it themselves, for example 22, 25,
     * 18, 29, 6, 11, 17, 24, 9, 3, 5, 2 and 1, while the generic constructors take it as an
     * argument. Only get, setKeySize, useDefaultTagSize and toString branch on it; every other
     * method assumes the caller already holds a holder of the right role.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning depends on the role. It holds the excluded-priority map for selection, the IV
     * size for the parameter builders, the dispatch state for pointer input, the context for
     * action-mode wrapping, the reference map for resource tracking and the detector for boundary
     * scans.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The meaning depends on the role. It holds the cached selections, the tag size, the reference
     * queue, the list of action-mode wrappers, the error builder of the network bridge and the cue
     * builder of the subtitle decoder.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * The meaning depends on the role. It holds the excluded-location map, the key size or key
     * parameters, the action-mode callback, the pending continuation, the layout coordinates and
     * the input buffer of the subtitle decoder.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The meaning depends on the role. It holds the Random for selection, the cipher variant or
     * key ID, the coroutine context for scans, the lock for view-model lookup, the menu cache and
     * the Inflater, which the subtitle decoder creates lazily.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Takes the kind first and quaternary before primary. The six-argument constructor takes
     * primary first instead, so swapping calls between the two puts values into the wrong slots
     * without any error.
     */
    constructor(kind: Int, quaternary: Any?, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.quaternary = quaternary
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    companion object {

        /** Removes every entry whose expiry time is at or before [time]. */
        @JvmStatic
        fun removeExpired(time: Long, map: HashMap<Any?, Long>) {
            // Keys are collected first and removed in a second pass, because removing from a
            // HashMap while iterating its entry set throws ConcurrentModificationException. With
            // time 100 and entries a=100 and b=101, only a is removed.
            val list = ArrayList<Any?>()
            for (entry in map.entries) {
                if (entry.value <= time) {
                    list.add(entry.key)
                }
            }
            for (i in 0 until list.size) {
                map.remove(list.get(i))
            }
        }

        /**
         * Runs a BitmapScanTask over the whole bitmap, from (0,0) to (width,height), through
         * q30.l0_2.z, using the holder's quaternary as the coroutine context. The holder must
         * therefore come from the detection constructor, which stores the caller's context joined
         * with the shared dispatcher there.
         */
        @JvmStatic
        fun scanBitmap(holder: ComponentHolder, bitmap: Bitmap, continuation: Continuation<Any?>): Any? {
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            return q30.l0_2.z(
                holder.quaternary as CoroutineContext,
                BitmapScanTask(holder, bitmap, rect, null),
                continuation
            )
        }
    }

    /**
     * Lookups go through the tn.c_2 lock that the view-model constructor creates, so concurrent
     * calls through this holder run one at a time against the same store.
     */
    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        var viewModel: ViewModel?
        synchronized(quaternary as tn.c_2) {
            // The provider returns the instance stored under key when it is of modelClass (a saved-state
            // factory re-attaches its handle to it); else the factory creates one with the key in the
            // extras (a factory lacking the extras overload gets none), stored in place of the old one.
            viewModel = ViewModelProvider(
                primary as ViewModelStore,
                secondary as ViewModelProvider.Factory,
                tertiary as CreationExtras
            ).get(key, modelClass.java)
        }
        // The cast is unchecked, but it holds because the provider returns an instance of
        // modelClass.java for the key.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    /**
     * Logs the controller params, tells the display listener the ad closed on every call, clears
     * the pending-show flag, and then either reloads or logs that config forbids a reload. Finally
     * it reports the dismissal to each listener in the global registry, passing the ad type and
     * rp.r_2 built from the placement in secondary, the controller's ad id and the extras in
     * tertiary.
     */
    fun onAdDismissed() {
        val controller = quaternary as AdController
        controller.log("onAdDismissed, param: " + controller.params)
        (primary as AdDisplayListener).onAdClosed()
        var i = 0
        controller.isShowPending = false
        // A reload happens only when a config exists and its "ad_closed" flag is true; a missing
        // config counts as false.
        val config = AdConfigHolder.getInstance().config as ConfigObject?
        if (config != null && config.getBoolean("ad_closed")) {
            controller.loadAd()
        } else {
            AdController.logger.info("Should not load ad after onAdDismissed by config: shouldAutoLoadAfterAdClosed")
        }
        val registry = AdsListenerRegistry.INSTANCE
        val placement = secondary as String?
        val extras = tertiary as Bundle?
        val listeners = registry.listeners
        if (!listeners.isEmpty()) {
            // The listener count is read once before the loop, and listeners are fetched by index.
            // The index advances before each callback runs.
            val size = listeners.size
            while (i < size) {
                val listener = listeners.get(i)
                i++
                (listener as AdsListener).onAdDismissed(
                    controller.adType(),
                    rp.r_2(placement, controller.adId, extras)
                )
            }
        }
    }

    /**
     * Acts only while a show is pending. In that case the display listener learns of the failure,
     * the flag is cleared, and a reload follows when the "ad_closed" flag is true. Unlike
     * onAdDismissed, registry listeners are never told, and a failure with no pending show is only
     * logged.
     */
    fun onAdShowFailed(code: Int, message: String?) {
        val controller = quaternary as AdController
        controller.log("onAdShowFailed, param: " + controller.params + ", code: " + code + ", message: " + message)
        if (controller.isShowPending) {
            (primary as AdDisplayListener).onAdShowFailed()
            controller.isShowPending = false
            val config = AdConfigHolder.getInstance().config as ConfigObject?
            if (config != null && config.getBoolean("ad_closed")) {
                controller.loadAd()
                return
            }
            AdController.logger.info("Should not load ad after onAdShowFailed by config: shouldAutoLoadAfterAdClosed")
        }
    }

    /**
     * The display listener hears about the show only while a show is pending, and only once,
     * because the flag is cleared right after. Registry listeners are notified on every call,
     * whatever the flag says.
     */
    fun onAdShowed() {
        val controller = quaternary as AdController
        controller.log("onAdShowed, " + controller.params)
        val pending = controller.isShowPending
        var i = 0
        if (pending) {
            (primary as AdDisplayListener).onAdShowed()
            controller.isShowPending = false
        }
        val registry = AdsListenerRegistry.INSTANCE
        val placement = secondary as String?
        val extras = tertiary as Bundle?
        val listeners = registry.listeners
        if (!listeners.isEmpty()) {
            val size = listeners.size
            while (i < size) {
                val listener = listeners.get(i)
                i++
                (listener as AdsListener).onAdDisplayed(
                    controller.adType(),
                    rp.r_2(placement, controller.adId, extras)
                )
            }
        }
    }

    /**
     * Stores the parser in the secondary map under the key ym.s0_2 returns. Registering an equal
     * parser again does nothing, while a different one under the same key throws. Equality is
     * checked both ways, so an equals that holds in only one direction also counts as a conflict.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: ym.l_2) {
        val index = ym.s0_2(ym.o0_2::class.java, parser.a)
        @Suppress("UNCHECKED_CAST")
        val parsers = secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as ym.l_2
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers.put(index, parser)
    }

    /**
     * Follows the registerKeyParser contract for key serializers in primary, keyed by ym.t0_2 with
     * its two arguments in the opposite order.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: ym.n_2) {
        val index = ym.t0_2(serializer.a, ym.o0_2::class.java)
        @Suppress("UNCHECKED_CAST")
        val serializers = primary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as ym.n_2
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers.put(index, serializer)
    }

    /**
     * Follows the same contract for parameter parsers, kept in quaternary.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ym.d0_2) {
        val index = ym.s0_2(ym.p0_2::class.java, parser.a)
        @Suppress("UNCHECKED_CAST")
        val parsers = quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers.get(index) as ym.d0_2
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers.put(index, parser)
    }

    /**
     * Follows the same contract for parameter serializers, kept in tertiary.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ym.f0_2) {
        val index = ym.t0_2(serializer.a, ym.p0_2::class.java)
        @Suppress("UNCHECKED_CAST")
        val serializers = tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers.get(index) as ym.f0_2
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers.put(index, serializer)
    }

    /**
     * Picks a candidate among those with the best priority, weighted randomly,
     * and remembers the pick for the same set of candidates.
     */
    fun selectBaseUrl(list: List<*>): vx.b_2? {
        // Needs a kind 20 holder. Tertiary caches picks, quaternary supplies the Random, and
        // applyExclusions reads the maps in primary and secondary.
        @Suppress("UNCHECKED_CAST")
        val selections = tertiary as HashMap<Any?, Any?>
        val candidates = applyExclusions(list)
        // With zero or one candidate nothing is weighed, and the result comes from lm.c2_2.k with
        // a null second argument.
        if (candidates.size < 2) {
            return lm.c2_2.k(candidates, null) as vx.b_2?
        }
        @Suppress("UNCHECKED_CAST")
        Collections.sort(candidates, IndexedComparator(8) as Comparator<Any?>)
        val pairs = ArrayList<Any?>()
        var i = 0
        val priority = (candidates.get(0) as vx.b_2).c
        var j = 0
        while (j < candidates.size) {
            val candidate = candidates.get(j) as vx.b_2
            if (priority == candidate.c) {
                pairs.add(Pair(candidate.b, Integer.valueOf(candidate.d)))
                j++
                continue
            }
            if (pairs.size == 1) {
                return candidates.get(0) as vx.b_2
            }
            break
        }
        // The cache key is the list of pairs, compared element by element. A later call whose
        // leading run has the same locations and weights in the same order gets the earlier pick
        // instead of a new draw.
        val cached = selections.get(pairs) as vx.b_2?
        if (cached == null) {
            // The sublist lines up with the pairs, because each pair came from the start of the
            // sorted list, one per candidate.
            val samePriority = candidates.subList(0, pairs.size)
            var totalWeight = 0
            for (k in 0 until samePriority.size) {
                totalWeight += (samePriority.get(k) as vx.b_2).d
            }
            // The draw is a number from 0 to total minus 1, and the first candidate whose running
            // weight sum exceeds it wins. With weights 3 and 1, draws 0, 1 and 2 pick the first
            // candidate and a draw of 3 picks the second. A total of zero makes nextInt throw
            // IllegalArgumentException.
            val nextInt = (quaternary as Random).nextInt(totalWeight)
            var accumulated = 0
            var selected: vx.b_2
            while (true) {
                // Reached only when no running sum ever exceeds the draw, for example with
                // negative weights; lm.c2_2.l then supplies the pick.
                if (i >= samePriority.size) {
                    selected = lm.c2_2.l(samePriority) as vx.b_2
                    break
                }
                selected = samePriority.get(i) as vx.b_2
                accumulated += selected.d
                if (nextInt < accumulated) {
                    break
                }
                i++
            }
            selections.put(pairs, selected)
            return selected
        }
        return cached
    }

    /**
     * Sets the IV size in bytes that buildEaxParameters and buildGcmParameters later require.
     */
    fun useDefaultIvSize() {
        this.secondary = 12
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // Only 12 and 16 are accepted. Any other value throws and leaves the stored size
        // unchanged.
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(size))
            )
        }
        this.secondary = size
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        // Every kind accepts only 16, 24 or 32. A size of 20, for example, throws "Invalid key
        // size 20" and leaves primary as it was.
        when (this.kind) {
            14 -> {
                if (size != 16 && size != 24 && size != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            Integer.valueOf(size)
                        )
                    )
                }
                this.primary = size
                return
            }
            else -> {
                if (size != 16 && size != 24 && size != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            Integer.valueOf(size)
                        )
                    )
                }
                this.primary = size
                return
            }
        }
    }

    fun useDefaultTagSize() {
        // Every kind stores 16 as the tag size.
        when (this.kind) {
            14 -> {
                this.tertiary = 16
                return
            }
            else -> {
                this.tertiary = 16
                return
            }
        }
    }

    /**
     * If a dispatch is running, it requires layout coordinates in primary and passes the event to
     * lb.i_2.J together with coordinates.m(0L), a u1.p_2 built from the filter, and true. The
     * state then becomes NotDispatching whatever it was before, Unknown included.
     */
    fun dispatchCancel(event: u1.f_2) {
        if (secondary as u1.o == u1.o.Dispatching) {
            val coordinates = primary as y1.o?
                ?: throw IllegalStateException("layoutCoordinates not set")
            lb.i_2.J(event, coordinates.m(0L), u1.p_2(quaternary as u1.q_2, 1), true)
        }
        secondary = u1.o.NotDispatching
    }

    /**
     * Prepare step. The mode goes through getActionModeWrapper and the menu through the cache in
     * quaternary, so repeated calls with the same support menu give the framework callback the
     * same MenuWrapperICS.
     */
    override fun c(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        @Suppress("UNCHECKED_CAST")
        val menus = quaternary as androidx.collection.SimpleArrayMap<Menu, Menu>
        var wrappedMenu: Menu? = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = androidx.appcompat.view.menu.MenuWrapperICS(secondary as Context, menu as androidx.core.internal.view.SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * If the continuation was already resumed or cancelled, the error is dropped. Otherwise the
     * continuation resumes normally with the value the tertiary builder makes from the request and
     * the error, so callers receive errors as values, not exceptions.
     */
    override fun onError(networkError: NetworkError) {
        @Suppress("UNCHECKED_CAST")
        val continuation = primary as kotlinx.coroutines.CancellableContinuation<Any?>
        if (!continuation.isActive) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        continuation.resumeWith(
            Result.success(
                (tertiary as Function2<Any?, Any?, Any?>).invoke(quaternary as NetworkRequest?, networkError)
            )
        )
    }

    /**
     * Walks the rectangle in the given direction and returns the first coordinate on the
     * scan axis where a pixel's colour differs from the reference colour by more than the tolerance.
     */
    fun findBoundary(direction: ScanDirection, rect: Rect, pixels: IntArray, flag: Boolean, range: IntRange?): Int? {
        // The outer progression is the scan axis and the inner one the cross axis. Ordinal 0 runs
        // outer from left to right minus 1, 1 from top to bottom minus 1, 2 from right minus 1
        // down to left, and 3 from bottom minus 1 down to top. Only 0 and 2 let range replace the
        // inner span. For rect (10,20,14,22) with ordinal 2, outer visits 13, 12, 11 and 10, each
        // against 20 and 21.
        val pair: kotlin.Pair<IntProgression, IntProgression> = when (direction.ordinal) {
            0 -> kotlin.Pair(rect.left until rect.right, range ?: (rect.top until rect.bottom))
            1 -> kotlin.Pair(rect.top until rect.bottom, rect.left until rect.right)
            2 -> kotlin.Pair(rect.right - 1 downTo rect.left, range ?: (rect.top until rect.bottom))
            3 -> kotlin.Pair(rect.bottom - 1 downTo rect.top, rect.left until rect.right)
            else -> throw NoWhenBranchMatchedException()
        }
        val outer = pair.component1()
        val inner = pair.component2()
        val width = rect.width()
        var first = outer.first
        val last = outer.last
        val step = outer.step
        // These guards match Kotlin's empty-progression test, so an empty rect or range returns
        // null without reading any pixels. The loops stop on equality with last so that the final
        // value is visited exactly once.
        if (step > 0 && first <= last || step < 0 && last <= first) {
            while (true) {
                var innerFirst = inner.first
                val innerLast = inner.last
                val innerStep = inner.step
                if (innerStep > 0 && innerFirst <= innerLast || innerStep < 0 && innerLast <= innerFirst) {
                    while (true) {
                        // When direction.axis is 1 the outer value is x and the inner value y;
                        // otherwise the two swap.
                        val coordinates = if (direction.axis == 1) first to innerFirst else innerFirst to first
                        val x = coordinates.first
                        val y = coordinates.second
                        val detector = secondary as Detector
                        // The pixels are row-major, with the rect's width as the stride and
                        // indexes relative to rect.left and rect.top. The array must cover the
                        // whole rect, and a range outside the rect's rows reads outside it.
                        val rowOffset = (y - rect.top) * width
                        val color = pixels[x - rect.left + rowOffset]
                        val threshold = detector.colorThreshold as ColorThreshold
                        val reference = threshold.color
                        val redDelta = ColorMath.red(color) - ColorMath.red(reference)
                        val greenDelta = ColorMath.green(color) - ColorMath.green(reference)
                        val blueDelta = ColorMath.blue(color) - ColorMath.blue(reference)
                        // The distance is Euclidean over the red, green and blue values ColorMath
                        // extracts; alpha plays no part. Against a black reference, a pixel with
                        // red 3, green 4 and blue 0 is at distance 5, which exceeds a tolerance of
                        // 4, so the outer coordinate is returned.
                        val distance = Math.sqrt(
                            (blueDelta * blueDelta + (greenDelta * greenDelta + redDelta * redDelta)).toDouble()
                        ).toFloat()
                        if (distance > threshold.tolerance) {
                            return first
                        }
                        if (innerFirst == innerLast) {
                            break
                        }
                        innerFirst += innerStep
                    }
                }
                if (first == last) {
                    return null
                }
                first += step
            }
        }
        return null
    }

    /**
     * Kind 8 builds an rp.n_2 from the four provider values. Other kinds build a kind 11 holder,
     * whose constructor moves executor to tertiary, event store to primary, scheduler to secondary
     * and guard to quaternary. The providers are read on each call, so every call returns a new
     * object.
     */
    override fun get(): Any {
        when (kind) {
            8 -> {
                val app = (primary as k.a_2<*>).b as `in`.h_2
                val settings = (secondary as o30.a_2<*>).get() as up.k_2
                val context = (tertiary as o30.a_2<*>).get() as CoroutineContext
                val binder = (quaternary as tp.c_2<*>).get() as rp.s0_2
                return rp.n_2(app, settings, context, binder)
            }
            else -> {
                val executor = (primary as o30.a_2<*>).get() as Executor?
                val eventStore = (secondary as o30.a_2<*>).get() as th.d_2?
                val scheduler = (tertiary as pd.x_2<*>).get() as rp.r_2?
                val guard = (quaternary as o30.a_2<*>).get() as uh.c_2?
                return ComponentHolder(executor, eventStore, scheduler, guard)
            }
        }
    }

    /**
     * Both UI-thread times come straight from the boundary interface in quaternary.
     */
    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return (quaternary as WebViewStartUpResultBoundaryInterface).getMaxTimePerTaskInUiThreadMillis()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getNonUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        // Each recorded Throwable becomes a StartUpLocation whose stack trace string is built only
        // when asked for. A null list gives null, not an empty list.
        return (secondary as List<Throwable>?)?.map { StartUpLocation { it.stackTraceToString() } }
    }

    /**
     * Both this and h return objects that the socket constructor created, each given this holder.
     */
    override fun getSource(): q50.h0_2 {
        return tertiary as r50.g_2
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (quaternary as WebViewStartUpResultBoundaryInterface).getTotalTimeInUiThreadMillis()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        return (primary as ArrayList<Throwable>?)?.map { StartUpLocation { it.stackTraceToString() } }
    }

    override fun h(): q50.f0_2 {
        return quaternary as r50.f_2
    }

    /**
     * Loading is handed to AppContext.post as an h9_2 task carrying this holder, the ad unit from
     * tertiary, the callback from primary and the params.
     */
    override fun load(params: AdLoadParams) {
        val adUnit = tertiary as String?
        val callback = primary as AdLoadCallback?
        AppContext.post(com.applovin.impl.h9_2(25, this, adUnit, callback, params))
    }

    /**
     * Each click wraps the support item in a new MenuItemWrapperICS. Item wrappers are not cached
     * the way menus are.
     */
    override fun k(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            androidx.appcompat.view.menu.MenuItemWrapperICS(secondary as Context, item as androidx.core.internal.view.SupportMenuItem)
        )
    }

    /**
     * Create step, sharing the menu cache and wrapper lookup with c.
     */
    override fun l(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val callback = primary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        @Suppress("UNCHECKED_CAST")
        val menus = quaternary as androidx.collection.SimpleArrayMap<Menu, Menu>
        var wrappedMenu: Menu? = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = androidx.appcompat.view.menu.MenuWrapperICS(secondary as Context, menu as androidx.core.internal.view.SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Forwards only the wrapped mode. The wrapper list and the menu cache are left as they are.
     */
    override fun n(mode: androidx.appcompat.view.ActionMode) {
        (primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun o(): Int {
        return 2
    }

    /**
     * Posts an AdClickedTask with this holder and the ad from secondary.
     */
    override fun onAdClicked() {
        val ad = secondary as ub.m_2?
        AppContext.post(AdClickedTask(this, ad))
    }

    /**
     * Posts an AdImpressionTask with the callback from primary and the ad from secondary.
     */
    override fun onAdImpression() {
        val callback = primary as AdLoadCallback?
        val ad = secondary as ub.m_2?
        AppContext.post(AdImpressionTask(this, callback, ad))
    }

    /**
     * Mirrors onError, but uses the success builder in secondary to turn the request and the
     * result into the resumed value.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val continuation = primary as kotlinx.coroutines.CancellableContinuation<Any?>
        if (!continuation.isActive) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        continuation.resumeWith(
            Result.success(
                (secondary as Function2<Any?, Any?, Any?>).invoke(quaternary as NetworkRequest?, result)
            )
        )
    }

    /**
     * Registers the receiver at most once per receiver object, because receiver.b is set after
     * registration and checked before it. On SDK 33 and later the overload that takes a flags
     * argument is used. With no context or no receiver, only the log line runs.
     */
    fun start() {
        fd.a_2.a("%s : start", "OneDTPropertyWatchdog")
        val context = secondary as Context?
        if (context != null) {
            val receiver = primary as hd.a_2?
            if (receiver != null && !receiver.b) {
                val filter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver, filter, 4)
                } else {
                    context.registerReceiver(receiver, filter)
                }
                (primary as hd.a_2).b = true
            }
        }
    }

    /**
     * Shares this holder's lock with the block in cleanupReference. The new reference replaces any
     * previous one for the key. The old reference gets c set to null and is cleared, so if
     * cleanupReference later handles it, it finds no resource and returns before rebuilding one.
     */
    @Synchronized
    fun activate(key: com.bumptech.glide.load.Key?, resource: ub.t_2?) {
        @Suppress("UNCHECKED_CAST")
        val reference = ub.a_2(key, resource, tertiary as ReferenceQueue<Any?>)
        @Suppress("UNCHECKED_CAST")
        val previous = (secondary as HashMap<Any?, Any?>).put(key, reference) as ub.a_2?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    /** Drops candidates whose location or priority is currently excluded. */
    fun applyExclusions(list: List<*>): ArrayList<Any?> {
        // elapsedRealtime measures time since boot, so expiry times do not move when the wall
        // clock changes. Expired entries in both maps are purged on every call, before any
        // filtering.
        val now = SystemClock.elapsedRealtime()
        @Suppress("UNCHECKED_CAST")
        val excludedLocations = primary as HashMap<Any?, Long>
        removeExpired(now, excludedLocations)
        @Suppress("UNCHECKED_CAST")
        val excludedPriorities = secondary as HashMap<Any?, Long>
        removeExpired(now, excludedPriorities)
        val result = ArrayList<Any?>()
        for (i in 0 until list.size) {
            val candidate = list.get(i) as vx.b_2
            // A candidate is dropped when its b is in the location map or its c is in the priority
            // map. The order of the survivors follows the input.
            if (!excludedLocations.containsKey(candidate.b) && !excludedPriorities.containsKey(candidate.c)) {
                result.add(candidate)
            }
        }
        return result
    }

    /**
     * Requires parameters, then AES material in secondary and HMAC material in tertiary, then
     * matching sizes, then a consistent ID in quaternary, in that order.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKey(): tm.g_2 {
        val parameters = primary as tm.k_2?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = secondary as ut.c_2?
        if (aesKey != null) {
            val hmacKey = tertiary as ut.c_2?
            if (hmacKey != null) {
                // The length of each key's byte array must equal the size its parameters give: a
                // for the AES key and b_4 for the HMAC key.
                if (parameters.a != (aesKey.c as hn.a_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b_4 != (hmacKey.c as hn.a_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                // An ID must be present exactly when parameters.a() is true; a mismatch either way
                // throws.
                if (parameters.a() && quaternary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(primary as tm.k_2).a() && quaternary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The output prefix depends on the variant. Variant j uses the fixed ym.c0_2.a,
                // while i and h derive the prefix from the ID. Any other variant throws
                // IllegalStateException, not GeneralSecurityException.
                val variant = (primary as tm.k_2).e
                val outputPrefix: hn.a_2
                if (variant === tm.j_2.j) {
                    outputPrefix = ym.c0_2.a
                } else if (variant === tm.j_2.i) {
                    outputPrefix = ym.c0_2.a(quaternary as Int?)
                } else {
                    if (variant !== tm.j_2.h) {
                        throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + (primary as tm.k_2).e)
                    }
                    outputPrefix = ym.c0_2.b(quaternary as Int?)
                }
                return tm.g_2(
                    primary as tm.k_2,
                    secondary as ut.c_2,
                    tertiary as ut.c_2,
                    outputPrefix,
                    quaternary as Int?
                )
            }
        }
        // Reached when either the AES or the HMAC key material is missing.
        throw GeneralSecurityException("Cannot build without key material")
    }

    /**
     * All four values must be set. Checks run in the order key, IV, variant, tag, so when several
     * are missing the key message wins. tm.n_2 takes the tag size before the variant.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxParameters(): tm.n_2 {
        val keySize = this.primary as Int?
            ?: throw GeneralSecurityException("Key size is not set")
        val ivSize = this.secondary as Int?
            ?: throw GeneralSecurityException("IV size is not set")
        val variant = this.quaternary as tm.j_2?
            ?: throw GeneralSecurityException("Variant is not set")
        val tagSize = this.tertiary as Int?
            ?: throw GeneralSecurityException("Tag size is not set")
        return tm.n_2(keySize, ivSize, tagSize, variant)
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 6 prints the socket, and kind 29 prints only the parts that are set. With
            // prefix "a", segments x and y, and no key or postfix, the result is "[Prefix:
            // a][Segments: x,y]". Empty arrays are left out just as null ones are, and other kinds
            // fall back to the default toString.
            6 -> (this.primary as Socket).toString()
            29 -> {
                @Suppress("UNCHECKED_CAST")
                val segments = this.tertiary as Array<String>?
                val prefix = this.secondary as String?
                val sb = StringBuilder()
                if (this.primary as String? != null) {
                    sb.append("[Key: ")
                    sb.append(this.primary as String?)
                    sb.append("]")
                }
                if (prefix != null) {
                    sb.append("[Prefix: ")
                    sb.append(prefix)
                    sb.append("]")
                }
                @Suppress("UNCHECKED_CAST")
                val postfix = this.quaternary as Array<String>?
                if (postfix != null && postfix.size > 0) {
                    sb.append("[Postfix: ")
                    @Suppress("UNCHECKED_CAST")
                    sb.append(TextUtils.join(",", this.quaternary as Array<String>))
                    sb.append("]")
                }
                if (segments != null && segments.size > 0) {
                    sb.append("[Segments: ")
                    sb.append(TextUtils.join(",", segments))
                    sb.append("]")
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Checks the variant before the IV size, so with both missing, GCM reports the variant while
     * EAX reports the IV.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmParameters(): tm.q_2 {
        val keySize = this.primary as Int?
            ?: throw GeneralSecurityException("Key size is not set")
        val variant = this.quaternary as tm.j_2?
            ?: throw GeneralSecurityException("Variant is not set")
        val ivSize = this.secondary as Int?
            ?: throw GeneralSecurityException("IV size is not set")
        val tagSize = this.tertiary as Int?
            ?: throw GeneralSecurityException("Tag size is not set")
        return tm.q_2(keySize, ivSize, tagSize, variant)
    }

    /**
     * First checks that key size, tag size, hash type and variant are set, in that order. It then
     * requires a key of at least 16 bytes, which throws InvalidAlgorithmParameterException, a kind
     * of GeneralSecurityException, and a tag of at least 10 bytes.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): zm.l_2 {
        val keySize = this.primary as Int?
            ?: throw GeneralSecurityException("key size is not set")
        if (this.secondary as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (this.tertiary as zm.j_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (this.quaternary as zm.k_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", this.primary as Int?)
            )
        }
        val tagSizeBoxed = this.secondary as Int?
        val tagSize: Int = tagSizeBoxed!!
        val hashType = this.tertiary as zm.j_2?
        if (tagSize < 10) {
            throw GeneralSecurityException(
                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeBoxed)
            )
        }
        // The tag limits are 20, 28, 32, 48 and 64 bytes for SHA1, SHA224, SHA256, SHA384 and
        // SHA512. With SHA256, a tag of 32 passes and 33 throws. Any other hash type throws.
        if (hashType === zm.j_2.b) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSizeBoxed)
                )
            }
        } else if (hashType === zm.j_2.c) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSizeBoxed)
                )
            }
        } else if (hashType === zm.j_2.d) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSizeBoxed)
                )
            }
        } else if (hashType === zm.j_2.e) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSizeBoxed)
                )
            }
        } else {
            if (hashType !== zm.j_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSizeBoxed)
                )
            }
        }
        // The arguments go in the order key size, tag size, variant, hash type, so quaternary
        // comes before tertiary.
        return zm.l_2(
            this.primary as Int?,
            this.secondary as Int?,
            this.quaternary as zm.k_2?,
            this.tertiary as zm.j_2?
        )
    }

    /**
     * Removes the map entry under reference.a while holding the lock, even when b is false or c is
     * null. Building the ub.t_2 and handing it to quaternary.e happen after the lock is released.
     */
    fun cleanupReference(reference: ub.a_2) {
        val resource = synchronized(this) {
            (this.secondary as HashMap<*, *>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        val engineResource = ub.t_2(resource, true, false, reference.a, this.quaternary as ub.k_2?)
        (this.quaternary as ub.k_2).e(reference.a, engineResource)
    }

    /**
     * Decodes one subtitle packet into at most one bitmap cue and always calls output exactly
     * once. Header values from the kind 9 constructor must be present in the cue builder for a cue
     * to appear.
     */
    override fun x(data: ByteArray, offset: Int, length: Int, outputOptions: androidx.media3.extractor.text.SubtitleParser.OutputOptions, output: androidx.media3.common.util.Consumer<jz.a_2>) {
        val buffer = this.primary as nx.l_2
        buffer.D(data, offset + length)
        buffer.F(offset)
        val inflatedBuffer = this.secondary as nx.l_2
        val cueBuilder = this.tertiary as rz.a_2
        if (this.quaternary as Inflater? == null) {
            this.quaternary = Inflater()
        }
        val inflater = this.quaternary as Inflater
        // A leading 0x78 byte marks zlib-compressed data
        if (buffer.a() > 0 && (buffer.a[buffer.b_4].toInt() and 0xff) == 120 && nx.r_2.F(buffer, inflatedBuffer, inflater)) {
            // When inflation works, the buffer is reloaded with the inflated bytes; otherwise the
            // raw bytes are parsed.
            buffer.D(inflatedBuffer.a, inflatedBuffer.c)
        }
        // Clears the colour flag, rect and both offsets, so a packet without its own commands for
        // them cannot reuse the previous packet's values.
        cueBuilder.c = false
        var cue: mx.b_2? = null
        cueBuilder.g = null
        cueBuilder.h = -1
        cueBuilder.i = -1
        val bytesLeft = buffer.a()
        // Parsing goes on only when the first value read by z equals the bytes that remain;
        // otherwise the output is empty.
        if (bytesLeft >= 2 && buffer.z() == bytesLeft) {
            val palette = cueBuilder.d
            // The commands are read only when the header gave both a palette and a valid size.
            if (palette != null && cueBuilder.b) {
                buffer.G(buffer.z() - 2)
                val end = buffer.z()
                val colors = cueBuilder.a
                parse@ while (buffer.b_4 < end && buffer.a() > 0) {
                    // Commands 0, 1 and 2 take no operands. An unknown byte, or a command whose
                    // operands are cut short, ends the loop.
                    when (buffer.t()) {
                        0, 1, 2 -> continue@parse
                        3 -> {
                            if (buffer.a() < 2) {
                                break@parse
                            }
                            val high = buffer.t()
                            val low = buffer.t()
                            // Each nibble selects a palette entry. With high 0x21, colors[3] comes
                            // from index 2 and colors[2] from index 1.
                            colors[3] = rz.a_2.a(high shr 4, palette)
                            colors[2] = rz.a_2.a(high and 0xf, palette)
                            colors[1] = rz.a_2.a(low shr 4, palette)
                            colors[0] = rz.a_2.a(low and 0xf, palette)
                            cueBuilder.c = true
                            continue@parse
                        }
                        4 -> {
                            // Command 4 changes the colours only after command 3 has set them in
                            // this packet; otherwise parsing stops.
                            if (buffer.a() >= 2 && cueBuilder.c) {
                                val high = buffer.t()
                                val low = buffer.t()
                                colors[3] = rz.a_2.c(colors[3], high shr 4)
                                colors[2] = rz.a_2.c(colors[2], high and 0xf)
                                colors[1] = rz.a_2.c(colors[1], low shr 4)
                                colors[0] = rz.a_2.c(colors[0], low and 0xf)
                                continue@parse
                            }
                            break@parse
                        }
                        5 -> {
                            if (buffer.a() < 6) {
                                break@parse
                            }
                            val b0 = buffer.t()
                            val b1 = buffer.t()
                            val b2 = buffer.t()
                            val b3 = buffer.t()
                            val b4 = buffer.t()
                            val b5 = buffer.t()
                            // Packs 12-bit values: left comes from b0 and the high nibble of b1,
                            // right from the low nibble of b1 and b2 plus 1, and top and bottom
                            // come the same way from b3 to b5. With b0 0x00, b1 0x10 and b2 0x9F,
                            // left is 1 and right 160, a width of 159.
                            cueBuilder.g = Rect(
                                b0 shl 4 or (b1 shr 4),
                                b3 shl 4 or (b4 shr 4),
                                ((b1 and 0xf) shl 8 or b2) + 1,
                                ((b4 and 0xf) shl 8 or b5) + 1
                            )
                            continue@parse
                        }
                        6 -> {
                            if (buffer.a() < 4) {
                                break@parse
                            }
                            // Reads two offsets, h and i; the two fill passes below start at them.
                            cueBuilder.h = buffer.z()
                            cueBuilder.i = buffer.z()
                            continue@parse
                        }
                        else -> break@parse
                    }
                }
            }
            if (cueBuilder.d != null && cueBuilder.b && cueBuilder.c) {
                val bounds = cueBuilder.g
                // A cue needs colours, a rect of at least 2 by 2 and both offsets.
                if (bounds != null && cueBuilder.h != -1 && cueBuilder.i != -1 && bounds.width() >= 2 && cueBuilder.g!!.height() >= 2) {
                    val rect = cueBuilder.g!!
                    val width = rect.width()
                    val argb = IntArray(rect.height() * width)
                    val bitArray = b5.w_2(5)
                    // Two passes fill the same argb array: the first from offset h with true, the
                    // second from offset i with false.
                    buffer.F(cueBuilder.h)
                    bitArray.p(buffer)
                    cueBuilder.b(bitArray, true, rect, argb)
                    buffer.F(cueBuilder.i)
                    bitArray.p(buffer)
                    cueBuilder.b(bitArray, false, rect, argb)
                    val bitmap = Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    // Position and size are fractions of the header size. With size 720x480 and a
                    // rect at left 72 and top 48, the cue sits at 0.1 and 0.1.
                    val left = rect.left.toFloat() / cueBuilder.e
                    val top = rect.top.toFloat() / cueBuilder.f
                    val relativeWidth = rect.width().toFloat() / cueBuilder.e
                    val relativeHeight = rect.height().toFloat() / cueBuilder.f
                    cue = mx.b_2(
                        null, null, null, bitmap, top, 0, 0, left, 0, Int.MIN_VALUE, -3.4028235E38f,
                        relativeWidth, relativeHeight, false, -16777216, Int.MIN_VALUE, 0.0f
                    )
                }
            }
        }
        val cues = if (cue != null) {
            lm.q0_2.D(cue)
        } else {
            lm.m2_2.f
        }
        output.accept(jz.a_2(cues, -9223372036854775807L, 5000000L))
    }

    /**
     * If any change reports b() true, the call becomes dispatchCancel and nothing else runs.
     * Otherwise the coordinates must be set. After lb.i_2.J runs with false, and only while the
     * state is Dispatching, a() is called on every change when dispatching is true, and event.b,
     * if present, gets b set to the inverse of the filter's d.
     */
    fun dispatchEvent(event: u1.f_2, dispatching: Boolean) {
        val filter = quaternary as u1.q_2
        val changes = event.a
        val size = changes.size
        var i = 0
        for (j in 0 until size) {
            if ((changes.get(j) as u1.k_2).b()) {
                dispatchCancel(event)
                return
            }
        }
        val coordinates = primary as y1.o?
            ?: throw IllegalStateException("layoutCoordinates not set")
        lb.i_2.J(event, coordinates.m(0L), b0.x0_2(22, this, filter), false)
        if (secondary as u1.o == u1.o.Dispatching) {
            if (dispatching) {
                val changeCount = changes.size
                while (i < changeCount) {
                    (changes.get(i) as u1.k_2).a()
                    i++
                }
            }
            val motionScope = event.b
            if (motionScope != null) {
                motionScope.b = !filter.d
            }
        }
    }

    /**
     * Wrappers are matched by identity of mode, and the first match wins. A mode with no match
     * gets a new wrapper built with the context, which is appended to the list.
     */
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): q.f_2 {
        @Suppress("UNCHECKED_CAST")
        val wrappers = tertiary as ArrayList<q.f_2?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers.get(i)
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = q.f_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Leaves all four slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Takes primary first and the kind last, unlike the generic constructor above.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 22. The right-hand side of plus wins on equal keys, so any dispatcher already in the
     * context is replaced by the shared one.
     */
    constructor(context: CoroutineContext, config: DetectionConfig, detector: Detector, pixelsExtractor: PixelsExtractor) {
        kind = 22
        this.primary = config
        this.secondary = detector
        this.tertiary = pixelsExtractor
        this.quaternary = context.plus(CoroutineDispatchers.shared.dispatcher())
    }

    /**
     * Kind 25. Stores the callback, request, scope and dispatchers for a scan role.
     */
    constructor(
        resultCallback: ResultCallback,
        request: ScanRequest?,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        coroutineDispatchers: CoroutineDispatchers
    ) {
        kind = 25
        this.quaternary = request
        this.primary = resultCallback
        this.secondary = coroutineScope
        this.tertiary = coroutineDispatchers
    }

    /**
     * Kind 20 makes the selection maps and the Random. Kind 24 makes four empty registry maps. Any
     * other kind makes the reference map and queue and immediately runs ActionRunnable(this, 18)
     * on a new single-thread executor.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                val random = Random()
                tertiary = HashMap<Any?, Any?>()
                quaternary = random
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            24 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
                this.quaternary = HashMap<Any?, Any?>()
            }
            else -> {
                val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = ReferenceQueue<Any?>()
                this.primary = executor
                executor.execute(ActionRunnable(this, 18))
            }
        }
    }

    /**
     * Kind 18. Each holder gets its own lock object, so only lookups through the same holder are
     * serialized against each other.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        kind = 18
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultExtras
        this.quaternary = tn.c_2()
    }

    /**
     * Kind 29. Primary and quaternary stay null, so toString prints only the prefix and segments
     * until they are set.
     */
    constructor(prefix: String?, segments: Array<String>?) {
        kind = 29
        this.secondary = prefix
        this.tertiary = segments
    }

    /**
     * Kind 6. The counter in secondary starts at 0, and both stream-side objects receive this
     * holder.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 6
        this.primary = socket
        this.secondary = AtomicInteger()
        this.tertiary = r50.g_2(this)
        this.quaternary = r50.f_2(this)
    }

    /**
     * Kind 11. The slot order differs from the argument order, and get depends on this mapping.
     */
    constructor(executor: Executor?, eventStore: th.d_2?, scheduler: rp.r_2?, guard: uh.c_2?) {
        kind = 11
        this.tertiary = executor
        this.primary = eventStore
        this.secondary = scheduler
        this.quaternary = guard
    }

    /**
     * Kind 17. The state starts as Unknown and the coordinates are unset, so any dispatch that
     * reaches the coordinates check throws IllegalStateException until primary is assigned.
     */
    constructor(filter: u1.q_2?) {
        kind = 17
        this.quaternary = filter
        this.secondary = u1.o.Unknown
    }

    /**
     * Kind 24. Each map is a shallow copy, so registering into this holder leaves the registry's
     * maps unchanged.
     */
    constructor(registry: ym.u0_2) {
        kind = 24
        this.primary = HashMap(registry.a)
        this.secondary = HashMap(registry.b)
        this.tertiary = HashMap(registry.c)
        this.quaternary = HashMap(registry.d)
    }

    constructor(initializationData: List<*>) {
        kind = 9
        this.primary = nx.l_2()
        this.secondary = nx.l_2()
        val cueBuilder = rz.a_2()
        this.tertiary = cueBuilder
        // The first element of initializationData is read as UTF-8 text, trimmed and split into
        // lines on either kind of line ending.
        val header = String(initializationData.get(0) as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        for (line in header.split("\\r?\\n".toRegex())) {
            if (line.startsWith("palette: ")) {
                val split = line.substring("palette: ".length).split(",")
                cueBuilder.d = IntArray(split.size)
                for (i in split.indices) {
                    val palette = cueBuilder.d
                    val value = split[i].trim { it <= ' ' }
                    var color = 0
                    try {
                        // An entry that is not valid hex becomes 0, so the palette length still
                        // equals the entry count. "palette: ff0000, 00ff00" gives two entries.
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                    }
                    palette!![i] = color
                }
            } else if (line.startsWith("size: ")) {
                val trim = line.substring("size: ".length).trim { it <= ' ' }
                val split2 =
                    trim.split("x")
                // "size: 720x480" sets e to 720, f to 480 and b to true. A bad number is logged
                // and leaves b false, although e may already be set.
                if (split2.size == 2) {
                    try {
                        cueBuilder.e = Integer.parseInt(split2[0])
                        cueBuilder.f = Integer.parseInt(split2[1])
                        cueBuilder.b = true
                    } catch (e2: RuntimeException) {
                        nx.a_2.B("VobsubParser", "Parsing IDX failed", e2)
                    }
                }
            }
        }
    }

    constructor(
        uiThreadLocations: ArrayList<Throwable>?,
        nonUiThreadLocations: ArrayList<Throwable>?,
        boundary: WebViewStartUpResultBoundaryInterface?
    ) {
        // Kind 3. Tertiary receives the non-UI list as well; the getters read only primary and
        // secondary.
        kind = 3
        this.tertiary = nonUiThreadLocations
        this.quaternary = boundary
        this.primary = uiThreadLocations
        this.secondary = nonUiThreadLocations
    }

    /**
     * Kind 5. Starts with an empty wrapper list and an empty menu cache.
     */
    constructor(context: Context?, callback: ActionMode.Callback?) {
        kind = 5
        secondary = context
        primary = callback
        tertiary = ArrayList<Any?>()
        quaternary = androidx.collection.SimpleArrayMap<Menu, Menu>(0)
    }

    /**
     * Kind 2. Quaternary stays null, so both builders receive a null request.
     */
    constructor(continuation: kotlinx.coroutines.CancellableContinuation<*>, successBuilder: Function2<*, *, *>, errorBuilder: Function2<*, *, *>) {
        kind = 2
        primary = continuation
        secondary = successBuilder
        tertiary = errorBuilder
    }

    /**
     * Kind 1. A null cue list becomes lm.m2_2.f; otherwise the value comes from lm.q0_2.z.
     */
    constructor(cues: lm.m2_2<*>?, secondary: bs.a_2?, tertiary: c5.k_2?, quaternary: c5.m_2?) {
        kind = 1
        val list: Any? = if (cues != null) {
            lm.q0_2.z(cues)
        } else {
            lm.m2_2.f
        }
        this.primary = list
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }
}
