/*
 * Wraps a single target object with an integer kind, and acts as whichever callback, provider or
 * helper that pair stands for among the many interfaces it implements. Each method casts target to
 * the one type it works on, so a call only works on an instance built with a matching target. The
 * secondary constructors and the two companion factories choose target and kind together. The work
 * ranges from forwarding ad-network and UI events to the objects they wrap, to a retry loop over
 * connection plans, dispatch of window insets to child behaviors, building mediation config maps
 * and scanning a stream for ID3 tags.
 */
package app.ads.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import coordinator.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver

import app.core2.ByteScanner

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.measurement.internal.zzjl
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2
import com.welvelix.common.ui.torvetor.ThinkToggleButton

import app.media2.ImageRequest
import app.media2.PagerState
import androidx.media3.common.Metadata as TagMetadata

import app.torvetor.item.ToggleButtonListener
import app.torvetor.item.ToggleItemView
import app.task3.ValueSupplier
import app.misc.CacheUtils
import app.misc.ConstantsProvider
import callback.ResultCallback
import video.VideoTask

import adrequest.AdLoadListener
import adrequest.AdRequestError
import banner.BannerAdView
import banner.BannerErrorTask
import banner.BannerTask
import cache.CachePaths
import client.ClientSettings
import common.Checks
import component.AppComponent
import connection.ConnectionFinder
import connection.DefaultPlanner
import connection.LiveConnection
import connection.Planner
import controller.AdController
import coordinator.ChildLayoutParams
import events.TaskList
import extractor.FrameHeaders
import extractor.StreamInput
import factory.InstanceFactory
import gam.GamBannerLoader
import guard.Guard
import holder.ValueHolder
import inject.InstanceProvider
import loader.ImageLoadCallback
import logging.AdLog
import module.ModuleHolder
import pangle.PangleRewardedAd
import player.AdPlayerView
import profile.InstallDiagnostics
import resources.ResourceHelper
import settings.SettingsProvider
import shape.ShapeModel
import sources.Source
import storage.StorageStats
import subtitle.Subtitle
import styles.Styleables
import support.Converter
import support.Repository
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate as FrameFilter
import tags.TagDecoder
import tasks.TaskRunner
import threading.UiThread

import io.bidmachine.AdsFormat
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import viewsupport.InsetsCompat
import viewsupport.InsetsListener
import viewsupport.ViewCompat2

// kind selects the role this instance plays; target holds the object that role works on.
class TaggedHolder(@JvmField var target: Any?, @JvmField val kind: Int) : ImageLoadCallback,
    PAGRewardedAdInteractionListener, AdLoadListener,
    ConnectionFinder, InsetsListener, VideoTask, NetworkConfigParams, ResultCallback,
    InstanceProvider, InstallDiagnostics, InstanceFactory, ToggleButtonListener, ValueSupplier, Subtitle {


    /**
     * Builds a default target from kind alone: 2 gets null, 23 an empty CopyOnWriteArrayList, 29 a
     * 10-byte ByteScanner (the header window that readId3Metadata slides over), and any other kind
     * an AtomicReference holding null.
     */
    constructor(kind: Int) : this(when (kind) {
        2 -> null
        23 -> CopyOnWriteArrayList<Any?>()
        29 -> ByteScanner(10)
        else -> AtomicReference<Any?>(null)
    }, kind)


    /**
     * The banner view is held through a WeakReference with kind 8, so once it is collected
     * notifyAdLoaded and notifyAdFailedToLoad see null and do nothing.
     */
    constructor(adView: BannerAdView) : this(WeakReference(adView), 8)
    /**
     * Kind 7: the planner that plan exposes and execute loops over.
     */
    constructor(routePlanner: DefaultPlanner) : this(routePlanner, 7)
    /**
     * Kind 22: the directory whose file system getStorageStats measures.
     */
    constructor(targetDir: File) : this(targetDir, 22)

    /**
     * Only the shape model becomes target, with kind 5; the inset edges are passed one by one to
     * k0_2.o in left, top, right, bottom order.
     */
    constructor(
        itemFillColor: ColorStateList?,
        textColor: ColorStateList?,
        itemStrokeColor: ColorStateList?,
        itemStrokeWidth: Int,
        shapeAppearanceModel: ShapeModel,
        insets: Rect
    ) : this(shapeAppearanceModel, 5) {
        k0_2.o(insets.left)
        k0_2.o(insets.top)
        k0_2.o(insets.right)
        k0_2.o(insets.bottom)
    }


    /**
     * With the three event-time methods below, this acts as a cue source with a single event at
     * time 0: any time from 0 on returns the whole list held in target, and a negative time
     * returns an empty list.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        if (timeUs >= 0L) {
            return target as List<Any?>
        }
        return Collections.emptyList()
    }


    override val plan: Planner
        get() = target as DefaultPlanner


    /**
     * Turns the code into its name for logging; a code not listed, such as 9, logs an empty name.
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, and every other code at
     * debug level. In all cases the code is then passed to the receiver held in target.
     */
    override fun onInstallResult(resultCode: Int, data: Any?) {
        val resultName: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }


    /**
     * Keeps trying connection plans until one completes or the call is cancelled. A plan that is
     * not ready first connects TCP. A failure from either connect step is thrown into the catch
     * below. A follow-up plan is pushed to the front of deferredPlans and the loop starts over. A
     * ready plan, or one whose connect steps returned neither a follow-up nor a failure, is
     * completed and returned.
     */
    override fun execute(): LiveConnection {
        var e: IOException? = null
        // Cancellation is checked only between attempts, so an attempt already running is not
        // interrupted here; a cancelled call ends in IOException("Canceled").
        while (!(target as DefaultPlanner).call.canceled) {
            try {
                val connectionPlan = (target as DefaultPlanner).plan()

                if (!connectionPlan.isReady()) {
                    var result = connectionPlan.connectTcp()
                    // TLS runs only when TCP neither asked for another plan nor failed.
                    if (result.nextPlan == null && result.failure == null) {
                        result = connectionPlan.connectTls()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) {
                        throw failure
                    }
                    // The follow-up plan goes to the head of deferredPlans before the next pass
                    // calls plan() again.
                    if (nextPlan != null) {
                        (target as DefaultPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return connectionPlan.complete()

            } catch (e1: IOException) {
                // The first failure is the one finally thrown, and later ones are attached to it
                // as suppressed; three failed routes give one exception carrying two suppressed
                // ones.
                if (e == null) {
                    e = e1
                } else {
                    e.addSuppressed(e1)
                }
                // The collected failure escapes only when the planner reports no further routes;
                // otherwise the loop tries again.
                if (!(target as DefaultPlanner).hasMoreRoutes(null)) {
                    throw e // No recovery available.
                }
            }
        }
        throw IOException("Canceled")
    }

    /**
     * Only one event exists, at time 0: a position before it gets index 0, and any position from 0
     * on gets -1 because no later event remains.
     */
    override fun getNextEventTimeIndex(atPositionUs: Long): Int {
        return if (atPositionUs < 0) 0 else -1
    }

    /**
     * Anything but index 0 reaches Guard.checkArgument as false; the single event's time is 0.
     */
    override fun getEventTime(index: Int): Long {
        Guard.checkArgument(index == 0)
        return 0
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun onFailure2(error: ImageRequest) {
    }

    /**
     * Builds a new Repository from the task list's four sources, two converters and task runner,
     * in that order; each field must already hold the type it is cast to.
     */
    fun get2(): Any {
        val taskList = target as TaskList
        return Repository(
            taskList.firstSource as Source,
            taskList.secondSource as Source,
            taskList.thirdSource as Source,
            taskList.fourthSource as Source,
            taskList.firstConverter as Converter,
            taskList.secondConverter as Converter,
            taskList.taskRunner as TaskRunner
        )

    }

    /**
     * Kind 3 returns the app component from the module holder after Checks.requireNonNull. Every
     * other kind treats target as a ValueHolder of ClientSettings and wraps it in a new
     * SettingsProvider on each call.
     */
    override fun get(): Any {
        when (kind) {
            3 -> {
                val component = (target as ModuleHolder).component as AppComponent
                Checks.requireNonNull(component)
                return component
            }

            else -> {
                val settings = (target as ValueHolder).value as ClientSettings
                return SettingsProvider(settings)
            }
        }

    }

    /**
     * Returns a HashMap copy, so changes to the result leave the config's own parameter map
     * untouched; removeFromNetworkParams is the call that edits the original.
     */
    override fun obtainNetworkParams(): Map<String, Any> {
        return HashMap((target as NetworkConfig).networkParams)
    }

    /**
     * An empty name list gives null rather than an empty map; otherwise buildMediationConfigs does
     * the work.
     */
    override fun obtainNetworkMediationConfigs(vararg names: String?): Map<String?, MutableList<MutableMap<String?, Any?>?>?>? {
        return if (names.isNotEmpty()) {
            this.buildMediationConfigs(Arrays.asList(*names))
        } else null
    }

    /**
     * Converts each format to its remote name, builds configs by name, then maps the keys back to
     * formats; a key with no matching AdsFormat is dropped. The result is null when no formats
     * were given or no format yielded a prepared config, and it can be an empty EnumMap only if
     * every key is dropped.
     */
    override fun obtainNetworkMediationConfigs(vararg formats: AdsFormat?): EnumMap<AdsFormat, MutableList<MutableMap<String?, Any?>?>?>? {
        if (formats.isNotEmpty()) {
            val formatsAsString: MutableList<String?> = ArrayList()
            for (format in formats) {
                formatsAsString.add(format!!.getRemoteName())
            }
            val mediationMap: HashMap<String?, MutableList<MutableMap<String?, Any?>?>?>? =
                this.buildMediationConfigs(formatsAsString)
            if (mediationMap != null) {
                val result = EnumMap<AdsFormat, MutableList<MutableMap<String?, Any?>?>?>(AdsFormat::class.java)
                val entries: Iterator<Map.Entry<String?, MutableList<MutableMap<String?, Any?>?>?>> =
                    mediationMap.entries.iterator()
                while (entries.hasNext()) {
                    val entry: Map.Entry<String?, MutableList<MutableMap<String?, Any?>?>?> = entries.next()
                    val adsFormat: AdsFormat? = AdsFormat.byRemoteName(entry.key)
                    if (adsFormat == null) {
                        continue
                    }
                    result.put(adsFormat, entry.value)
                }
                return result
            }
        }
        return null
    }

    /**
     * Works only when the insets differ from what coordinatorLayout.p holds, so repeated identical
     * insets are returned unchanged without a new layout pass. New insets are stored in p, q is
     * set when the top inset is positive, and drawing stays on while q is set or a background
     * exists.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        var nextInsets: InsetsCompat = insets
        val coordinatorLayout = target as CoordinatorLayout

        if (!Objects.equals(coordinatorLayout.p, nextInsets)) {
            coordinatorLayout.p = nextInsets
            val drawStatusBarBackground = nextInsets.topInset() > 0
            coordinatorLayout.q = drawStatusBarBackground
            // setWillNotDraw(true) happens only with no top inset and no background; for example,
            // a top inset of 24 keeps drawing on.
            coordinatorLayout.setWillNotDraw((if (drawStatusBarBackground || coordinatorLayout.getBackground() != null) false else true))

            // Now dispatch to the Behaviors
            if (!nextInsets.impl.isConsumed()) {
                // Children are visited in index order. Each child that fits system windows and has
                // a behavior gets the insets as left by the previous behavior, and the loop stops
                // as soon as one behavior consumes them.
                var i = 0
                val count: Int = coordinatorLayout.getChildCount()
                while (i < count) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    val viewMap = ViewCompat2.viewMap
                    if (child.getFitsSystemWindows()) {
                        val behavior = (child.getLayoutParams() as ChildLayoutParams).behavior
                        if (behavior != null) {
                            nextInsets = behavior.onApplyWindowInsets(coordinatorLayout, child, nextInsets)
                            if (nextInsets.impl.isConsumed()) {
                                break
                            }
                        }
                    }
                    i++
                }
            }
            // Layout is requested whenever the insets changed, even if no behavior saw them.
            coordinatorLayout.requestLayout()
        }

        return nextInsets
    }

    /**
     * Groups prepared mediation configs by format name. For each name, every non-null config in
     * typedMediationConfigs goes through prepareTypedMediationConfig and non-null results are
     * kept. A name enters the map only if at least one result survived, and the result is null
     * when nothing survived. For example, configs [A, null, B] where B prepares to null map to
     * [prepared A]. A repeated name that yields results replaces its earlier entry.
     */
    fun buildMediationConfigs(formatsAsStrings: List<String?>): HashMap<String?, MutableList<MutableMap<String?, Any?>?>?>? {
        var calledAdapters: HashMap<String?, MutableList<MutableMap<String?, Any?>?>?>? = null
        val networkConfig = target as NetworkConfig
        for (format in formatsAsStrings) {
            val mediationConfigs: MutableList<MutableMap<String?, Any?>?>? =
                networkConfig.typedMediationConfigs.get(format) as MutableList<MutableMap<String?, Any?>?>?
            var preparedConfigs: MutableList<MutableMap<String?, Any?>?>? = null
            if (mediationConfigs != null) {
                var index: Int = 0
                while (index < mediationConfigs.size) {
                    val mediationConfig = mediationConfigs[index]
                    val prepared: MutableMap<String?, Any?>? =
                        if (mediationConfig != null) networkConfig.prepareTypedMediationConfig(mediationConfig) as MutableMap<String?, Any?>? else null
                    if (prepared != null) {
                        if (preparedConfigs == null) {
                            preparedConfigs = ArrayList()
                        }
                        preparedConfigs.add(prepared)
                    }
                    ++index
                }
            }
            if (preparedConfigs != null) {
                if (calledAdapters == null) {
                    calledAdapters = HashMap<String?, MutableList<MutableMap<String?, Any?>?>?>()
                }
                calledAdapters.put(format, preparedConfigs)
            }
        }
        return calledAdapters
    }

    /**
     * Removes the key from the config's own map and returns its old value, cast to String.
     */
    override fun removeFromNetworkParams(key: String?): String? {
        return (target as NetworkConfig).networkParams.remove(key) as String?
    }

    /**
     * Reports the ad as opened and then as an impression, in that order, only when a callback is
     * set; with none set the event is dropped.
     */
    override fun onAdShowed() {
        val rewardedAd = target as PangleRewardedAd
        val callback: MediationAdCallback? = rewardedAd.rewardedAdCallback

        if (callback != null) {
            callback.onAdOpened()
            rewardedAd.rewardedAdCallback!!.reportAdImpression()
        }

    }

    /**
     * Click and dismissal events are forwarded, as reportAdClicked and onAdClosed, only while
     * rewardedAdCallback is set.
     */
    override fun onAdClicked() {
        val callback: MediationAdCallback? = (target as PangleRewardedAd).rewardedAdCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val callback: MediationAdCallback? = (target as PangleRewardedAd).rewardedAdCallback
        if (callback != null) {
            callback.onAdClosed()
        }
    }
    /**
     * Reads from the config's own map; a missing key gives null.
     */
    override fun getFromNetworkParams(key: String?): String? {
        return (target as NetworkConfig).networkParams.get(key) as String?
    }

    /**
     * The loaded item must be a Bitmap; it is shown in the player's image view.
     */
    override fun onSuccess(item: Any?) {
        val bitmap: Bitmap = item as Bitmap
        ((target as AdPlayerView).imageView as ImageView).setImageBitmap(bitmap)
    }

    /**
     * Logs the error, converts it with q1_2.y and hands the result to the loader's loadCallback as
     * a failure.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        Log.e("\$GamBannerAd", "onAdFailedToLoad, $adRequestError")
        (target as GamBannerLoader).loadCallback.onFailure(
            q1_2.y(adRequestError)
        )

    }
    override fun onAdLoaded(ad: Any?) {
    }


    /**
     * The reward is passed on only while a callback is set; the reward item itself is not
     * forwarded.
     */
    override fun onUserEarnedReward(item: PAGRewardItem?) {
        val mediationRewardedAdCallback: MediationRewardedAdCallback? =
            (target as PangleRewardedAd).rewardedAdCallback
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward()
        }
    }
    /**
     * The failure is only built into an AdError and logged under the adapter's tag; no callback is
     * notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error: AdError = android.support.v4.media.session.b_2.l(
            code,
            "Failed to reward user: $message"
        )
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Emits PagerState.OnComplete with an empty argument array through the player's event emitter.
     */
    override fun execute2() {
        (target as AdPlayerView).eventEmitter.emit(
            PagerState.OnComplete,
            *arrayOfNulls<Any>(0)
        )
    }

    /**
     * Acts only if the view is still reachable and loadState.finish(true) returns true. It then
     * logs and posts a BannerTask, so the follow-up work runs on the UI thread, not on the
     * caller's.
     */
    fun notifyAdLoaded(adController: AdController) {
        val adView = (target as WeakReference<BannerAdView>).get()

        if (adView != null && adView.loadState.finish(true)) {
            AdLog.log(adView.logTag,
                "notifyAdLoaded",
                false
            )
            UiThread.post(BannerTask(adView, 1))
        }
    }

    /**
     * Same gate as notifyAdLoaded but with finish(false); it logs the error and posts a
     * BannerErrorTask that carries it.
     */
    fun notifyAdFailedToLoad(adController: AdController, error: ImageRequest) {
        val adView = (target as WeakReference<BannerAdView>).get()

        if (adView != null && adView.loadState.finish(false)) {
            AdLog.log(adView.logTag, "notifyAdFailToLoad - %s", true, error)

            UiThread.post(BannerErrorTask(adView, error, 1))
        }
    }

    /**
     * Names the cache file after the hash of value. If hashing throws either exception, the name
     * is value with backslash, slash, colon, asterisk, newline, question mark, double quote,
     * less-than, greater-than and pipe removed, e.g. "a/b:c" becomes "abc". The path is the
     * external cache directory's string form, a slash and that name.
     */
    fun getCacheFilePath(value: String?): String {
        val hashedValue = try {
            ConstantsProvider.hash(value)
        } catch (e: NoSuchAlgorithmException) {
            val log = CacheUtils.log
            value?.replace(Regex("[\\\\/:*\n?\"<>|]"), "")
        } catch (e: UnsupportedEncodingException) {
            val log = CacheUtils.log
            value?.replace(Regex("[\\\\/:*\n?\"<>|]"), "")
        }
        return (target as CachePaths).context.getExternalCacheDir()
            .toString() + "/" + hashedValue
    }

    /**
     * Reads the total and available bytes of the file system holding the target directory; any
     * Throwable yields null.
     */
    fun getStorageStats(): StorageStats? {
        return try {
            val stats = StatFs((target as File).absolutePath)
            StorageStats(stats.totalBytes, stats.availableBytes)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Passes the item view's id and the new checked state to its toggle listener; nothing happens
     * when no listener is set.
     */
    override fun onCheckedChanged(button: ThinkToggleButton, isChecked: Boolean) {
        val itemView = target as ToggleItemView
        val listener = itemView.toggleListener
        if (listener != null) {
            itemView.position
            listener.onToggled(
                itemView.getId(),
                isChecked
            )
        }
    }

    /**
     * Scans forward from the current peek position for ID3 tags and returns the decoded metadata
     * of the first one, or null. Each tag found starts a fresh search; the first tag is peeked
     * fully and decoded with frameFilter, and later ones are only skipped. Before each tag, up to
     * maxSearchLength bytes are tried one at a time. On return the peek position is reset and
     * moved past all tags found, so the caller resumes right after them.
     */
    fun readId3Metadata(
        input: StreamInput,
        frameFilter: FrameFilter?,
        maxSearchLength: Int,
    ): TagMetadata? {
        // Target must be the ByteScanner from kind 29; its data array holds the sliding header
        // window.
        val scanner = target as ByteScanner
        var metadata: TagMetadata? = null
        // Counts every byte consumed by found tags, including the bytes searched before each.
        // Bytes searched after the last tag are not included, so the caller peeks them again.
        var totalBytesSearched = 0

        while (true) {
            var searchedBytes = 0

            while (true) {
                // The 10-byte window starts at offset idBytes, so it slides one byte per search
                // step through data[0, 20).
                val idBytes = searchedBytes % 10
                val tagHeaderBytes = idBytes + 10
                // Every 10 steps the window reaches the end of the 20-byte buffer, so its first 9
                // bytes move back to the front; e.g. at step 10, bytes 10..18 go to 0..8 and the
                // new byte lands at index 9.
                if (idBytes == 0 && searchedBytes != 0) {
                    // Shift the last bytes read to the front of the buffer.
                    val data = scanner.data
                    System.arraycopy(data, 10, data, 0, 9)
                }

                // The first step peeks a whole 10-byte header; each later step peeks just one new
                // byte into the window's last slot.
                val headerPeekLength = if (searchedBytes == 0) 10 else 1
                try {
                    input.peekFully(scanner.data, tagHeaderBytes - headerPeekLength, headerPeekLength)
                } catch (e: EOFException) {
                    // Near the end of the stream: leave the peek position after the tags read so far.
                    input.resetPeekPosition()
                    input.advancePeekPosition(totalBytesSearched)
                    return metadata
                }
                // The window is data[idBytes, idBytes + 10).
                scanner.setPosition(idBytes)
                scanner.setLimit(tagHeaderBytes)
                if (scanner.bytesLeft() < 3) {
                    throw IndexOutOfBoundsException(
                        "position=" +
                                scanner.position + ", limit=" + scanner.limit
                    )
                }
                val id = scanner.readUnsignedInt24()
                // Stepping back 3 bytes leaves position at the window start, so a tag header is
                // copied from tagStart and readInt below sees the same first bytes.
                scanner.position -= 3
                val tagStart = scanner.position
                if (id == Id3Decoder.ID3_TAG) {
                    scanner.skipBytes(6) // Skip the identifier, version and flags.
                    // The synchsafe size excludes the 10-byte header: a size of 1000 gives 1010
                    // bytes in total.
                    val frameSize: Int = scanner.readSynchSafeInt()
                    val totalFrameSize = frameSize + 10
                    // Only the first tag is read and decoded; its header comes from the window and
                    // the rest of the tag is peeked straight after it.
                    if (metadata == null) {
                        // Create space for the ID3 header.
                        val frame = ByteArray(totalFrameSize)
                        System.arraycopy(scanner.data, tagStart, frame, 0, 10)

                        // Read the remainder of the ID3 frame.
                        input.peekFully(
                            frame,
                            10,
                            frameSize
                        )
                        metadata = TagDecoder(frameFilter).decode(totalFrameSize, frame)
                    } else {
                        // A later tag is skipped by moving the peek position past its body.
                        input.advancePeekPosition(frameSize)
                    }
                    // Adds the bytes searched to reach this tag plus the whole tag, then starts a
                    // fresh search right after it.
                    totalBytesSearched += searchedBytes + totalFrameSize
                    break
                }
                // If the window does not start a valid frame header, the search moves one byte
                // further; a valid frame header ends the search at once.
                if (FrameHeaders.frameSize(scanner.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        // The buffer grows to 20 bytes on the first miss so the window has room to
                        // slide.
                        scanner.ensureCapacity(20)
                    }
                    // Gives up once more than maxSearchLength bytes were tried; a limit of 0 means
                    // only the current position is checked.
                    if (++searchedBytes <= maxSearchLength) {
                        continue
                    }
                }

                // Whether the search ended on a frame header or at the length limit, the peek
                // position is left just after the tags found, as at end of stream.
                input.resetPeekPosition()
                input.advancePeekPosition(totalBytesSearched)
                return metadata
            }
        }
    }

    companion object {
        /**
         * Passes the check styleResId != 0 and its message to k0_2.n. It then reads insets from
         * indexes 0, 2, 1 and 3 as left, top, right and bottom, colors from 4, 9 and 7, stroke
         * width from 8, and the shape from resource ids 5 and 6. Missing dimensions default to 0.
         */
        @JvmStatic
        fun fromStyle(context: Context, styleResId: Int): TaggedHolder {
            k0_2.n(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val styledAttributes = context.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            val insetLeft = styledAttributes.getDimensionPixelOffset(0, 0)
            val insetTop = styledAttributes.getDimensionPixelOffset(2, 0)
            val insetRight = styledAttributes.getDimensionPixelOffset(1, 0)
            val insetBottom = styledAttributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            val itemFillColor: ColorStateList? = ResourceHelper.colorStateList(
                context, styledAttributes, 4
            )
            val textColor: ColorStateList? = ResourceHelper.colorStateList(
                context, styledAttributes, 9
            )
            val itemStrokeColor: ColorStateList? = ResourceHelper.colorStateList(
                context, styledAttributes, 7
            )
            val itemStrokeWidth = styledAttributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceModel = ShapeModel.builder(
                styledAttributes.getResourceId(5, 0),
                context,
                styledAttributes.getResourceId(6, 0)
            ).build()
            // Recycled only after every read, since a TypedArray must not be read after recycle.
            styledAttributes.recycle()
            return TaggedHolder(
                itemFillColor,
                textColor,
                itemStrokeColor,
                itemStrokeWidth,
                shapeAppearanceModel,
                insets)
        }

        /**
         * Kind 16. Only a text of exactly one character is mapped, through zzjl.e of that
         * character; null, empty or longer text gives zzji.UNINITIALIZED.
         */
        @JvmStatic
        fun fromText(text: String?): TaggedHolder {
            return TaggedHolder(if (!TextUtils.isEmpty(text) && text!!.length <= 1)
                zzjl.e(
                    text[0]
                ) else zzji.UNINITIALIZED, 16)
        }
    }




}
