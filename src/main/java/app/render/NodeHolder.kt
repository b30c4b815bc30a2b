/*
 * Adapts one object to many callback and factory interfaces. The target field holds whatever the
 * chosen constructor supplies, and most interface methods cast target to the type they need and
 * forward to it. The tag records which constructor was used and picks behaviour in toString and
 * onAdFailedToLoad. Other methods rely only on target's runtime type, so calling one that does not
 * match the target throws ClassCastException.
 */
package app.render

import ads.admob.AdmobAppOpenAdProvider
import android.graphics.Bitmap
import android.graphics.Region
import android.os.Build
import android.util.Log
import android.view.View
import app.adnetwork.AdEventHandler
import app.adnetwork.CoroutineCallback
import app.adnetwork.ListenerHolder
import app.adnetwork.LoadCallback
import app.ads.callback.AdCallback
import app.ads.gam.GamRewardedAd
import app.ads.loader.AdAssetLoader
import app.ads.loader.ErrorResult
import app.ads.loader.LoadResultListener
import app.bidding.TaskListCallback
import app.blur.BlurRequest
import app.blur.BlurTask
import app.blur.config.BlurConfig
import app.bridge.DelegateHolder
import app.context.ContextHolder
import app.context.ContextProvider
import app.core.Iterables
import app.data.DataRepository
import app.data.DataSource
import ns.TypedWrapper
import app.diagnostics.Preconditions
import app.dispatch.RequestListener1
import app.graphics.BitmapUtils
import app.image.BitmapListener
import com.bumptech.glide.request.RequestOptions
import app.inject.Factory
import app.inject.Provider
import app.io.StreamUtils
import app.legacy.EventTrackerCompat
import app.lifecycle.AppContext
import app.media2.MeasureScope
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import app.modifier.TaskCallback
import app.savedstate.CompatDelegate
import app.storage.TaskList
import app.support.Callback
import app.task2.TaskRunner
import app.timer.ProgressCountDownTimer
import app.tracking.EventTracker
import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity
import com.google.android.gms.measurement.internal.zzgm
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjs
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class NodeHolder(@JvmField var target: Any?, val tag: Int) :
        AdCallback, com.bumptech.glide.Glide.RequestOptionsFactory, LoadResultListener, AdEventHandler, Callback,
        zzgm, MenuCallback, LoadCallback, Factory, BitmapListener, adload.AdClickTracker {

    /**
     * Tag 0, and any tag without its own case, gets a ResultCallable ordered by
     * NodeOffsetUtils.comparator; see initialTarget.
     */
    constructor(i: Int) : this(initialTarget(i), i)
    constructor(source: MeasureScope) : this(source, 9)
    constructor(labelDataMapper: AdAssetLoader) : this(labelDataMapper, 25)
    /**
     * The tracker argument is not kept; target is a fresh AtomicLong at zero.
     */
    constructor(timeProviderService: EventTracker) : this(AtomicLong(0L), 5)
    constructor(callback: TaskListCallback) : this(callback, 6)
    constructor(name: String) : this(name, 12)
    /**
     * Target is the cached settings file inside the task list's directory, which
     * loadCachedSettings reads.
     */
    constructor(taskList: TaskList) : this(File(taskList.directory as File, "com.crashlytics.settings.json"), 8)
    /**
     * Only the client is kept as target; the measurement argument is dropped.
     */
    constructor(measurement: zzjs, client: zzic) : this(client, 14)

    fun addNode(node: DelegatingNode) {
        // Attachment is checked before the node goes into the ordered set.
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.add called on an unattached node")
        (target as ResultCallable).add(node)
    }

    override fun build(): RequestOptions {
        // A null target yields new default options on each call.
        val options = target as RequestOptions?
        return options ?: RequestOptions()
    }

    override fun onClosed() {
        (target as NativeInterstitialActivity).nativeAd = null
    }

    override fun onError(networkError: ErrorResult) {
        (target as TaskListCallback).invoke(null)
    }

    override fun onCloseMenu(menu: MenuModel, flag: Boolean) {
        (target as CompatDelegate).closeActionMenu(menu)
    }

    override fun get(): Any? {
        // Each call builds a new repository around the provider's current source.
        val source = (target as Provider).get() as DataSource
        return DataRepository(source)
    }

    fun isDebugLoggable(): Boolean {
        val logger = (target as zzic).g
        zzic.g(logger)
        // Level 3 is Log.DEBUG, so this reports whether debug logging is on for the tag the logger
        // gives.
        return Log.isLoggable(logger.r0(), 3)
    }

    override fun onLoadError(holder: ListenerHolder) {
        AppContext.runOnMain(RequestListener1(2, this, holder))
    }

    override fun onEvent(name: String, callback: CoroutineCallback) {
        AppContext.runOnMain(TaskRunner(this, callback, name, 14))
    }

    override fun onAdFailedToLoad(holder: ListenerHolder) {
        // Tag 7 holds a rewarded ad whose load callback receives the failure; every other tag
        // expects a DelegateHolder target.
        when (tag) {
            7 -> {
                Log.e("\$GamRewardedAd", "onAdFailedToLoad " + holder)
                val rewardedAd = target as GamRewardedAd
                rewardedAd.loadCallback.onFailure(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2.y(holder))
            }
            else -> (target as DelegateHolder).onPreloadFailed(holder)
        }
    }

    override fun onAdLoaded(ad: Any?) {}

    override fun onAdShowed() {
        NativeInterstitialActivity.LOG.debug("native ad showed")
        // Resets the skip button. Any running countdown is cancelled, the icon and the progress
        // bar are shown with progress at zero, and the skip text is hidden. A new timer is started
        // and stored so that a later call can cancel it.
        val button = (target as NativeInterstitialActivity).countDownButton
        val countDownTimer = button.countDownTask
        if (countDownTimer != null) countDownTimer.cancel()
        button.iconView.visibility = View.VISIBLE
        button.progressBar.visibility = View.VISIBLE
        button.progressBar.progress = 0
        button.skipText.visibility = View.GONE
        button.countingDown = false
        val timer = ProgressCountDownTimer(button, 5000L, 5000L)
        button.countDownTask = timer
        timer.start()
    }

    override fun onSuccess(value: Any?) {
        val permission = value as RenderingTaskPermission?
        val response = permission?.response
        val tasks = response?.eventTasksList
        // The callback runs even when the permission, its response or the task list is null, and
        // then receives null.
        val result = if (permission != null && response != null && tasks != null) android.support.v4.media.session.b_2.e(tasks) else null
        (target as TaskListCallback).invoke(result)
    }

    fun removeNode(node: DelegatingNode): Boolean {
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        return (target as ResultCallable).remove(node)
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val delegate = target as CompatDelegate
        val callback = delegate.window.callback
        callback?.onMenuOpened(108, menu)
        // Always reports the submenu as handled, whether or not the window has a callback.
        return true
    }

    override fun toString(): String {
        return when (tag) {
            0 -> (target as ResultCallable).toString()
            // Tag 12 comes from the String constructor, so NodeHolder("measure") prints
            // Phase('measure').
            12 -> "Phase('${target as String}')"
            else -> super.toString()
        }
    }

    override fun zza(): Any? {
        val context = ((target as TypedWrapper).value as ContextHolder).context
        return ContextProvider(context)
    }

    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // Stays null when the file is missing or opening fails; it is still passed to
        // closeQuietly.
        var fis: FileInputStream? = null
        try {
            val cachedSettings = target as File
            if (!cachedSettings.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(cachedSettings)
            val settingsJson = StreamUtils.readToString(fis)
            return JSONObject(settingsJson)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            StreamUtils.closeQuietly(fis, "Error while closing settings cache file.")
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        val blurRequest = target as BlurRequest
        val list = blurRequest.pending
        val cancelled = blurRequest.cancelled
        // Cancellation is checked before scaling, so a cancelled request does no work.
        if (cancelled.get()) { BitmapUtils.recycle(bitmap); return }
        val factor = blurRequest.downscaleFactor
        // A factor above 1 shrinks both sides with truncation: 1001x600 at 2.0 gives 500x300. If
        // scaling throws or returns null, the original bitmap is used.
        val scaled = if (factor > 1.0) {
            try { Bitmap.createScaledBitmap(bitmap, (bitmap.width / factor).toInt(), (bitmap.height / factor).toInt(), true) } catch (e: Throwable) { null } ?: bitmap
        } else bitmap
        // The original is recycled only when a separate scaled copy exists.
        if (scaled != bitmap) BitmapUtils.recycle(bitmap)
        if (cancelled.get()) { BitmapUtils.recycle(bitmap); return }
        val configs = blurRequest.configs
        // Every config gets its own task, and all tasks share the one scaled bitmap.
        val entries = ArrayList<BlurTask>(configs.size)
        for (config in configs) {
            entries.add(BlurTask(config as BlurConfig, scaled, TaskCallback(blurRequest, 9)))
        }
        // All tasks enter pending before any is submitted, so an early rejection cannot empty the
        // list while other tasks are still to come.
        list.addAll(entries)
        for (entry in entries) {
            // A task the dispatcher refuses leaves pending. If that empties the list and the
            // request is not cancelled, completion fires with the current result.
            if (!blurRequest.dispatcher.submit(entry)) {
                list.remove(entry)
                if (list.isEmpty() && !cancelled.get()) blurRequest.onComplete.invoke(blurRequest.result)
            }
        }
    }

    override fun onBitmapFailed() {
        val blurRequest = target as BlurRequest
        // A failed load completes the request with its current result unless it was cancelled.
        if (blurRequest.cancelled.get()) return
        blurRequest.onComplete.invoke(blurRequest.result)
    }

    override fun onAdsExhausted() {
        AdmobAppOpenAdProvider.logger.debug("==> onAdsExhausted")
    }

    companion object {
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            // Throws with the iterator at the first element for any non-empty list; an empty list
            // returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) throw Iterables.unexpectedElement(iterator)
        }
    }
}

/**
 * Picks the starting target for the Int constructor by tag. Tag 16 leaves it null, and tag 17
 * picks the tracker class by SDK level, with 28 or above using EventTracker.
 */
private fun initialTarget(tag: Int): Any? {
    return when (tag) {
        0 -> ResultCallable(NodeOffsetUtils.comparator)
        3 -> HashMap<Any, Any>()
        11 -> Region()
        16 -> null
        17 -> if (Build.VERSION.SDK_INT >= 28) EventTracker(26) else EventTrackerCompat(26)
        else -> ResultCallable(NodeOffsetUtils.comparator)
    }
}
