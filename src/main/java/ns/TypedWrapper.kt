/*
 * Puts many unrelated roles behind one class. Each constructor records a numeric `kind` and stores
 * in `value` the object that its role works on. The interface methods and helpers read `value`
 * back by casting it to the type they need, so calling a method on an instance built for another
 * role throws ClassCastException. The roles include DASH manifest-load callbacks that update a
 * DashSource, Matroska element handlers that fill an MkvExtractor, PlayCore-tagged logging, a
 * lazily created multimap, a ContentInfo wrapper, and banner, menu and ad-phase callbacks. Apart
 * from lock-guarded sections and the shared singleton, the only state is the `value` object owned
 * by the instance.
 */
package ns

import accessibility.ViewCommand
import actionbar.ToolbarHost
import actionmenu.ActionMenuHelper
import actions.Trigger
import adcallback.AdPhaseCallback
import ads.director.AdUnitIdsConfig
import ads.admob.AdmobNativeAdProvider
import aderrors.AdPhaseError
import adevents.AdEventListener
import adload.AdLoadCallback
import adload.AdLoadError
import adload.AdRequestListener
import adload.AdResponse
import adphase.AdPhaseController
import app.ads3.AdPhaseListener
import analytics.EventLogger
import analytics.LogEventTask
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationSpecEntry
import animation.SpecSource
import appctx.AppContextHolder
import apphost.AppHolder
import banner.BannerController
import cachekey.KeyUpdater
import collect.Checks
import collect.CollectionBuilder
import collect.HashSetBuilder
import collect.KeyedCollectionMap
import collect.SetSizing
import colors.ColorMapping
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg
import com.telrazo.application.MainApplication
import common.FormatNames
import connections.IdleConnectionPool
import contentinfo.ContentInfoView
import dash.DashSource
import dash.IsoTimeParser
import datasource.BlockedRequestException
import datasource.DataSourceFailure
import ean.Ean13Encoder
import encode.BarcodeEncoder
import executor.BackgroundExecutor
import extract.EncryptionData
import extract.ExtractorSource
import iab.IabError
import input.InputConsumer
import input.InputEvent
import io.ktor.utils.io.s0_2
import loader.LoadCallback
import loader.LoadRunner
import loader.Loadable
import loader.LoaderUnexpectedException
import loader.ManifestLoadable
import loadinfo.LoadInfo
import adkit.TaggedLogger
import logutil.LogHelper
import mainthread.MainThread
import manifest.StreamManifest
import matrix.BitGrid
import ads.max.MaxBannerAdProvider
import media.MediaLog
import media.MediaUtil
import menu.MenuCloseCallback
import menu.MenuModel
import menu.MenuSelectionCallback
import menu.SubMenuModel
import mkv.MkvExtractor
import mkv.MkvTrack
import pager.PagerHolder
import parse.ParseFailure
import parsing.ContentParseException
import placement.AdPlacement
import placement.PlacementTask
import playerror.PlaybackError
import provider.ValueProvider
import retry.Backoff
import retryaction.RetryDecision
import cybevan.DelayedTask
import cybevan.DeviceIdRetryTask
import scheduling.TaskScheduler
import app.drama3.LogTimestampStrategy
import streamio.ByteArrayPools
import streamio.PoolLimits
import streamio.StreamCharReader
import app.media.cues.CueTimeline
import support.ContextHelper
import tasks.ListenerTask
import timing.XsDateParser
import values.ValueBox
import video.BrokenCreativeHandler
import vastplayer.VastAdHandler
import vastrequest.VastRequest
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets

/**
 * Implements every interface listed here, but only the methods that match the runtime type of
 * `value` work on a given instance. The others either throw on the cast or do nothing.
 */
class TypedWrapper : SpecSource, KeyUpdater, AdPhaseListener, AdEventListener, ValueProvider, BannerController,
    BarcodeEncoder, EventLogger, MenuSelectionCallback, ViewCommand, InputConsumer, AdLoadCallback,
    MenuCloseCallback, AdRequestListener, CueTimeline, ContentInfoView, LoadCallback {

    /**
     * Fixed at construction. In this class only toString reads it, to pick the ContentInfoCompat
     * form when it is 28.
     */
    @JvmField
    val kind: Int

    /**
     * Role object for this instance. It is public and mutable. putAll creates a map here when it
     * finds null, and the constructor taking (Any?, Int) is the one that stores an arbitrary
     * caller-supplied object.
     */
    @JvmField
    var value: Any? = null

    companion object{
        /**
         * Backing field for getInstance. It stays null until the first call creates the shared
         * kind-0 wrapper.
         */
        @JvmField
        var instance: TypedWrapper? = null

        /**
         * Double-checked creation. The unlocked null test skips the monitor once the instance
         * exists, and the second test inside the lock stops two threads that both saw null from
         * each building a wrapper. The shared instance has kind 0 and an empty HashMap as value.
         */
        @JvmStatic
        fun getInstance(): TypedWrapper {
            if (this.instance == null) {
                synchronized(TypedWrapper::class.java) {
                    if (this.instance == null) {
                        val wrapper: TypedWrapper = TypedWrapper(0, false)
                        wrapper.value = HashMap<Any?, Any?>()
                        this.instance = wrapper
                    }
                }
            }
            return this.instance!!
        }

        /**
         * Builds a kind-13 wrapper whose value is an ArrayList. startTasks later reads it as an
         * ArrayList. The list stays empty unless ContextHelper.isSupported accepts the context; in
         * that case it holds one DeviceIdRetryTask bound to the handler with 15000L.
         */
        @JvmStatic
        fun createWithHandler(handler: Handler, context: Context?): TypedWrapper {
            val count: Int = 3
            val wrapper: TypedWrapper = TypedWrapper(13, false)
            val worker: MutableList<Any?> = ArrayList<Any?>(count)
            wrapper.value = worker
            if (ContextHelper.isSupported(context)) {
                worker.add(DeviceIdRetryTask(handler, 15000L))
            }
            return wrapper
        }

        /**
         * Builds "tag : message" for the PlayCore log methods. With no args the name is used
         * verbatim, so a stray % in it is never interpreted. For example, tag "T", name "x=%d",
         * args [5] gives "T : x=5". With args ["a"] the format fails and the result is "T : x=%d
         * [a]". A null tag prints as "null".
         */
        @JvmStatic
        fun formatMessage(tag: String?, name: String, vararg args: Any?): String {
            var format: String? = name
            if (args.isNotEmpty()) {
                try {
                    // Locale.US keeps number formatting the same whatever the device locale is.
                    format = String.format(Locale.US, name, *args)
                } catch (ex: IllegalFormatException) {
                    android.util.Log.e("PlayCore", "Unable to format " + name, ex)
                    // Fallback on a bad pattern: the raw name followed by the arguments joined
                    // with ", " in brackets. The failure is also logged under PlayCore.
                    format = name + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            return tag + " : " + format
        }
    }

    /**
     * Leaves value null. getInstance uses this constructor and then assigns its HashMap.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * Only constructor that takes an arbitrary role object together with a caller-chosen kind.
     */
    constructor(o1: Any?, i: Int) {
        kind = i
        value = o1
    }

    /**
     * Kind 11. The value is a String made from a_2.h called with this process's uid and pid and
     * three text pieces, with the name appended. debug, info and error pass this String as the tag
     * to formatMessage.
     */
    constructor(name: String) {
        kind = 11
        value = com.ss.ttvideoengine.a_2.h(
            Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] "
        ) + name
    }

    /**
     * Kind 16. The stream is read as UTF-8 through a StreamCharReader, which releaseBuffer later
     * casts back.
     */
    constructor(stream: InputStream) {
        kind = 16
        value = StreamCharReader(stream, Charsets.UTF_8)
    }

    /**
     * Kind 28. requireNonNull rejects null with NullPointerException. toString, unwrap, getSource,
     * getClip and getFlags all cast value back to ContentInfo.
     */
    constructor(info: ContentInfo) {
        kind = 28
        value = Objects.requireNonNull<ContentInfo>(info)
    }

    /**
     * Chooses value from the kind. 5 gives private SharedPreferences, 14 gives the Ean13Encoder
     * that encode uses, and 22 gives a CopyOnWriteArrayList. Any other number gives the 8-byte
     * buffer that update reuses for one Long.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            5 -> {
                // getSharedPreferences is called on whatever com.facebook.o.a() returns, with
                // MODE_PRIVATE, and the preferences object becomes value.
                val sh: SharedPreferences = com.facebook.o.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                val access: LogTimestampStrategy = LogTimestampStrategy(6)
                this.value = sh
            }
            14 -> {
                this.value = Ean13Encoder(0)
            }
            22 -> {
                this.value = CopyOnWriteArrayList<Any>()
            }
            else -> {
                this.value = ByteBuffer.allocate(8)
            }
        }
    }

    constructor(listener: BrokenCreativeHandler) {
        kind = 23
        value = listener
    }

    /**
     * Always kind 1, whatever i is. i and l1 go unchanged to the IdleConnectionPool together with
     * the shared TaskScheduler.
     */
    constructor(i: Int, l1: Long) {
        kind = 1
        value = IdleConnectionPool(TaskScheduler.shared, i, l1)
    }

    /**
     * The cue timeline has exactly one event time, so index 0 is the only valid index.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * The index is checked with g_2.n(i == 0), and the one event time is 0.
     */
    override fun getEventTime(i: Int): Long {
        com.bumptech.glide.g_2.n(i == 0)
        return 0L
    }

    /**
     * Times before 0 point to the single event at index 0. From time 0 on there is no later event,
     * so -1 is returned. For example, -5 gives 0 and 0 or 1000 give -1.
     */
    override fun getNextEventTimeIndex(l1: Long): Int {
        if (l1 < 0L) {
            return 0
        }
        return -1
    }

    /**
     * The whole cue list in value applies from time 0 onwards. Negative times get the empty list.
     * value must be a List here.
     */
    override fun getCues(l1: Long): List<Any?> {
        if (l1 >= 0L) {
            return value as List<Any?>
        }
        return Collections.EMPTY_LIST
    }

    /**
     * Feeds the key bytes and then the 8 bytes of the Long into the digest. A ByteBuffer is
     * big-endian by default, so 1L contributes 00 00 00 00 00 00 00 01. obj must be a Long, or the
     * cast throws.
     */
    override fun update(bArr: ByteArray, obj: Any, messageDigest: MessageDigest) {
        val longValue: Long = (obj as Long).toLong()
        messageDigest.update(bArr)
        // The shared buffer is rewound before each putLong, because putLong advances the position
        // and a second write from position 8 would overflow. The lock keeps concurrent callers
        // from interleaving the rewind, the write and the array read.
        synchronized(value as ByteBuffer, {
            (value as ByteBuffer).position(0)
            messageDigest.update((value as ByteBuffer).putLong(longValue).array())
        })
    }

    /**
     * Accepts only format code 15, the UPC-A format named in the error message. It prepends "0"
     * and hands the result to the Ean13Encoder in value with code 8. For example, "123456789012"
     * becomes "0123456789012".
     */
    override fun encode(s: String?, i: Int, hashMap: EnumMap<*, *>?): BitGrid {
        if (i != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + FormatNames.nameOf(i))
        }
        return (value as Ean13Encoder).encode("0$s", 8, hashMap)
    }

    /**
     * Ignores the index and returns the same spec entry for every position.
     */
    override fun get(i: Int): AnimationSpecEntry {
        return value as AnimationSpecEntry
    }

    override fun onAdLoaded(p0: Any?) {
    }

    /**
     * Moves holder.pager, not the view passed in, to one past the view's current item, with smooth
     * scrolling. For example, current item 2 leads to page 3. The move is skipped when user input
     * is disabled on holder.pager, but true is returned either way.
     */
    override fun perform(view: View): Boolean {
        val viewPager = view as ViewPager2
        val holder = value as PagerHolder
        val nextPageNumber = viewPager.currentItem + 1
        val viewPager22 = holder.pager as ViewPager2
        if (viewPager22.isUserInputEnabled) viewPager22.setCurrentItem(nextPageNumber, true)
        return true
    }

    override fun prepare() {
    }

    /**
     * Only logs. The cast also requires value to be an AdmobNativeAdProvider.
     */
    override fun onAdsExhausted() {
        AdmobNativeAdProvider.logger.debug("==> onAdsExhausted, isFullScreen: " + (value as AdmobNativeAdProvider).isFullScreen)
    }

    /**
     * Passes the player's w and u fields and an IabError with code 5 and message "Close button
     * clicked" to the player's l method.
     */
    override fun onCloseClicked() {
        val player = value as io.bidmachine.iab.vast.activity.f_2
        player.l(player.w, player.u, IabError(5, "Close button clicked"))
    }

    /**
     * Code 6 dismisses the handler without reporting an error. Any other code is turned into a
     * PlaybackError by g_2.I and passed to fail. Both paths require the stored handler to be a
     * VastAdHandler.
     */
    fun onVastError(vastRequest: VastRequest, iabError: IabError) {
        val handler = value as BrokenCreativeHandler
        if (iabError.code == 6) {
            (handler as VastAdHandler).dismiss()
            return
        }
        val error: PlaybackError = com.bumptech.glide.g_2.I(iabError)
        (handler as VastAdHandler).fail(error)
    }

    /**
     * Adds values to the collection kept under key in a lazily created KeyedCollectionMap. A null
     * key throws NullPointerException, and the message lists the values. For example, putAll(null,
     * 1, 2) gives "null key in entry: null=[1, 2]". With no values nothing changes: no map is
     * created and no key is added.
     */
    fun putAll(key: Any?, vararg values: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*values)
        if (key == null) {
            val sb2 = StringBuilder("null key in entry: null=")
            val it2 = iterable.iterator()
            val sb3 = StringBuilder("[")
            var z = true
            while (it2.hasNext()) {
                if (!z) {
                    sb3.append(", ")
                }
                sb3.append(it2.next())
                z = false
            }
            throw NullPointerException(sb2.append(sb3.append(']').toString()).toString())
        }
        val itList = iterable.iterator()
        // An empty value list returns here, so a key never gets an empty collection.
        if (itList.hasNext()) {
            var map = value as KeyedCollectionMap?
            if (map == null) {
                map = KeyedCollectionMap.create()
                value = map
            }
            // For a new key, a HashSetBuilder is made with an expected size of at least 4. Its
            // contents array is sized by SetSizing.tableSize and stored under the key before any
            // value is added.
            var collection = map.get(key) as CollectionBuilder?
            if (collection == null) {
                val list = iterable as List<*>
                var expectedSize = 4
                if (list is Set<*>) {
                    expectedSize = Math.max(4, list.size)
                }
                SetSizing.limit
                Checks.checkNonNegative(expectedSize, "expectedSize")
                val builder = HashSetBuilder(expectedSize)
                collection = builder
                builder.contents = arrayOfNulls<Any?>(SetSizing.tableSize(expectedSize))
                var currentMap = value as KeyedCollectionMap?
                if (currentMap == null) {
                    currentMap = KeyedCollectionMap.create()
                    value = currentMap
                }
                currentMap.put(key, collection)
            }
            // Each value goes through Checks.checkEntryNotNull with the key before it is added to
            // the key's collection.
            while (itList.hasNext()) {
                val item = itList.next()
                Checks.checkEntryNotNull(key, item)
                collection.add(item)
            }
        }
    }

    /**
     * Returns the reader's backing byte array to the shared pool. The array is appended only while
     * its size plus the pool's current total stays below PoolLimits.maxTotalSize; otherwise it is
     * simply not kept. The pool is locked so the total and the deque change together.
     */
    fun releaseBuffer() {
        val reader = value as StreamCharReader
        val pool = ByteArrayPools.pool
        val bArr: ByteArray = reader.byteBuffer.array()
        synchronized(pool, {
            val total = pool.totalSize
            if (bArr.size + total < PoolLimits.maxTotalSize) {
                pool.totalSize = total + bArr.size / 2
                pool.arrays.addLast(bArr)
            }
            Unit
        })
    }

    /**
     * Level 3 is Log.DEBUG. The message is formatted only when that level is loggable for
     * "PlayCore", so filtered calls skip the String.format cost. value must be the kind-11 tag
     * String.
     */
    fun debug(s1: String, vararg objArr: Any?) {
        if (android.util.Log.isLoggable("PlayCore", 3)) {
            android.util.Log.d("PlayCore", formatMessage(value as String, s1, *objArr))
        }
    }

    /**
     * When the toolbar's overflow menu is showing, the window callback is told the panel closed.
     * Otherwise onMenuOpened is reported only if onPreparePanel with feature 0 and a null view
     * returns true.
     */
    override fun onModeChange(menu: MenuModel) {
        val host = value as ToolbarHost
        val b1: Window.Callback = host.windowCallback
        if (host.decorToolbar.toolbar.isOverflowMenuShowing()) {
            b1.onPanelClosed(108, menu)
        } else if (b1.onPreparePanel(0, null as View?, menu)) {
            b1.onMenuOpened(108, menu)
        }
    }

    /**
     * Applies one unsigned-integer element to the extractor, chosen by id. Ids 20529 and 20530 are
     * only checked: their values must be 0 and 1, or ParseFailure is thrown. Ids not listed are
     * ignored. Track fields go through requireTrack(id) first, and toInt keeps only the low 32
     * bits of large values.
     */
    @Throws(ParseFailure::class)
    fun applyElementLong( id: Int, l1: Long) {
        val extractor: MkvExtractor = this.value as MkvExtractor
        if (id != 20529) {
            if (id != 20530) {
                when (id) {
                    131 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.type = l1.toInt()
                    }
                    136 -> {
                        extractor.requireTrack(id)
                        // Only the exact value 1 counts as true, so 2 gives false.
                        extractor.currentTrack.flagDefault = l1 == 1.toLong()
                    }
                    155 -> {
                        // Time values from here on are converted with toUs before they are stored.
                        extractor.blockDurationUs = extractor.toUs(l1)
                    }
                    159 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.channelCount = l1.toInt()
                    }
                    176 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.width = l1.toInt()
                    }
                    179 -> {
                        extractor.requireCuePoints(id)
                        extractor.cueTimesUs.add(extractor.toUs(l1))
                    }
                    186 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.height = l1.toInt()
                    }
                    215 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.number = l1.toInt()
                    }
                    231 -> {
                        extractor.clusterTimecodeUs = extractor.toUs(l1)
                    }
                    238 -> {
                        extractor.blockAdditionalId = l1.toInt()
                    }
                    // Only the first cluster position of a cue point is kept. The
                    // seenCueClusterPosition flag makes later ones no-ops until something clears
                    // it.
                    241 -> {
                        if (!extractor.seenCueClusterPosition) {
                            extractor.requireCuePoints(id)
                            extractor.cueClusterPositions.add(l1)
                            extractor.seenCueClusterPosition = true
                        }
                    }
                    251 -> {
                        // The value is ignored; the element being present is enough to set the
                        // flag.
                        extractor.blockHasReferenceBlock = true
                    }
                    2807729 -> {
                        // Stored raw, without toUs.
                        extractor.timecodeScale = l1
                    }
                    2352003 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.defaultSampleDurationNs = l1.toInt()
                    }
                    16980 -> {
                        // Here and in the checks below, any value outside the single allowed value
                        // (or the allowed range) stops parsing with ParseFailure, using the
                        // message shown.
                        if (l1 != 3.toLong()) {
                            throw ParseFailure.malformed("ContentCompAlgo $l1 not supported", null)
                        }
                    }
                    18401 -> {
                        if (l1 != 5.toLong()) {
                            throw ParseFailure.malformed("ContentEncAlgo $l1 not supported", null)
                        }
                    }
                    16871 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.blockAddIdType = l1.toInt()
                    }
                    17029 -> {
                        // Only versions 1 and 2 are accepted, so 0 or 3 throw.
                        if (l1 < 1.toLong() || l1 > 2.toLong()) {
                            throw ParseFailure.malformed("DocTypeReadVersion $l1 not supported", null)
                        }
                    }
                    17143 -> {
                        if (l1 != 1.toLong()) {
                            throw ParseFailure.malformed("EBMLReadVersion $l1 not supported", null)
                        }
                    }
                    18408 -> {
                        if (l1 != 1.toLong()) {
                            throw ParseFailure.malformed("AESSettingsCipherMode $l1 not supported", null)
                        }
                    }
                    21420 -> {
                        // The stored position is absolute: the value is an offset from the segment
                        // content start. For example, a content position of 1000 and a value of
                        // 500 give 1500.
                        extractor.seekEntryPosition = extractor.segmentContentPosition + l1
                    }
                    21432 -> {
                        // Maps file values to stored stereo modes: 0→0, 1→2, 3→1, 15→3. Any other
                        // value leaves the track's earlier stereoMode untouched.
                        val i2: Int = l1.toInt()
                        extractor.requireTrack(id)
                        if (i2 == 0) {
                            extractor.currentTrack.stereoMode = 0
                        } else if (i2 == 1) {
                            extractor.currentTrack.stereoMode = 2
                        } else if (i2 == 3) {
                            extractor.currentTrack.stereoMode = 1
                        } else if (i2 == 15) {
                            extractor.currentTrack.stereoMode = 3
                        }
                    }
                    21680 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.displayWidth = l1.toInt()
                    }
                    21682 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.displayUnit = l1.toInt()
                    }
                    21690 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.displayHeight = l1.toInt()
                    }
                    21930 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.flagForced = l1 == 1.toLong()
                    }
                    21998 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.maxBlockAdditionId = l1.toInt()
                    }
                    22186 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.codecDelayNs = l1
                    }
                    22203 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.seekPreRollNs = l1
                    }
                    25188 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.audioBitDepth = l1.toInt()
                    }
                    30114 -> {
                        extractor.discardPadding = l1
                    }
                    30321 -> {
                        extractor.requireTrack(id)
                        // Only 0 to 3 are copied as they are. Other values keep the previous
                        // projectionType.
                        val i3: Int = l1.toInt()
                        if (i3 == 0) {
                            extractor.currentTrack.projectionType = 0
                        } else if (i3 == 1) {
                            extractor.currentTrack.projectionType = 1
                        } else if (i3 == 2) {
                            extractor.currentTrack.projectionType = 2
                        } else if (i3 == 3) {
                            extractor.currentTrack.projectionType = 3
                        }
                    }
                    21945 -> {
                        extractor.requireTrack(id)
                        // The range codes are swapped when stored, 1→2 and 2→1. Any other value
                        // leaves colorRange unchanged.
                        val i4: Int = l1.toInt()
                        if (i4 == 1) {
                            extractor.currentTrack.colorRange = 2
                        } else if (i4 == 2) {
                            extractor.currentTrack.colorRange = 1
                        }
                    }
                    21946 -> {
                        extractor.requireTrack(id)
                        // -1 from the mapping means there is no equivalent, so the earlier
                        // transfer value is kept.
                        val transfer: Int = ColorMapping.colorTransferOf(l1.toInt())
                        if (transfer != -1) {
                            extractor.currentTrack.colorTransfer = transfer
                        }
                    }
                    21947 -> {
                        extractor.requireTrack(id)
                        // hasColorInfo becomes true even when the colour space value has no
                        // mapping and colorSpace is left as it was.
                        extractor.currentTrack.hasColorInfo = true
                        val space: Int = ColorMapping.colorSpaceOf(l1.toInt())
                        if (space != -1) {
                            extractor.currentTrack.colorSpace = space
                        }
                    }
                    21948 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.maxContentLuminance = l1.toInt()
                    }
                    21949 -> {
                        extractor.requireTrack(id)
                        extractor.currentTrack.maxFrameAverageLuminance = l1.toInt()
                    }
                }
            } else if (l1 != 1.toLong()) {
                throw ParseFailure.malformed("ContentEncodingScope $l1 not supported", null)
            }
        } else if (l1 != 0.toLong()) {
            throw ParseFailure.malformed("ContentEncodingOrder $l1 not supported", null)
        }
    }

    /**
     * Level 6 is Log.ERROR. The RemoteException is attached to the log entry, and formatting runs
     * only when that level is loggable.
     */
    fun error(eVar: RemoteException, s1: String, vararg objArr: Any?) {
        if (android.util.Log.isLoggable("PlayCore", 6)) {
            android.util.Log.e("PlayCore", formatMessage(value as String, s1, *objArr), eVar)
        }
    }

    /**
     * Level 4 is Log.INFO. It uses the same tag prefix and formatting as debug.
     */
    fun info(s1: String, vararg objArr: Any?) {
        if (android.util.Log.isLoggable("PlayCore", 4)) {
            android.util.Log.i("PlayCore", formatMessage(value as String, s1, *objArr))
        }
    }

    /**
     * A null or empty first argument means the event is not sent. If measurement.m is non-null, a
     * message carrying str2 is passed through its g.h.b. Otherwise a LogEventTask holding this
     * wrapper and all three arguments is handed to measurement.i().q0, so the actual logging runs
     * later.
     */
    override fun logEvent(str: String?, str2: String?, bundle: Bundle?) {
        val measurement: zzpg = value as zzpg
        if (TextUtils.isEmpty(str)) {
            val zzic: zzic? = measurement.m
            if (zzic != null) {
                val g: zzgu = zzic.g
                com.google.android.gms.measurement.internal.zzic.g(g)
                g.h.b("AppId not known when logging event", str2)
            }
        } else {
            measurement.i().q0(LogEventTask(this, str, str2, bundle))
        }
    }

    /**
     * Binds the controller to the placement, which is passed for both parameters. It then installs
     * an AdPhaseCallback for the placement and only after that queues PlacementTask(placement, 0)
     * on the main thread, so the callback is already in place when the queued notification runs.
     */
    override fun onAdPhaseLoaded(adPhaseController: AdPhaseController) {
        val placement: AdPlacement = value as AdPlacement
        val logger: TaggedLogger = placement.logger
        LogHelper.log(logger, "onAdPhaseLoaded (%s)", false, adPhaseController)
        adPhaseController.bind(placement, placement)
        adPhaseController.callback = AdPhaseCallback(placement)
        LogHelper.log(logger, "notifyPlaceholderLoaded", false)
        MainThread.post(PlacementTask(placement, 0))
    }

    /**
     * Returns at once. The listener work runs later on the background executor as ListenerTask 6
     * with the error.
     */
    override fun onError(error: AdLoadError?) {
        BackgroundExecutor.execute(ListenerTask(6, this, error))
    }

    /**
     * Like onError, but queues ListenerTask 7 with the string argument.
     */
    override fun onResult(str: String?, response: AdResponse?) {
        BackgroundExecutor.execute(ListenerTask(7, this, str))
    }

    /**
     * When i is 0, the LoadInfo comes from the data spec alone. Otherwise it is built from j2 and
     * the data source's last response headers. The pair of -9223372036854775807L arguments are the
     * unset marker this class also uses for time values.
     */
    override fun onLoadStarted(loadable: Loadable, j1: Long, j2: Long, i: Int) {
        val manifestLoadable: ManifestLoadable = loadable as ManifestLoadable
        val source: DashSource = value as DashSource
        val info: LoadInfo
        if (i == 0) {
            info = LoadInfo(manifestLoadable.dataSpec)
        } else {
            info = LoadInfo(j2, manifestLoadable.dataSource.lastHeaders)
        }
        source.eventDispatcher.loadStarted(info, manifestLoadable.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, i)
    }

    /**
     * Hands the canceled manifest load and j2 to the source. j1 and z are not passed on.
     */
    override fun onLoadCanceled(loadable: Loadable, j1: Long, j2: Long, z: Boolean) {
        val manifestLoadable: ManifestLoadable = loadable as ManifestLoadable
        (value as DashSource).onManifestLoadCanceled(manifestLoadable, j2)
    }

    /**
     * Decides whether a failed manifest load is retried and reports the outcome to the source's
     * event dispatcher. The loader's errorPolicy must be non-null, or the !! throws before any
     * decision is made.
     */
    override fun onLoadError(loadable: Loadable, j1: Long, j2: Long, e1: IOException, i: Int): RetryDecision {
        val manifestLoadable: ManifestLoadable = loadable as ManifestLoadable
        val source: DashSource = value as DashSource
        val info: LoadInfo = LoadInfo(j2, manifestLoadable.dataSource.lastHeaders)
        val dataType: Int = manifestLoadable.dataType
        source.errorPolicy!!
        // Stays at this unset marker, which means no retry, when the exception is one of the four
        // excluded types or when the cause walk finds the blocking reason.
        var retryDelayMs: Long = -9223372036854775807L
        if (e1 !is ContentParseException && e1 !is FileNotFoundException && e1 !is BlockedRequestException
            && e1 !is LoaderUnexpectedException) {
            // Retry unless some cause in the chain reports reason 2008.
            var cause: Throwable? = e1
            while (true) {
                if (cause == null) {
                    // The end of the cause chain was reached without the blocking reason, so the
                    // retry delay comes from Backoff.delayFor with attempt i and bounds 1000 and
                    // 5000.
                    retryDelayMs = Backoff.delayFor(i, 1, 1000, 5000)
                    break
                }
                if (cause is DataSourceFailure && cause.reason == 2008) {
                    break
                }
                cause = cause.cause
            }
        }
        val decision: RetryDecision
        if (retryDelayMs == -9223372036854775807L) {
            decision = LoadRunner.fatalNoRetry
        } else {
            decision = RetryDecision(retryDelayMs, 0, false)
        }
        // The dispatcher is told the error is fatal exactly when the returned decision does not
        // retry.
        val fatal: Boolean = !decision.isRetry()
        source.eventDispatcher.loadError(info, dataType, e1, fatal)
        return decision
    }

    /**
     * Applies a completed manifest load to the source and then settles clock sync. j1 acts as the
     * end time and j2 as the duration: j1 = 10000 and j2 = 250 give loadStartTimeMs 9750 and
     * loadEndTimeMs 10000. The source's errorPolicy must be non-null.
     */
    override fun onLoadCompleted(loadable: Loadable, j1: Long, j2: Long) {
        val manifestLoadable: ManifestLoadable = loadable as ManifestLoadable
        val source: DashSource = value as DashSource
        val info: LoadInfo = LoadInfo(j2, manifestLoadable.dataSource.lastHeaders)
        source.errorPolicy!!
        source.eventDispatcher.loadCompleted(info, manifestLoadable.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        val loaded: StreamManifest = manifestLoadable.result as StreamManifest
        val previous: StreamManifest? = source.manifest
        // i3 counts the old periods that start before the new manifest's first period. For
        // example, old starts of 0, 10000 and 20000 against a new first start of 10000 give i3 =
        // 1, and firstPeriodId then advances by 1.
        val i2: Int = if (previous == null) 0 else previous.periods.size
        val b3: Long = loaded.getPeriod(0).startMs
        var i3: Int = 0
        while (i3 < i2 && source.manifest!!.getPeriod(i3).startMs < b3) {
            i3++
        }
        if (loaded.dynamic) {
            var needsReload = true
            // Out of sync when more old periods are left than the new manifest holds. For example,
            // 3 old periods with i3 = 0 against 2 new periods.
            if (i2 - i3 > loaded.periods.size) {
                MediaLog.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val j3: Long = source.expiredPublishTimeUs
                // publishTimeMs is scaled by 1000 to compare with the microsecond expiry. The
                // manifest is accepted when no expiry is set or when it is strictly newer, and
                // then the stale-retry counter is reset.
                if (j3 == -9223372036854775807L || loaded.publishTimeMs * 1000L > j3) {
                    source.staleReloadAttempt = 0
                    needsReload = false
                } else {
                    MediaLog.warn("DashMediaSource", "Loaded stale dynamic manifest: " + loaded.publishTimeMs + ", " + source.expiredPublishTimeUs)
                }
            }
            if (needsReload) {
                // The comparison uses the counter before it is incremented, so a minRetryCount of
                // 3 allows reloads at counts 0, 1 and 2. The fourth stale result sets fatalError.
                // In both cases the stale manifest is never applied.
                if (source.staleReloadAttempt++ < source.errorPolicy.minRetryCount(manifestLoadable.dataType)) {
                    val delayMs: Long = Backoff.delayFor(source.staleReloadAttempt, 1, 1000, 5000)
                    source.handler.postDelayed(source.refreshRunnable, delayMs)
                    return
                }
                source.fatalError = s0_2()
                return
            }
        }
        source.manifest = loaded
        val pending: Boolean = source.manifestLoadPending
        // A pending load stays pending only for a dynamic manifest. A static manifest clears the
        // flag.
        source.manifestLoadPending = loaded.dynamic and pending
        source.loadStartTimeMs = j1 - j2
        source.loadEndTimeMs = j1
        source.firstPeriodId += i3
        // The URI is replaced only when this load used the same URI object the source holds, so a
        // URI changed meanwhile is not overwritten. The manifest's own location is preferred over
        // the data source's last URI.
        synchronized(source.uriLock, {
            if (manifestLoadable.dataSpec.uri === source.manifestUri) {
                val location = source.manifest!!.location
                source.manifestUri = if (location == null) manifestLoadable.dataSource.lastUri else location
            }
            Unit
        })
        val current: StreamManifest = source.manifest!!
        // A static manifest, or an already known clock offset, is processed at once. Otherwise the
        // clock must be synced first through the UTC timing element.
        if (!current.dynamic || source.elapsedRealtimeOffsetMs != -9223372036854775807L) {
            source.processManifest(true)
            return
        }
        val timing = current.utcTiming
        if (timing == null) {
            // A dynamic manifest with no timing element falls back to NTP.
            source.loadNtpOffset()
            return
        }
        val scheme = timing.scheme as String?
        if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
            try {
                // Direct schemes carry the server time in the element itself. The offset is that
                // parsed time minus loadEndTimeMs. For example, 1,000,000 minus 400,000 gives
                // 600,000. A parse failure goes to onTimingError instead of processing the
                // manifest.
                source.elapsedRealtimeOffsetMs = MediaUtil.parseDateTime(timing.value as String) - source.loadEndTimeMs
                source.processManifest(true)
            } catch (e: ContentParseException) {
                source.onTimingError(e)
            }
        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
            // The http-iso and http-xsdate schemes fetch the time with the matching parser. NTP
            // schemes use loadNtpOffset, and any other scheme is reported as a timing error.
            source.loadTimingElement(timing, IsoTimeParser())
        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
            source.loadTimingElement(timing, XsDateParser())
        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
            source.loadNtpOffset()
        } else {
            source.onTimingError(IOException("Unsupported UTC timing scheme"))
        }
    }

    /**
     * Logs with the error flag set and disposes of the controller that failed.
     */
    override fun onAdPhaseFailToLoad(adPhaseController: AdPhaseController, error: AdPhaseError) {
        LogHelper.log((value as AdPlacement).logger, "onAdPhaseFailToLoad (%s) - %s", true, adPhaseController, error)
        adPhaseController.dispose()
    }

    /**
     * Closing a submenu first closes its parent's root menu with false. Then the close is
     * forwarded to the helper's callback, if there is one.
     */
    override fun onClose(menu: MenuModel, z: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback: MenuCloseCallback? = (value as ActionMenuHelper).callback
        if (callback != null) {
            callback.onClose(menu, z)
        }
    }

    /**
     * Returns false for the helper's own menu. Any other menu must be a SubMenuModel with a
     * non-null menuItem, or the cast or the !! throws. The result comes from the helper's
     * callback, or is false when there is none.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val helper: ActionMenuHelper = value as ActionMenuHelper
        if (menu == helper.menu) {
            return false
        }
        (menu as SubMenuModel).menuItem!!
        val callback: MenuCloseCallback? = helper.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    /**
     * The event must be an InputEvent, but its content is not read; every accepted event fires the
     * stored trigger.
     */
    override fun accept(obj: Any?) {
        obj as InputEvent
        (value as Trigger).fire()
    }

    /**
     * Only kind 28 gets the ContentInfoCompat{...} form. All other kinds use Object's default.
     */
    override fun toString(): String {
        when (this.kind) {
            28 -> {
                val contentInfo: ContentInfo = value as ContentInfo
                return "ContentInfoCompat{" + contentInfo + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Never handles a selection, so the caller keeps its own handling.
     */
    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * This method and the three below require the kind-28 ContentInfo value and read it directly.
     */
    override fun unwrap(): ContentInfo {
        return value as ContentInfo
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * Posts each DelayedTask to its own handler. runCatching swallows any exception from a post,
     * so one failure does not stop the remaining tasks.
     */
    fun startTasks() {
        val arrayList: ArrayList<DelayedTask> = value as ArrayList<DelayedTask>
        arrayList.size
        AppContextHolder.context
        arrayList.size

        arrayList.forEach { item: DelayedTask ->
            kotlin.runCatching {
                item.handler.post(item)
            }
        }
    }

    /**
     * Handles binary Matroska elements. Ids 161 and 163 carry block data, id 165 carries
     * block-additional data, and the other listed ids fill track or seek fields. Block parsing is
     * tracked by extractor.blockState: 0 means the track number is needed, 1 means the header and
     * lacing are needed, and 2 means samples are being written. Because that state lives on the
     * extractor, the block fields it guards carry over from one call to the next.
     */
    @Throws(ParseFailure::class)
    fun applyElementBinary(id: Int, size: Int, input: ExtractorSource) {
        val extractor: MkvExtractor = this.value as MkvExtractor
        val varintReader = extractor.varintReader
        val tracks: SparseArray<*> = extractor.tracks
        val scratch = extractor.scratch
        val blockHeader = extractor.blockHeader
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is a varint of up to 8 bytes. Its length is saved because later
                // size sums subtract it, and the block duration is reset to the unset marker.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                blockHeader.reset(0)
            }
            val track: MkvTrack? = tracks.get(extractor.blockTrackNumber) as MkvTrack?
            if (track == null) {
                // Blocks for tracks that are not registered are skipped in full, meaning the size
                // minus the bytes already read, and the state returns to 0.
                input.skipFully(size - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            track.trackOutput!!
            if (extractor.blockState == 1) {
                extractor.fillHeader(input, 3)
                // Bits 1 and 2 of header byte 2 give the lacing mode 0 to 3. For example, 0x02
                // gives 1, 0x04 gives 2 and 0x06 gives 3.
                val lacing: Int = (blockHeader.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    // The sizes array is reused when it is large enough. Otherwise it grows to at
                    // least double its length, so length 4 with 6 samples becomes 8.
                    val existing: IntArray? = extractor.blockSampleSizes
                    val sizes: IntArray = if (existing == null) IntArray(1)
                        else if (existing.size < 1) IntArray(Math.max(existing.size * 2, 1))
                        else existing
                    extractor.blockSampleSizes = sizes
                    // Without lacing the single sample is everything after the track number and
                    // the 3 header bytes. For example, size 100 with a 1-byte number gives 96.
                    sizes[0] = size - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.fillHeader(input, 4)
                    // Header byte 3 holds the count minus one, so 0 to 255 means 1 to 256 samples.
                    val count: Int = (blockHeader.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = count
                    val existing: IntArray? = extractor.blockSampleSizes
                    val sizes: IntArray = if (existing == null) IntArray(count)
                        else if (existing.size < count) IntArray(Math.max(existing.size * 2, count))
                        else existing
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            var index = 0
                            var total = 0
                            var offset = 4
                            var last = 0
                            while (true) {
                                last = extractor.blockSampleCount - 1
                                if (index >= last) {
                                    break
                                }
                                extractor.blockSampleSizes!![index] = 0
                                while (true) {
                                    val next = offset + 1
                                    extractor.fillHeader(input, next)
                                    val laceByte: Int = blockHeader.data[offset].toInt() and 0xff
                                    val laced: Int = extractor.blockSampleSizes!![index] + laceByte
                                    extractor.blockSampleSizes!![index] = laced
                                    offset = next
                                    if (laceByte != 255) {
                                        total += laced
                                        index++
                                        break
                                    }
                                }
                            }
                            // The last sample takes the remainder. For example, size 1000, a
                            // 1-byte number, 3 samples and lace bytes [100] and [255, 45] give
                            // sizes 100 and 300, offset 7 and a last size of 1000-1-7-400 = 592.
                            extractor.blockSampleSizes!![last] = size - extractor.blockTrackNumberLength - offset - total
                        } else {
                            if (lacing != 3) {
                                throw ParseFailure.malformed("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: the first size is a varint, later ones are signed differences.
                            var index = 0
                            var total = 0
                            var offset = 4
                            var last = 0
                            while (true) {
                                last = extractor.blockSampleCount - 1
                                if (index >= last) {
                                    break
                                }
                                extractor.blockSampleSizes!![index] = 0
                                var next = offset + 1
                                extractor.fillHeader(input, next)
                                // A zero first byte has no marker bit, so the length cannot be
                                // read.
                                if (blockHeader.data[offset].toInt() == 0) {
                                    throw ParseFailure.malformed("No valid varint length mask found", null)
                                }
                                var width = 0
                                var end: Int = next
                                var laced: Long = 0L
                                while (true) {
                                    if (width >= 8) {
                                        laced = 0L
                                        end = next
                                        break
                                    }
                                    val mask: Int = 1 shl (7 - width)
                                    if ((blockHeader.data[offset].toInt() and mask) == 0) {
                                        width++
                                        continue
                                    }
                                    // The number of zero bits before the marker gives the extra
                                    // byte count. The marker bit is cleared and the following
                                    // bytes are appended big-endian.
                                    end = next + width
                                    extractor.fillHeader(input, end)
                                    laced = (blockHeader.data[offset].toInt() and 0xff and mask.inv()).toLong()
                                    while (next < end) {
                                        laced = (laced shl 8) or (blockHeader.data[next].toInt() and 0xff).toLong()
                                        next++
                                    }
                                    if (index > 0) {
                                        // Sizes after the first are signed differences, shifted
                                        // down by 2^(7·width+6)-1. For a 1-byte 0xC1 this gives
                                        // 65-63 = +2, which is added to the previous size. So a
                                        // first size of 2 is followed by 4.
                                        laced -= (1L shl (width * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value must fit in an Int before it becomes a sample
                                // size.
                                if (laced < -2147483648L || laced > 2147483647L) {
                                    throw ParseFailure.malformed("EBML lacing sample size out of range.", null)
                                }
                                var sampleSize: Int = laced.toInt()
                                val currentSizes: IntArray = extractor.blockSampleSizes!!
                                if (index != 0) {
                                    sampleSize += currentSizes[index - 1]
                                }
                                currentSizes[index] = sampleSize
                                total += sampleSize
                                index++
                                offset = end
                            }
                            extractor.blockSampleSizes!![last] = size - extractor.blockTrackNumberLength - offset - total
                        }
                    } else {
                        // With fixed lacing, the bytes after the 4-byte header are split evenly
                        // and any remainder is dropped. For example, 601 bytes over 3 samples
                        // gives 200 each.
                        val i8: Int = size - extractor.blockTrackNumberLength - 4
                        val i9: Int = extractor.blockSampleCount
                        Arrays.fill(sizes, 0, i9, i8 / i9)
                    }
                }
                val header: ByteArray = blockHeader.data
                // The relative timecode is signed: header[0] keeps its sign when shifted. Bytes
                // 0xFF 0xFE give -2, and that is converted with toUs and added to the cluster
                // time.
                val timecode: Int = (header[0].toInt() shl 8) or (header[1].toInt() and 0xff)
                val clusterTimeUs: Long = extractor.clusterTimecodeUs
                extractor.blockTimeUs = extractor.toUs(timecode.toLong()) + clusterTimeUs
                // Flags become 1 when the track type is 2, or for id 163 when bit 7 of header byte
                // 2 is set. Otherwise they are 0.
                extractor.blockFlags = if (track.type != 2 && (id != 163 || (blockHeader.data[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // Each laced sample is committed at the block time plus index ×
            // defaultSampleDurationNs / 1000. For example, index 2 with 20,000,000 ns adds 40,000.
            // The state then returns to 0 for the next block.
            if (id == 163) {
                while (true) {
                    val index: Int = extractor.blockSampleIndex
                    if (index >= extractor.blockSampleCount) {
                        break
                    }
                    val written: Int = extractor.writeSampleData(input, track, extractor.blockSampleSizes!![index], false)
                    val timeUs: Long = extractor.blockTimeUs
                    extractor.commitSample(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + timeUs, extractor.blockFlags, written, 0)
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161 the samples are written and each returned count replaces its size, but
            // nothing is committed here. blockState stays 2, the state the id 165 branch requires.
            while (true) {
                val index: Int = extractor.blockSampleIndex
                if (index >= extractor.blockSampleCount) {
                    return
                }
                val sizes: IntArray = extractor.blockSampleSizes!!
                sizes[index] = extractor.writeSampleData(input, track, sizes[index], true)
                extractor.blockSampleIndex++
            }
        }
        if (id != 165) {
            when (id) {
                16877 -> {
                    extractor.requireTrack(id)
                    val track: MkvTrack = extractor.currentTrack
                    val type: Int = track.blockAddIdType
                    // Extra data is stored only for these two blockAddIdType values. Any other
                    // type has its bytes skipped.
                    if (type != 1685485123 && type != 1685480259) {
                        input.skipFully(size)
                        return
                    }
                    val data = ByteArray(size)
                    track.blockAddIdExtraData = data
                    input.readFully(data, 0, size)
                }
                16981 -> {
                    extractor.requireTrack(id)
                    val data = ByteArray(size)
                    extractor.currentTrack.sampleStrippedBytes = data
                    input.readFully(data, 0, size)
                }
                18402 -> {
                    val bArr: ByteArray = ByteArray(size)
                    input.readFully(bArr, 0, size)
                    // The bytes are read before requireTrack, and the stored EncryptionData holds
                    // them with mode 1.
                    extractor.requireTrack(id)
                    extractor.currentTrack.encryptionData = EncryptionData(1, bArr, 0, 0)
                }
                21419 -> {
                    // The 1 to 4 bytes are right-aligned in a zeroed 4-byte scratch so they read
                    // as one unsigned big-endian number. For example, 0x12 0x34 gives 0x00001234.
                    Arrays.fill(scratch.data, 0.toByte())
                    input.readFully(scratch.data, 4 - size, size)
                    scratch.setPosition(0)
                    extractor.seekEntryId = scratch.readUnsignedInt().toInt()
                }
                25506 -> {
                    extractor.requireTrack(id)
                    val data = ByteArray(size)
                    extractor.currentTrack.codecPrivate = data
                    input.readFully(data, 0, size)
                }
                30322 -> {
                    extractor.requireTrack(id)
                    val data = ByteArray(size)
                    extractor.currentTrack.projectionData = data
                    input.readFully(data, 0, size)
                }
                else -> {
                    throw ParseFailure.malformed("Unexpected id: $id", null)
                }
            }
            return
        }
        // Block-additional data is used only while a block is mid-write. It is kept only for
        // additional id 4 on a track whose codecId is "V_VP9", which also requires that track to
        // exist. Otherwise the bytes are skipped.
        if (extractor.blockState == 2) {
            val track: MkvTrack? = tracks.get(extractor.blockTrackNumber) as MkvTrack?
            val additionalId: Int = extractor.blockAdditionalId
            val supplemental = extractor.supplementalData
            if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                supplemental.reset(size)
                input.readFully(supplemental.data, 0, size)
                return
            }
            input.skipFully(size)
        }
    }

    /**
     * The cast makes the call fail unless the held application is a MainApplication. Each call
     * returns a fresh config with admob mediation and a fixed set of unit ids.
     */
    fun createAdConfig(): AdUnitIdsConfig {
        (value as AppHolder).application as MainApplication
        val config: AdUnitIdsConfig = AdUnitIdsConfig()
        config.mediation = "admob"
        config.mediationAppId = "ca-app-pub-0000000000000000~0000000000"
        config.interstitial = "ca-app-pub-0000000000000000/0000000001"
        config.nativeAd = "ca-app-pub-0000000000000000/0000000002"
        config.fullScreenNativeAd = "ca-app-pub-0000000000000000/0000000003"
        return config
    }

    /**
     * Returns whatever the ValueBox currently holds, with no copying shown here.
     */
    override fun provide(): Any? {
        return (value as ValueBox).content
    }

    /**
     * Passes the load error through unchanged to the AdPhaseCallback held in value.
     */
    override fun onAdFailedToLoad(p0: AdLoadError?) {
        (value as AdPhaseCallback).onFailedToLoad(p0)
    }

    /**
     * Logs and then destroys the MaxAdView in value.
     */
    override fun destroy() {
        MaxBannerAdProvider.logger.debug("==> destroy, scene: B_Test")
        val mAdView = value as MaxAdView
        mAdView.destroy()
    }

    /**
     * Restarts the view's auto refresh.
     */
    override fun resume() {
        MaxBannerAdProvider.logger.debug("==> resume, scene: B_Test")
        val mAdView = value as MaxAdView
        mAdView.startAutoRefresh()
    }

    /**
     * The extra parameter is set before stopAutoRefresh is called, so it is already in place when
     * the stop takes effect.
     */
    override fun pause() {
        MaxBannerAdProvider.logger.debug("==> pause, scene: B_Test")
        val mAdView = value as MaxAdView
        mAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        mAdView.stopAutoRefresh()
    }

}
