/*
 * Packs many unrelated behaviours into one abstract base: the integer kind picks which behaviour
 * applies, and target holds the object that behaviour works on. Each method casts target, or this,
 * to the type it expects, so calling a method for the wrong kind throws a cast failure.
 * Constructors fix the pairing: kind 13 gets a bounded key queue, kind 8 a FileCacheWriter for
 * ripple drawing, 7, 14 and 15 a timeline window, and the fallback a case-insensitive map for the
 * string-values methods. The player methods cast this to one of three player types by kind (7, 14,
 * or anything else), and they reuse the window in target as the scratch argument of timeline
 * lookups. Seek navigation funnels into seekInternal, resetPosition and seekTo; the members at the
 * end throw UnsupportedOperationException on this base.
 */
package app.frame

import adcallback.ProcessError
import adevents.AdFormListener
import adforms.BaseElement
import app.media2.ImageRequest
import app.ads3.AdPhase
import analytics.MeasurementScope
import android.content.Context
import android.util.Pair
import androidx.media3.exoplayer.source.q1_2
import animation.AnimatedValue
import app.storage.FileCacheWriter
import app.storage.RequestBuilder
import canvas.CircleDrawing
import com.google.common.collect.ImmutableList as ImmutableSeq
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzic
import kotlinx.coroutines.CoroutineScope
import drawscope.NodeDrawScope
import events.EventListener
import exoplayer.ExoPlayerImpl
import exoplayer.PlayerInternal
import exoplayer.PlaylistTimeline
import app.animation2.Keyframe
import geometry.SizeOps
import graphics.Colors
import hex.HexChars
import indication.IndicationInstance
import interaction.Press
import io.bidmachine.AdProcessCallback
import java.util.ArrayDeque
import java.util.Collections
import java.util.Random
import keyframes.AnimatableValue
import keys.PoolKey
import kitplayer.KitPlayerImpl
import app.core2.ZlibUtil as MediaInflater
import kotlin.reflect.KClass
import logging.LogKt
import media.MediaItem
import androidx.media3.common.Timeline.Window as MediaItemWindow
import app.savedstate2.Player
import mediakit.KitPlayer
import mediakit.KitWindow
import ripple.RippleRadius
import rippletheme.RippleAlphaProvider
import stringvalues.CaseInsensitiveMap
import stringvalues.StringValues
import stringvalues.ValuesBuilder
import util.HandlerWrapper
import app.core2.ZlibUtil
import videoplayer.PlayerWrapper
import videoplayer.VideoPlayer
import videoplayer.VideoWindow

/**
 * Shared base whose behaviour is selected by [kind]; [target] holds the state used by that kind.
 */
abstract class TypedWrapper :
    ValuesBuilder,
    AdFormListener,
    MeasurementScope,
    KitPlayer,
    IndicationInstance,
    AnimatableValue,
    VideoPlayer,
    Player {
    /**
     * Set once by a constructor and never reassigned. Every when-branch below switches on it: 7
     * and 14 select two player types, and any other value falls through to the default branch,
     * which assumes an ExoPlayerImpl.
     */
    @JvmField
    val kind: Int

    /**
     * Per-kind state, depending on kind: a queue, a callback, a map, a list, a scope, a
     * FileCacheWriter or a timeline window. It is mutable and public, so code outside can replace
     * it, and every cast below trusts whatever it currently holds.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic pairing for callers that already have the state object, such as the list that
     * toString reads for kind 10 or the AdPhase that the ad-form callbacks read. Nothing here
     * checks that target's type fits kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(scope: zzic?) {
        kind = 6
        // A null scope is rejected before it is stored, so flushLogs can cast target without its
        // own null check.
        Preconditions.checkNotNull(scope)
        target = scope
    }

    constructor(adProcessCallback: AdProcessCallback) {
        // Kind 5 routes notifyLoadFailed, notifyShowFailed and notifyExpired to this callback.
        kind = 5
        target = adProcessCallback
    }

    constructor(url: String?) {
        kind = 9
        val builder = RequestBuilder()
        target = builder
        if (url == null) {
            throw IllegalArgumentException("url can not be null.")
        }
        // Only reached with a non-null url. The builder gets the url and then a type info of Any,
        // with null as the second argument to withType.
        builder.url(url)
        val type: KClass<*> = Any::class
        builder.typeInfo = builder.typeInfo.withType(type, null)
        ArrayList<Any>(20)
    }

    constructor(bounded: Boolean, rippleAlpha: RippleAlphaProvider) {
        // Kind 8 wraps the bounded flag and the alpha provider in the FileCacheWriter whose dirty
        // flag and lock value drawStateLayer reads back.
        kind = 8
        target = FileCacheWriter(bounded, rippleAlpha)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 leaves target null, so any method that casts target throws for it. 7, 14 and 15
        // get the window type that the matching player branch passes to getWindow, 13 gets the
        // queue used by addToQueue, and every other value gets the map used by the string-values
        // methods.
        when (kind) {
            4 -> {}
            7 -> target = KitWindow()
            13 -> {
                val hexDigits = HexChars.digits
                target = ArrayDeque<PoolKey>(20)
            }
            14 -> target = VideoWindow()
            15 -> target = MediaItemWindow()
            else -> target = CaseInsensitiveMap<MutableList<String>>()
        }
    }

    /**
     * Only kind 10 has a custom form: it prints values= followed by the list contents, or an empty
     * string when the list is empty. For a list holding 1 and 2 the result is values=[1, 2]; every
     * other kind uses the default Object form.
     */
    override fun toString(): String = when (kind) {
        10 -> buildString {
            val values = target as List<*>
            if (values.isNotEmpty()) {
                append("values=")
                append(values.toTypedArray().contentToString())
            }
        }
        else -> super.toString()
    }

    open fun addToQueue(ad: PoolKey) {
        // Assumes the kind-13 queue. When the queue is full, a new key is dropped silently rather
        // than evicting an older one; otherwise offer appends it at the tail.
        val messageQueue = target as ArrayDeque<PoolKey>
        // The pool keeps at most 20 entries.
        if (messageQueue.size < 20) {
            messageQueue.offer(ad)
        }
    }

    open fun flushLogs() {
        // target must be the non-null zzic stored by the kind-6 constructor. The field read from
        // it is passed to zzic.g before h0 is called on it, and that order is kept here.
        val worker = (target as zzic).h
        zzic.g(worker)
        worker.h0()
    }

    /**
     * Requires the kind-5 callback and forwards the error unchanged without recording anything
     * locally. The show-failure and expiry methods below follow the same pattern.
     */
    open fun notifyLoadFailed(error: ProcessError) {
        (target as AdProcessCallback).processLoadFail(error)
    }

    open fun notifyShowFailed(error: ProcessError) {
        (target as AdProcessCallback).processShowFail(error)
    }

    open fun notifyExpired() {
        (target as AdProcessCallback).processExpired()
    }

    /**
     * Backed by the map in target. For the default kind it reports false as soon as any name
     * exists, even a name whose value list is still empty, because getOrCreateValues inserts the
     * list before anything is added to it.
     */
    override fun isEmpty(): Boolean = (target as Map<*, *>).isEmpty()

    /**
     * Fixed to true, matching the CaseInsensitiveMap that the fallback kind stores. A wrapper
     * given another map through the generic constructor still reports true.
     */
    override fun isCaseInsensitive(): Boolean {
        return true
    }

    /**
     * Returns the object in target itself rather than a copy, so callers see later changes to the
     * keyframe list.
     */
    override fun keyframes(): List<*> {
        return target as List<*>
    }

    /**
     * Static when there are no keyframes, or exactly one keyframe that is itself static. Two or
     * more keyframes count as not static even if each is static, and a non-Keyframe first element
     * makes the cast throw.
     */
    override fun isStatic(): Boolean {
        val list = target as List<*>
        return list.isEmpty() || (list.size == 1 && (list[0] as Keyframe).isStatic())
    }

    override fun measurementSettings(): zzae {
        throw NullPointerException()
    }

    override fun measurementLog(): zzgu {
        throw NullPointerException()
    }

    override fun measurementWorker(): zzhz {
        throw NullPointerException()
    }

    override fun context(): Context {
        throw NullPointerException()
    }

    override fun clock(): Clock {
        throw NullPointerException()
    }

    /**
     * Wraps the live entry set in an unmodifiable view, so callers see later additions but cannot
     * remove through it. names() below returns the key set without such a wrapper.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet(
            (target as Map<String, List<String>>).entries)
    }

    override fun names(): Set<String> {
        return (target as Map<String, List<String>>).keys
    }

    override fun contains(name: String): Boolean {
        return (target as Map<String, List<String>>).containsKey(name)
    }

    /**
     * Returns null for an unknown name, and the stored mutable list itself for a known one, so
     * changes to the returned list change the stored values.
     */
    override fun getAll(name: String): List<String>? {
        return (target as Map<String, List<String>>).get(name)
    }

    /**
     * No hook fires on clear, so a subclass that tracks names through onNameAdded must reset its
     * own state separately.
     */
    override fun clear() {
        (target as MutableMap<*, *>).clear()
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        // The list is created first, so onNameAdded fires for a new name even when values is
        // empty. values is then iterated twice, once to call onValueAdded for each element and
        // once by addAll, so it must yield the same elements on both passes.
        val list = getOrCreateValues(name)
        for (value in values) {
            onValueAdded(value)
        }
        list.addAll(values)
    }

    open fun isTrackSelected(index: Int): Boolean {
        // Reads bit index of the chosen player's available-commands flags, after that player's
        // thread check. Kinds other than 7 and 14 assume this is an ExoPlayerImpl.
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                xr.checkThread()
                return xr.availableCommands.flags.bits.get(index)
            }
            14 -> {
                val eg = this as PlayerWrapper
                eg.checkThread()
                return eg.availableCommands.flags.bits.get(index)
            }
            else -> {
                val re = this as ExoPlayerImpl
                re.checkThread()
                return re.availableCommands.flags.bits.get(index)
            }
        }
    }

    /**
     * On the first use of a key, creates an empty list and calls onNameAdded before putting the
     * list into the map. Later calls return that same list, so adding to the result changes the
     * stored values.
     */
    open fun getOrCreateValues(key: String): MutableList<String> {
        val map = target as MutableMap<String, MutableList<String>>
        var value = map[key]
        if (value == null) {
            value = ArrayList()
            onNameAdded(key)
            map[key] = value
        }
        return value
    }

    /**
     * Hook for subclasses, called from getOrCreateValues once for each name not yet in the map;
     * empty here.
     */
    open fun onNameAdded(name: String) {
    }

    /**
     * Hook called by addValue and appendAll once for each value, before the value is stored; empty
     * here.
     */
    open fun onValueAdded(value: String) {
    }

    /**
     * True only when the timeline has at least one window and the current window is dynamic; the
     * window is fetched into the object held in target. An empty timeline gives false without
     * touching target, and the two methods below repeat this pattern for the live and seekable
     * flags.
     */
    open fun isCurrentItemDynamic(): Boolean {
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                val timeline = xr.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(xr.currentWindowIndex(), target as KitWindow, 0L).isDynamic
            }
            14 -> {
                val eg = this as PlayerWrapper
                val timeline = eg.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(eg.currentWindowIndex(), target as VideoWindow, 0L).isDynamic
            }
            else -> {
                val re = this as ExoPlayerImpl
                val timeline = re.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(re.currentMediaItemIndex(), target as MediaItemWindow, 0L).isDynamic
            }
        }
    }

    open fun isCurrentItemLive(): Boolean {
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                val timeline = xr.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(xr.currentWindowIndex(), target as KitWindow, 0L).isLive()
            }
            14 -> {
                val eg = this as PlayerWrapper
                val timeline = eg.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(eg.currentWindowIndex(), target as VideoWindow, 0L).isLive()
            }
            else -> {
                val re = this as ExoPlayerImpl
                val timeline = re.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(re.currentMediaItemIndex(), target as MediaItemWindow, 0L).isLive()
            }
        }
    }

    /**
     * Returns the current window's seekable flag. seekToPrevious uses its negation, together with
     * isCurrentItemLive, to choose the live path.
     */
    open fun isCurrentItemPlaceholder(): Boolean {
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                val timeline = xr.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(xr.currentWindowIndex(), target as KitWindow, 0L).isSeekable
            }
            14 -> {
                val eg = this as PlayerWrapper
                val timeline = eg.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(eg.currentWindowIndex(), target as VideoWindow, 0L).isSeekable
            }
            else -> {
                val re = this as ExoPlayerImpl
                val timeline = re.currentTimeline()
                return !timeline.isEmpty() &&
                    timeline.getWindow(re.currentMediaItemIndex(), target as MediaItemWindow, 0L).isSeekable
            }
        }
    }

    /**
     * All three conditions must hold: playback state 3, play-when-ready set, and a suppression
     * reason of 0. This method casts to ExoPlayerImpl whatever the kind.
     */
    open fun isReady(): Boolean {
        val re = this as ExoPlayerImpl
        return re.playbackState() == 3 && re.playWhenReady() && re.suppressionReason() == 0
    }

    /**
     * Only runs the matching player's thread check and changes no state. Kind 7 uses its own
     * check, and every other kind is cast to ExoPlayerImpl.
     */
    open fun resetPosition() {
        when (kind) {
            7 -> (this as KitPlayerImpl).checkThread()
            else -> (this as ExoPlayerImpl).checkThread()
        }
    }

    open fun onAdFormLoaded(adForm: BaseElement) {
        val phase = target as AdPhase
        // The last log argument is false for the loaded and shown callbacks, and true for the
        // failure and expiry callbacks.
        LogKt.log(phase.tag, "AdsElement ($adForm) - onAdFormLoaded", false)
        // Loading, like failing to load, removes the form from pendingForms. Expiry, showing and
        // failing to show only log, so those leave pendingForms unchanged.
        phase.pendingForms.remove(adForm)
    }

    open fun onAdFormExpired(adForm: BaseElement, error: ImageRequest) {
        val phase = target as AdPhase
        LogKt.log(phase.tag, "AdsElement ($adForm) - onAdFormExpired - $error", true)
    }

    open fun onAdFormFailToLoad(
        adForm: BaseElement,
        error: ImageRequest,
    ) {
        val phase = target as AdPhase
        LogKt.log(
            phase.tag,
            "AdsElement ($adForm) - onAdFormFailToLoad - $error",
            true,
        )
        phase.pendingForms.remove(adForm)
    }

    open fun onAdFormShown(adForm: BaseElement) {
        LogKt.log((target as AdPhase).tag, "AdsElement ($adForm) - onAdFormShown", false)
    }

    open fun onAdFormFailToShow(
        adForm: BaseElement,
        error: ImageRequest,
    ) {
        val phase = target as AdPhase
        LogKt.log(phase.tag, "AdsElement ($adForm) - onAdFormFailToShow - $error", true)
    }

    open fun addValue(
        name: String,
        value: String,
    ) {
        // The value hook runs before the list is fetched, so for a new name onValueAdded fires
        // before onNameAdded. appendAll uses the reverse order.
        onValueAdded(value)
        getOrCreateValues(name).add(value)
    }

    open fun setStringValues(stringValues: StringValues) {
        // Appends each name's values through appendAll, so values already stored under the same
        // name are kept and the new ones follow them.
        stringValues.forEach { name, values ->
            appendAll(name, values)
        }
    }

    open fun getFirstValue(name: String): String? {
        // Returns null both for an unknown name and for a name whose list is empty.
        val values = getAll(name)
        return values?.firstOrNull()
    }

    open val currentPosition: Long
        get() {
            // Yields the current window's duration, converted from microseconds to milliseconds,
            // not a playback position. An empty timeline returns the same sentinel the seek
            // methods pass as a position, and kind 14 takes the default branch.
            when (kind) {
                7 -> {
                    val xr = this as KitPlayerImpl
                    val timeline = xr.currentTimeline()
                    if (timeline.isEmpty()) {
                        return -9223372036854775807L
                    }
                    val windowDuration =
                        timeline.getWindow(xr.currentWindowIndex(), target as KitWindow, 0L).durationUs
                    return MediaInflater.usToMs(windowDuration)
                }
                else -> {
                    val re = this as ExoPlayerImpl
                    val timeline = re.currentTimeline()
                    if (timeline.isEmpty()) {
                        return -9223372036854775807L
                    }
                    val windowDuration =
                        timeline.getWindow(re.currentMediaItemIndex(), target as MediaItemWindow, 0L).durationUs
                    return ZlibUtil.usToMs(windowDuration)
                }
            }
        }

    open val currentMediaItem: MediaItem?
        get() {
            // Null for an empty timeline; otherwise the media item of the current window, read
            // through the window in target, so target must be a MediaItemWindow.
            val re = this as ExoPlayerImpl
            val timeline = re.currentTimeline()
            return if (timeline.isEmpty()) {
                null
            } else timeline.getWindow(re.currentMediaItemIndex(), target as MediaItemWindow, 0L).mediaItem
        }

    open fun NodeDrawScope.drawStateLayer(
        rippleRadius: Float,
        rippleColor: Long,
    ) {
        val density = canvasScope
        val frameData = this@TypedWrapper.target as FileCacheWriter
        val circularBorderRadius = frameData.dirty
        // A NaN radius is derived from the dirty flag and the canvas size through
        // RippleRadius.endRadius. Any other value is converted to pixels with toPx.
        val finalRippleRadius =
            if (java.lang.Float.isNaN(rippleRadius)) {
                RippleRadius.endRadius(this, circularBorderRadius, density.size())
            } else {
                toPx(rippleRadius)
            }
        // The lock must be an AnimatedValue whose current value is a Number. That value becomes
        // the alpha of the ripple colour, and when it is 0 or below nothing is drawn.
        val currentProgress = ((frameData.lock as AnimatedValue).currentValue() as Number).toFloat()
        if (currentProgress > 0f) {
            val animatedColor = Colors.withAlpha(rippleColor, currentProgress)
            // In the bounded case the circle is clipped to the rectangle from the origin to the
            // canvas width and height. The draw sits between a save and a restore, and the value
            // read before the clip is passed back afterwards, so later drawing is not clipped. The
            // early return skips the unclipped draw below.
            if (circularBorderRadius) {
                val actualWidth = SizeOps.width(density.size())
                val actualHeight = SizeOps.height(density.size())
                val drawContext = density.drawContext
                val previousSize = drawContext.T()
                drawContext.Q().save()
                ((drawContext.c as CanvasTransform).context as com.facebook.applinks.a_2)
                    .Q().clipRect(0f, 0f, actualWidth, actualHeight, 1)
                CircleDrawing.drawCircle(this, animatedColor, finalRippleRadius, 0L, 124)
                drawContext.Q().restore()
                drawContext.g0(previousSize)
                return
            }
            CircleDrawing.drawCircle(this, animatedColor, finalRippleRadius, 0L, 124)
        }
    }

    open fun seekToNext() {
        // With a non-empty timeline and no ad playing, the next index comes from the timeline,
        // using the shuffle flag and a repeat mode in which 1 is replaced by 0. If a next window
        // exists, the seek goes to the sentinel position in it; if not, a live and dynamic current
        // item is re-seeked in its own window, and otherwise resetPosition runs.
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                if (!xr.currentTimeline().isEmpty() && !xr.isPlayingAd()) {
                    val timeline = xr.currentTimeline()
                    val nextIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = xr.currentWindowIndex()
                            xr.checkThread()
                            var repeatMode = xr.repeatMode
                            // Mode 1 is replaced by 0 before the lookup; every other mode is
                            // passed to the timeline unchanged.
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            xr.checkThread()
                            timeline.nextWindowIndex(index, repeatMode, xr.shuffleModeEnabled)
                        }
                    if (nextIndex != -1) {
                        val timeline2 = xr.currentTimeline()
                        val targetIndex =
                            if (timeline2.isEmpty()) {
                                -1
                            } else {
                                val index = xr.currentWindowIndex()
                                xr.checkThread()
                                var repeatMode = xr.repeatMode
                                if (repeatMode == 1) {
                                    repeatMode = 0
                                }
                                xr.checkThread()
                                timeline2.nextWindowIndex(index, repeatMode, xr.shuffleModeEnabled)
                            }
                        if (targetIndex == -1) {
                            resetPosition()
                        } else if (targetIndex == xr.currentWindowIndex()) {
                            seekInternal(-9223372036854775807L, xr.currentWindowIndex(), true)
                        } else {
                            seekInternal(-9223372036854775807L, targetIndex, false)
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekInternal(-9223372036854775807L, xr.currentWindowIndex(), false)
                    } else {
                        resetPosition()
                    }
                } else {
                    resetPosition()
                }
            }
            // Makes the same decisions as kind 7, except that each fallback that would call
            // resetPosition does nothing.
            14 -> {
                val eg = this as PlayerWrapper
                if (!eg.currentTimeline().isEmpty() && !eg.isPlayingAd()) {
                    val timeline = eg.currentTimeline()
                    val nextIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = eg.currentWindowIndex()
                            eg.checkThread()
                            var repeatMode = eg.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            eg.checkThread()
                            timeline.nextWindowIndex(index, repeatMode, eg.shuffleModeEnabled)
                        }
                    if (nextIndex != -1) {
                        val timeline2 = eg.currentTimeline()
                        val targetIndex =
                            if (timeline2.isEmpty()) {
                                -1
                            } else {
                                val index = eg.currentWindowIndex()
                                eg.checkThread()
                                var repeatMode = eg.repeatMode
                                if (repeatMode == 1) {
                                    repeatMode = 0
                                }
                                eg.checkThread()
                                timeline2.nextWindowIndex(index, repeatMode, eg.shuffleModeEnabled)
                            }
                        if (targetIndex != -1) {
                            if (targetIndex == eg.currentWindowIndex()) {
                                seekInternal(-9223372036854775807L, eg.currentWindowIndex(), true)
                            } else {
                                seekInternal(-9223372036854775807L, targetIndex, false)
                            }
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekInternal(-9223372036854775807L, eg.currentWindowIndex(), false)
                    }
                }
            }
            else -> {
                // Same decisions as kind 7, with the current index taken from
                // currentMediaItemIndex instead of currentWindowIndex.
                val re = this as ExoPlayerImpl
                if (!re.currentTimeline().isEmpty() && !re.isPlayingAd()) {
                    val timeline = re.currentTimeline()
                    val nextIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = re.currentMediaItemIndex()
                            re.checkThread()
                            var repeatMode = re.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            re.checkThread()
                            timeline.nextWindowIndex(index, repeatMode, re.shuffleModeEnabled)
                        }
                    if (nextIndex != -1) {
                        val timeline2 = re.currentTimeline()
                        val targetIndex =
                            if (timeline2.isEmpty()) {
                                -1
                            } else {
                                val index = re.currentMediaItemIndex()
                                re.checkThread()
                                var repeatMode = re.repeatMode
                                if (repeatMode == 1) {
                                    repeatMode = 0
                                }
                                re.checkThread()
                                timeline2.nextWindowIndex(index, repeatMode, re.shuffleModeEnabled)
                            }
                        if (targetIndex == -1) {
                            resetPosition()
                        } else if (targetIndex == re.currentMediaItemIndex()) {
                            seekInternal(-9223372036854775807L, re.currentMediaItemIndex(), true)
                        } else {
                            seekInternal(-9223372036854775807L, targetIndex, false)
                        }
                    } else if (isCurrentItemLive() && isCurrentItemDynamic()) {
                        seekInternal(-9223372036854775807L, re.currentMediaItemIndex(), false)
                    } else {
                        resetPosition()
                    }
                } else {
                    resetPosition()
                }
            }
        }
    }

    open fun setPlaylist(mediaSource: MediaItem) {
        // Wraps the single item in a one-element immutable list, turns each entry into a media
        // source with the player's factory, and passes the result to replaceMediaSources in place
        // of the previous sources.
        val playlist = ImmutableSeq.of(mediaSource)
        val re = this as ExoPlayerImpl
        re.checkThread()
        val sourceList = ArrayList<Any>()
        for (i in 0 until playlist.size) {
            val item = playlist.get(i) as MediaItem
            sourceList.add(re.mediaSourceFactory.createMediaSource(item))
        }
        re.replaceMediaSources(sourceList)
    }

    open fun clearPlaylist() {
        val re = this as ExoPlayerImpl
        re.checkThread()
        val list = re.mediaSourceHolders
        val size = list.size
        // newTo equals the holder count, because a list size never exceeds Int.MAX_VALUE. A count
        // of zero skips the whole update.
        val newTo = Math.min(Int.MAX_VALUE, size)
        if (size > 0 && newTo != 0) {
            val previousMediaSourceTimeline = re.playbackInfo
            val previousWindowIndex = re.windowIndexOf(previousMediaSourceTimeline)
            val previousWindowPositionMs = re.contentPositionOf(previousMediaSourceTimeline)
            val previousTimeline = previousMediaSourceTimeline.timeline
            // The counter is raised before any holder is removed, so the operation counts as
            // pending before the state changes.
            re.pendingOperationAcks++
            for (i in newTo - 1 downTo 0) {
                list.removeAt(i)
            }
            val originalShuffleOrder = re.shuffleOrder
            val shuffled = originalShuffleOrder.b
            val shuffledInts = IntArray(shuffled.size - newTo)
            var sizeOffset = 0
            // Rebuilds the shuffle order without the removed indices: entries in [0, newTo) are
            // dropped, later entries are shifted down by newTo, and negative entries are copied
            // unchanged. For shuffled [2, 0, 1] and newTo 3, all three are dropped and the new
            // order is empty.
            for (i in shuffled.indices) {
                var index = shuffled[i]
                if (index >= 0 && index < newTo) {
                    sizeOffset++
                } else {
                    if (index >= 0) {
                        index -= newTo
                    }
                    shuffledInts[i - sizeOffset] = index
                }
            }
            // The new order's Random is seeded from the old Random's next value, so each rebuilt
            // order follows deterministically from the previous one's generator.
            re.shuffleOrder = q1_2(shuffledInts, Random(originalShuffleOrder.a.nextLong()))
            val newTimelineThumb = PlaylistTimeline(list, re.shuffleOrder)
            var pair: Pair<*, *>
            // When both timelines have content, the old period position is looked up. If that
            // period is missing from the new timeline, the position becomes the default position
            // of the resolved next window, which is filled into the window in target, or the
            // sentinel with index -1 when no window is found.
            if (!previousTimeline.isEmpty() && !newTimelineThumb.isEmpty()) {
                pair = previousTimeline.periodPositionUs(
                    target as MediaItemWindow,
                    re.period,
                    previousWindowIndex,
                    ZlibUtil.msToUs(previousWindowPositionMs),
                )
                val currentPeriodUid = pair.first
                if (newTimelineThumb.indexOfPeriod(currentPeriodUid) == -1) {
                    val nextWindowIndex =
                        PlayerInternal.resolveNextWindowIndex(
                            target as MediaItemWindow,
                            re.period,
                            re.repeatMode,
                            re.shuffleModeEnabled,
                            currentPeriodUid,
                            previousTimeline,
                            newTimelineThumb,
                        )
                    if (nextWindowIndex != -1) {
                        val window = target as MediaItemWindow
                        newTimelineThumb.getWindow(nextWindowIndex, window, 0L)
                        pair = re.periodPositionFor(
                            ZlibUtil.usToMs(window.defaultPositionUs),
                            newTimelineThumb,
                            nextWindowIndex,
                        )
                    } else {
                        pair = re.periodPositionFor(-9223372036854775807L, newTimelineThumb, -1)
                    }
                }
            } else {
                // Only a change from a non-empty timeline to an empty one resets the position to
                // the sentinel with index -1. Otherwise the previous position and window index are
                // kept.
                val timelineCleared = !previousTimeline.isEmpty() && newTimelineThumb.isEmpty()
                pair = re.periodPositionFor(
                    if (timelineCleared) -9223372036854775807L else previousWindowPositionMs,
                    newTimelineThumb,
                    if (timelineCleared) -1 else previousWindowIndex,
                )
            }
            var resultState = re.maskTimeline(previousMediaSourceTimeline, newTimelineThumb, pair)
            val state = resultState.playbackState
            // For a state other than 1 or 4 whose previous window was among the removed indices,
            // the state is forced to 4 when no successor period can be resolved in the new
            // timeline.
            if (state != 1 && state != 4 && previousWindowIndex >= 0 && previousWindowIndex < newTo) {
                val previousPeriodUid = previousMediaSourceTimeline.periodId.uid
                if (PlayerInternal.resolveNextWindowIndex(
                        target as MediaItemWindow,
                        re.period,
                        re.repeatMode,
                        re.shuffleModeEnabled,
                        previousPeriodUid,
                        previousTimeline,
                        newTimelineThumb,
                    ) == -1
                ) {
                    resultState = ExoPlayerImpl.withPlaybackState(resultState, 4)
                }
            }
            val shuffleOrder = re.shuffleOrder
            val handlerWrapper = re.internalPlayer.handler
            val message = HandlerWrapper.obtainSystemMessage()
            // Message 20 carries 0 and newTo as its int arguments and the new shuffle order as its
            // object. It is sent to the internal player's handler before the local playback info
            // is updated.
            message.message = handlerWrapper.handler.obtainMessage(20, 0, newTo, shuffleOrder)
            message.sendToTarget()
            // Applies the masked state. The third argument is true when the resulting period uid
            // differs from the one currently held in playbackInfo.
            re.updatePlaybackInfo(
                resultState,
                0,
                resultState.periodId.uid != re.playbackInfo.periodId.uid,
                4,
                re.positionUsOf(resultState),
                -1,
                false,
            )
        }
    }

    /**
     * With an empty timeline or an ad playing, kind 7 and the default kind reset the position and
     * kind 14 does nothing. The repeat mode 1 to 0 mapping matches seekToNext.
     */
    open fun seekToPrevious() {
        // A live item that is not seekable goes straight to the previous window when one exists.
        // Any other item goes to the previous window only when one exists and the position is at
        // most the limit; past the limit, or with no previous window, the current item restarts at
        // 0.
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                if (!xr.currentTimeline().isEmpty() && !xr.isPlayingAd()) {
                    val timeline = xr.currentTimeline()
                    val previousIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = xr.currentWindowIndex()
                            xr.checkThread()
                            var repeatMode = xr.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            xr.checkThread()
                            timeline.previousWindowIndex(index, repeatMode, xr.shuffleModeEnabled)
                        }
                    val hasPreviousItem = previousIndex != -1
                    if (isCurrentItemLive() && !isCurrentItemPlaceholder()) {
                        if (hasPreviousItem) {
                            val timeline2 = xr.currentTimeline()
                            val targetIndex =
                                if (timeline2.isEmpty()) {
                                    -1
                                } else {
                                    val index = xr.currentWindowIndex()
                                    xr.checkThread()
                                    var repeatMode = xr.repeatMode
                                    if (repeatMode == 1) {
                                        repeatMode = 0
                                    }
                                    xr.checkThread()
                                    timeline2.previousWindowIndex(index, repeatMode, xr.shuffleModeEnabled)
                                }
                            if (targetIndex == -1) {
                                resetPosition()
                            } else if (targetIndex == xr.currentWindowIndex()) {
                                seekInternal(-9223372036854775807L, xr.currentWindowIndex(), true)
                            } else {
                                seekInternal(-9223372036854775807L, targetIndex, false)
                            }
                        } else {
                            resetPosition()
                        }
                    } else {
                        if (hasPreviousItem) {
                            val position = xr.positionMs()
                            xr.checkThread()
                            // maxSeekToPreviousMs is read after the thread check, and a position
                            // equal to it still counts as near the start.
                            if (position <= xr.maxSeekToPreviousMs) {
                                val timeline2 = xr.currentTimeline()
                                val targetIndex =
                                    if (timeline2.isEmpty()) {
                                        -1
                                    } else {
                                        val index = xr.currentWindowIndex()
                                        xr.checkThread()
                                        var repeatMode = xr.repeatMode
                                        if (repeatMode == 1) {
                                            repeatMode = 0
                                        }
                                        xr.checkThread()
                                        timeline2.previousWindowIndex(index, repeatMode, xr.shuffleModeEnabled)
                                    }
                                if (targetIndex == -1) {
                                    resetPosition()
                                    return
                                }
                                if (targetIndex == xr.currentWindowIndex()) {
                                    seekInternal(-9223372036854775807L, xr.currentWindowIndex(), true)
                                    return
                                }
                                seekInternal(-9223372036854775807L, targetIndex, false)
                                return
                            }
                        }
                        // Kind 7 restarts through seekInternal directly; the other branches
                        // restart through seekTo with 7 as the first argument.
                        seekInternal(0L, xr.currentWindowIndex(), false)
                    }
                } else {
                    resetPosition()
                }
            }
            14 -> {
                val eg = this as PlayerWrapper
                if (!eg.currentTimeline().isEmpty() && !eg.isPlayingAd()) {
                    val timeline = eg.currentTimeline()
                    val previousIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = eg.currentWindowIndex()
                            eg.checkThread()
                            var repeatMode = eg.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            eg.checkThread()
                            timeline.previousWindowIndex(index, repeatMode, eg.shuffleModeEnabled)
                        }
                    val hasPreviousItem = previousIndex != -1
                    if (isCurrentItemLive() && !isCurrentItemPlaceholder()) {
                        if (hasPreviousItem) {
                            val timeline2 = eg.currentTimeline()
                            val targetIndex =
                                if (timeline2.isEmpty()) {
                                    -1
                                } else {
                                    val index = eg.currentWindowIndex()
                                    eg.checkThread()
                                    var repeatMode = eg.repeatMode
                                    if (repeatMode == 1) {
                                        repeatMode = 0
                                    }
                                    eg.checkThread()
                                    timeline2.previousWindowIndex(index, repeatMode, eg.shuffleModeEnabled)
                                }
                            if (targetIndex != -1) {
                                if (targetIndex == eg.currentWindowIndex()) {
                                    seekInternal(-9223372036854775807L, eg.currentWindowIndex(), true)
                                } else {
                                    seekInternal(-9223372036854775807L, targetIndex, false)
                                }
                            }
                        }
                    } else {
                        if (hasPreviousItem) {
                            val position = eg.positionMs()
                            eg.checkThread()
                            // Kind 14 uses a fixed 3000 ms limit instead of a player field: at
                            // 2500 ms it moves to the previous window, and at 3500 ms it restarts
                            // the current item at 0.
                            if (position <= 3000L) {
                                val timeline2 = eg.currentTimeline()
                                val targetIndex =
                                    if (timeline2.isEmpty()) {
                                        -1
                                    } else {
                                        val index = eg.currentWindowIndex()
                                        eg.checkThread()
                                        var repeatMode = eg.repeatMode
                                        if (repeatMode == 1) {
                                            repeatMode = 0
                                        }
                                        eg.checkThread()
                                        timeline2.previousWindowIndex(index, repeatMode, eg.shuffleModeEnabled)
                                    }
                                if (targetIndex == -1) {
                                    // Kind 14 returns without any seek here, where kind 7 and the
                                    // default kind call resetPosition.
                                    return
                                }
                                if (targetIndex == eg.currentWindowIndex()) {
                                    seekInternal(-9223372036854775807L, eg.currentWindowIndex(), true)
                                    return
                                }
                                seekInternal(-9223372036854775807L, targetIndex, false)
                                return
                            }
                        }
                        seekTo(7, 0L)
                    }
                }
            }
            else -> {
                val re = this as ExoPlayerImpl
                if (!re.currentTimeline().isEmpty() && !re.isPlayingAd()) {
                    val timeline = re.currentTimeline()
                    val previousIndex =
                        if (timeline.isEmpty()) {
                            -1
                        } else {
                            val index = re.currentMediaItemIndex()
                            re.checkThread()
                            var repeatMode = re.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            re.checkThread()
                            timeline.previousWindowIndex(index, repeatMode, re.shuffleModeEnabled)
                        }
                    val hasPreviousItem = previousIndex != -1
                    if (isCurrentItemLive() && !isCurrentItemPlaceholder()) {
                        if (hasPreviousItem) {
                            val timeline2 = re.currentTimeline()
                            val targetIndex =
                                if (timeline2.isEmpty()) {
                                    -1
                                } else {
                                    val index = re.currentMediaItemIndex()
                                    re.checkThread()
                                    var repeatMode = re.repeatMode
                                    if (repeatMode == 1) {
                                        repeatMode = 0
                                    }
                                    re.checkThread()
                                    timeline2.previousWindowIndex(index, repeatMode, re.shuffleModeEnabled)
                                }
                            if (targetIndex == -1) {
                                resetPosition()
                            } else if (targetIndex == re.currentMediaItemIndex()) {
                                seekInternal(-9223372036854775807L, re.currentMediaItemIndex(), true)
                            } else {
                                seekInternal(-9223372036854775807L, targetIndex, false)
                            }
                        } else {
                            resetPosition()
                        }
                    } else {
                        if (hasPreviousItem) {
                            val position = re.positionMs()
                            re.checkThread()
                            if (position <= re.maxSeekToPreviousMs) {
                                val timeline2 = re.currentTimeline()
                                val targetIndex =
                                    if (timeline2.isEmpty()) {
                                        -1
                                    } else {
                                        val index = re.currentMediaItemIndex()
                                        re.checkThread()
                                        var repeatMode = re.repeatMode
                                        if (repeatMode == 1) {
                                            repeatMode = 0
                                        }
                                        re.checkThread()
                                        timeline2.previousWindowIndex(index, repeatMode, re.shuffleModeEnabled)
                                    }
                                if (targetIndex == -1) {
                                    resetPosition()
                                    return
                                }
                                if (targetIndex == re.currentMediaItemIndex()) {
                                    seekInternal(-9223372036854775807L, re.currentMediaItemIndex(), true)
                                    return
                                }
                                seekInternal(-9223372036854775807L, targetIndex, false)
                                return
                            }
                        }
                        seekTo(7, 0L)
                    }
                } else {
                    resetPosition()
                }
            }
        }
    }

    open fun seekTo(offset: Int, position: Long) {
        // Seeks to position within the current window for kind 14, or within the current media
        // item for every other kind, so it never changes items.
        when (kind) {
            14 -> {
                seekInternal(position, (this as PlayerWrapper).currentWindowIndex(), false)
            }
            else -> {
                seekInternal(position, (this as ExoPlayerImpl).currentMediaItemIndex(), false)
            }
        }
    }

    open fun seekRelative(offset: Int, position: Long) {
        when (kind) {
            7 -> {
                val xr = this as KitPlayerImpl
                // Adds the delta to the current position, caps the sum at the duration unless the
                // duration is the sentinel, then floors it at 0. From 5000 with delta 10000 and
                // duration 12000 the seek goes to 12000; a delta of -8000 from 5000 gives -3000,
                // which seeks to 0.
                val delta = xr.positionMs() + position
                val duration = xr.durationMs()
                val finalPosition =
                    if (duration != -9223372036854775807L) {
                        Math.min(delta, duration)
                    } else {
                        delta
                    }
                // Kind 7 calls seekInternal itself with the current window, while the other kinds
                // go through seekTo.
                seekInternal(Math.max(finalPosition, 0L), xr.currentWindowIndex(), false)
                return
            }
            14 -> {
                val eg = this as PlayerWrapper
                val delta = eg.positionMs() + position
                val duration = eg.durationMs()
                val finalPosition =
                    if (duration != -9223372036854775807L) {
                        Math.min(delta, duration)
                    } else {
                        delta
                    }
                seekTo(offset, Math.max(finalPosition, 0L))
            }
            else -> {
                val re = this as ExoPlayerImpl
                val delta = re.positionMs() + position
                val duration = re.durationMs()
                val finalPosition =
                    if (duration != -9223372036854775807L) {
                        Math.min(delta, duration)
                    } else {
                        delta
                    }
                seekTo(offset, Math.max(finalPosition, 0L))
            }
        }
    }

    // Only the player kinds override these; the other kinds (request bodies, style appliers) have no player.
    open fun setEventListener(eventListener: EventListener): Unit = throw UnsupportedOperationException()

    // Only the style-applier kinds override this: it applies their style to the state's builder.
    open fun setEventListener(state: app.messaging.MessagingServiceState): Unit = throw UnsupportedOperationException()

    open val currentKey: String get() = throw UnsupportedOperationException()

    open fun setRequestId(requestId: String): Unit = throw UnsupportedOperationException()

    open fun release(): Unit = throw UnsupportedOperationException()

    open fun setSurface(surface: Press): Unit = throw UnsupportedOperationException()

    /**
     * Each seek above ends here, in seekTo or in resetPosition. The first argument receives a
     * position, and the third is true only when the target index equals the current one.
     */
    open fun seekInternal(windowIndex: Long, mediaItemIndex: Int, isRepeatingCurrentItem: Boolean): Unit = throw UnsupportedOperationException()

    open fun attachRenderer(view: Press, scope: CoroutineScope): Unit = throw UnsupportedOperationException()
}
