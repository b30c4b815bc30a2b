/*
 * BridgeWrapper holds one untyped delegate, picked by the constructor that was called, and each
 * method casts that delegate to the type it needs: a player controller, an ad controller, a
 * dialog, a media view, a list of header strings, a joiner, a context or a provider. Player, ad
 * view, loader, input and visibility callbacks are either forwarded to the delegate or turned into
 * tasks posted to the main thread or run on a background executor. Ad callbacks check the
 * controller's state tracker first, and the clicked, expired and finished flags are flipped with
 * compareAndSet so their tracking happens once. The header methods treat the delegate as a flat
 * list of alternating names and values. A method works only when the delegate has the type it
 * casts to, so callers must pair methods with the matching constructor, or a ClassCastException
 * follows.
 */
package app.bridge

import action.InputAction
import adcontrol.AdCallbackTask
import adcontrol.AdController
import adcontrol.AdErrorTask
import adcontrol.AdPayloadTask
import adevent.ActionEvent
import adissue.AdIssue
import admodel.AdError
import app.media2.BrokenCreativeEvent
import admodel.PrivacySheetParams
import adstate.AdStateEvent
import adstate.AdStateTracker
import adview.AdView
import adview.AdViewListener
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.r_2
import appmodule.AppModule
import background.Background
import client.ClientFactory
import com.ironsource.ih_2
import com.telrazo.activities.DramaPlayActivity
import com.telrazo.view.VideoThumbnailView
import config.ConfigFactory
import coroutines.Launcher
import coroutines.Scopes
import crashassembler.CrashAssembler
import crashassembly.CrashAssembly
import crashbody.CrashBody
import crashcore.CrashRegistry
import crashcore.CybeVan
import crashfs.CrashDirs
import crashreport.CatchReporter
import crashtype.CrashType
import crashutil.CrashFiles
import crashutil.CrashUtils
import crypto.CipherFactory
import crypto.CipherProvider
import debuglog.DebugLog
import di.Provider
import dispatch.MainDispatchers
import download.DownloadTask
import app.model.DramaItem
import events.EventSink
import http.Headers
import httputil.HeaderChecks
import inject.Factory
import io.bidmachine.AdObjectImpl
import keyboard.KeyboardControllerApi30
import loader.LoadError
import loader.LoadListener
import loader.LoadResult
import logging.AdLog
import media.VideoLoadListener
import mediaview.MediaView
import modules.ModuleProvider
import mraid.ScreenMetrics
import nativead.NativeMediaData
import nativead.NativeMediaDataImpl
import playback.PlaybackSession
import playerapi.PlayerListener
import playerui.PlayerController
import provision.SingletonProvider
import provision.SingletonProviders
import recommend.GuessYouLikeDialog
import repository.RepositoryFactory
import service.ServiceFactory
import strings.Joiner
import app.ads4.AdsListener
import tasks.ListenerTask
import player.ThumbnailCallback
import click.ClickData
import util.InputData
import util.InputObserver
import ui.MainThread
import visibility.VisibilityListener
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.NoSuchPaddingException

/** Wraps a single delegate object and forwards callbacks and helper calls to it. */
open class BridgeWrapper : VideoLoadListener, EventSink, AdViewListener<AdView>, CipherProvider,
    VisibilityListener, PlayerListener, InputObserver<InputData>, ThumbnailCallback, LoadListener,
    AdsListener, Factory {

    /** The object this wrapper works on; its type depends on the constructor used. */
    @JvmField
    var delegate: Any? = null

    /**
     * Every other constructor builds its delegate first and then ends up here.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor() : this(null)

    /**
     * The kind number only selects a delegate through createDelegate, and any kind it does not
     * list gets the default adapter.
     */
    constructor(kind: Int) : this(createDelegate(kind))

    /**
     * The delegate type depends on the platform level, so callers must not rely on one concrete
     * class.
     */
    constructor(view: View) : this(createViewDelegate(view))

    /**
     * The delegate becomes the service provider at the end of the provider chain, not the module
     * itself.
     */
    constructor(module: AppModule) : this(createFromEnvironment(module))

    companion object {
        // Volatile, so a value written on one thread is seen by readers on other threads without
        // locking.
        @Volatile
        @JvmField
        var instance: BridgeWrapper? = null

        // Produces "left,top,width,height"; for example, Rect(10, 20, 110, 70) gives
        // "10,20,100,50", because the width is 110 - 10 and the height is 70 - 20.
        @JvmStatic
        fun rectToString(rect: Rect): String {
            return (rect.left.toString()
                    + ',' + rect.top
                    + ',' + rect.width()
                    + ',' + rect.height())
        }

        // The leading empty string makes the expression a String concatenation; for example,
        // Rect(10, 20, 110, 70) gives "100,50".
        @JvmStatic
        fun sizeToString(rect: Rect): String {
            return "" + rect.width() + ',' + rect.height()
        }

        /**
         * Wraps a new `CollectionInfo` with the given row and column counts,
         * selection mode and hierarchy flag.
         */
        @JvmStatic
        fun createCollectionInfo(
            rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean
        ): BridgeWrapper =
            BridgeWrapper(
                AccessibilityNodeInfo.CollectionInfo
                    .obtain(rowCount, columnCount, hierarchical, selectionMode)
            )

        // Kind 1 gives an empty ArrayList with room for 20 entries, which is ten name/value pairs
        // for the header methods; kind 14 gives a CopyOnWriteArrayList.
        private fun createDelegate(i: Int): Any? {
            return when (i) {
                1 -> ArrayList<Any>(20)
                4 -> {
                    // The preferences file is opened by a fixed name in MODE_PRIVATE, so only this
                    // app can read it.
                    val sharedPreferences: SharedPreferences =
                        com.facebook.o.a().getSharedPreferences(
                            "com.facebook.AccessTokenManager.SharedPreferences",
                            Context.MODE_PRIVATE
                        )
                    sharedPreferences
                }

                14 -> CopyOnWriteArrayList<Any>()
                else -> BridgeAdapter.createDefault()
            }
        }

        private fun createViewDelegate(view: View): Any {
            // From API level 30 a keyboard controller is used, and its view field is set again
            // after construction; older levels fall back to the adapter.
            return if (Build.VERSION.SDK_INT >= 30) {
                KeyboardControllerApi30(view).also { it.view = view }
            } else {
                BridgeAdapter(view)
            }
        }

        /** Builds the memoized provider graph for the given module. */
        private fun createFromEnvironment(module: AppModule): Any {
            val moduleProvider = ModuleProvider(module, 10)
            // Each factory is wrapped before it is passed on, so every later factory shares one
            // memoized instance. The order matters, because each line uses providers built on
            // earlier lines.
            val adapterProvider: SingletonProvider = SingletonProviders.of(BridgeAdapter(moduleProvider))
            val clientProvider: SingletonProvider =
                SingletonProviders.of(ClientFactory(moduleProvider, adapterProvider))
            val configProvider: SingletonProvider = SingletonProviders.of(ConfigFactory(moduleProvider, 10))
            val repositoryProvider: SingletonProvider =
                SingletonProviders.of(RepositoryFactory(clientProvider, configProvider, moduleProvider))
            val serviceProvider: SingletonProvider = SingletonProviders.of(ServiceFactory(repositoryProvider))

            // Only the outermost provider is kept; the others stay reachable through the factories
            // that captured them.
            return serviceProvider
        }
    }

    /**
     * If no listener is set, the event is dropped; the other player callbacks below follow the
     * same pattern.
     */
    override fun onVideoSizeChanged(session: PlaybackSession, width: Int, height: Int) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onVideoSizeChanged(session, width, height)
        }
    }

    /**
     * Once the tracker reports the ad destroyed, broken-creative reports are ignored; otherwise
     * the report is handed to the main thread.
     */
    override fun onBrokenCreative(adView: AdView, brokenCreativeEvent: BrokenCreativeEvent) {
        val controller: AdController = (delegate as AdController)
        val destroyed: AtomicBoolean = (controller.tracker.destroyed as AtomicBoolean)
        if (destroyed.get()) {
            return
        }
        MainThread.post(
            AdPayloadTask(2, controller, brokenCreativeEvent)
        )
    }

    /**
     * Only logs, and notifies nothing else.
     */
    override fun onAdsExhausted() {
        AdLog.logger.debug("==> onAdsExhausted")
    }

    override fun onInfo(session: PlaybackSession, what: Int) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onInfo(session, what)
        }
    }

    /**
     * When canPlay is false the click does nothing; otherwise the drama on the pager's current
     * page is opened with a fixed source tag, and only then is the dialog dismissed.
     */
    override fun onPlayClicked() {
        val dialog = delegate as GuessYouLikeDialog
        if (!dialog.canPlay) {
            return
        }
        DramaPlayActivity.start(
            dialog.requireContext(),
            dialog.adapter.getDrama(dialog.viewPager.currentItem),
            "guess_you_like"
        )
        dialog.dismiss()
    }

    /**
     * Synchronized on this wrapper, so two launch crashes reported at once cannot clean and fill
     * the same directory together. The delegate must be a Context so that the crash root directory
     * can be found.
     */
    fun handleLaunchCrash(
        startTime: Long,
        thread: Thread,
        throwable: Throwable,
        dirName: String,
        message: String,
        flag: Boolean
    ) {
        synchronized(this) {
            val file = File(CrashDirs.getRootDir(delegate as Context), dirName)
            val registry = CrashRegistry.getInstance()
            val name = file.name
            // The directory name is put into the registry's pending map before the directory is
            // created and emptied.
            registry.pendingFiles.put(name, Any())
            file.mkdirs()
            // Emptying the directory leaves only the files written for this crash.
            CrashFiles.cleanDirectory(file)
            val outOfMemory = CrashUtils.isOutOfMemory(throwable)
            val assembly = CrashAssembly.getInstance()
            val crashType = CrashType.LAUNCH
            // The task carries every detail of the crash to the assembler, including this wrapper
            // as its owner.
            val task = CybeVan(1)
            task.owner = this
            task.throwable = throwable
            task.outOfMemory = outOfMemory
            task.startTime = startTime
            task.message = message
            task.flag = flag
            task.thread = thread
            task.dirName = dirName
            task.dir = file
            // If no assembler is registered for launch crashes, the body stays null.
            val assembler: CrashAssembler? = assembly.getAssembler(crashType)
            var body: CrashBody? = null
            if (assembler != null) {
                body = assembler.assemble(null, task, true)
            }
            // The cost covers everything from the given start time to after assembly; for example,
            // a cost of 1999 ms is stored as "1999" through putFilter and as "1" under the plain
            // key, because integer division drops the remainder.
            val cost = System.currentTimeMillis() - startTime
            try {
                // A missing assembler leaves body null; the resulting error is reported below.
                body!!.put("crash_type", "normal")
                body.putFilter("crash_cost", cost.toString())
                body.put("crash_cost", (cost / 1000L).toString())
            } catch (e: Throwable) {
                // Any failure while filling the body, including the null body, is reported here
                // and does not leave the method.
                CatchReporter.report(e, "NPTH_CATCH")
            }
        }
    }

    /**
     * Screen and max sizes are sent as "width,height", while the current and default positions are
     * sent as full rects.
     */
    fun updateScreenMetrics(screenMetrics: ScreenMetrics) {
        val str: String =
            sizeToString(screenMetrics.screenRect as Rect)
        val str2: String =
            sizeToString(screenMetrics.maxSizeRect as Rect)
        val currentRect: Rect = (screenMetrics.currentRect as Rect)
        // The size-change event reuses the current rect's size; a current rect of (0, 0, 320, 480)
        // sends setCurrentPosition(0,0,320,480) and notifySizeChangeEvent(320,480).
        evaluateJavaScript(
            "\n" +
                    "                mraidbridge.setScreenSize(" + str + ");\n" +
                    "                mraidbridge.setMaxSize(" + str2 + ");\n" +
                    "                mraidbridge.setCurrentPosition(" + rectToString(currentRect) + ");\n" +
                    "                mraidbridge.setDefaultPosition(" + rectToString(screenMetrics.defaultRect as Rect) + ");\n" +
                    "                mraidbridge.notifySizeChangeEvent(" + sizeToString(currentRect) + ");\n" +
                    "            "
        )
    }

    override fun onBindThumbnail(
        view: VideoThumbnailView,
        drama: DramaItem,
        index: Int,
        position: Int
    ) {
        val dialog: GuessYouLikeDialog = delegate as GuessYouLikeDialog
        // The last argument marks the thumbnail as the selected one only when its position equals
        // the pager's current page.
        view.setData(
            dialog, drama, index, position, position == dialog.viewPager.currentItem
        )
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation: String): Any {
        return (delegate as CipherFactory).create(transformation, null)
    }

    /**
     * The name is checked before the value; if either check fails, nothing is appended.
     */
    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        HeaderChecks.appendLenient(this, name, value)
    }

    override fun onError(session: PlaybackSession, code: Int) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onError(session, code)
        }
    }

    override fun onBufferingChanged(session: PlaybackSession, buffering: Boolean) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onBufferingChanged(session, buffering)
        }
    }

    fun addLine(line: String) {
        // The search starts at index 1, so a leading colon belongs to the name; for example,
        // ":status:200" gives name ":status" and value "200", and "Host: x" gives name "Host" and
        // value " x", keeping the space.
        val pos: Int = line.indexOf(':', 1)
        if (pos != -1) {
            val key: String = line.substring(0, pos)
            val value: String = line.substring(pos + 1)
            addLenient(key, value)
        } else if (line[0] == ':') {
            // A line that starts with a colon gets an empty name.
            val value: String = line.substring(1)
            addLenient("", value)
        } else {
            // A line with no colon becomes a header with an empty name and the whole line as its
            // value.
            addLenient("", line)
        }
    }

    /**
     * Skips the name and value checks done by add and set, so any text from addLine is accepted.
     */
    fun addLenient(name: String, value: String) {
        HeaderChecks.appendLenient(this, name, value)
    }

    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // The delegate is used only for its separator, which is written between entries and never
        // before the first one.
        val delegate2 = delegate as Joiner
        // An empty iterator appends nothing; for example, entries a=1 and b=2 with separator "&"
        // append "a=1&b=2".
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(Joiner.toText(entry.key))
            builder.append("=")
            builder.append(Joiner.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(delegate2.separator)
                val nextEntry = iterator.next() as Map.Entry<*, *>
                builder.append(Joiner.toText(nextEntry.key))
                builder.append("=")
                builder.append(Joiner.toText(nextEntry.value))
            }
        }
    }

    /** Runs the script on the main dispatcher. */
    fun evaluateJavaScript(s: String) {
        Launcher.launch(
            Scopes.create(MainDispatchers.main), null, null, r_2(this, s, null, 12), 3
        )
    }

    /** Tells the page's bridge that the native side has handled the given command. */
    fun handleCommand(command: String) {
        // JSONObject.quote escapes the command and wraps it in double quotes, so it reaches the
        // script as a string literal; for example, close becomes "close".
        evaluateJavaScript("mraidbridge.nativeCallComplete(" + org.json.JSONObject.quote(command) + ");")
    }

    fun build(): Headers {
        // The list is copied into a new array, so later edits to the list do not change the array
        // handed to Headers.
        return Headers((delegate as ArrayList<String>).toTypedArray())
    }

    /**
     * Returns the value of the header named `name`, assuming that names and values are
     * adjacent indices in `namesAndValues`. If multiple headers are present only the last
     * is returned.
     */
    fun findValue(name: String): String? {
        val namesAndValues = delegate as ArrayList<String>
        // Starting at size - 2 and stepping by 2 compares only name slots, and going backwards
        // returns the last match; for example, ["A", "1", "a", "2"] with "A" returns "2".
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /** Removes every header named `name` together with its value. */
    fun removeAll(name: String) {
        val namesAndValues: ArrayList<String> = delegate as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                // After the name is removed, its value shifts to index i, so removing at i twice
                // drops the whole pair.
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Going back 2 here cancels the step of 2 below, so the pair that moved into index
                // i is checked too; for example, ["a", "1", "a", "2"] with "a" ends up empty.
                i -= 2
            }
            i += 2
        }
    }

    /** Checks `name` and `value`, removes all headers named `name`, then adds the header. */
    fun set(name: String, value: String) {
        // The checks run before removeAll, so bad input leaves the existing headers unchanged.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        removeAll(name)
        HeaderChecks.appendLenient(this, name, value)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        (delegate as AdObjectImpl).unifiedAd.e(visible)
    }

    /**
     * State changes are ignored.
     */
    override fun onStateChanged(state: Int) {
    }

    /**
     * The data's separator is passed as the issue payload, together with a fixed code.
     */
    override fun onViewabilityEvent(event: ActionEvent, data: Joiner) {
        (delegate as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(
            event,
            AdIssue(108, data.separator)
        )
    }

    override fun onAdShown(adView: AdView) {
        val controller = delegate as AdController
        // The shown callback is posted only when markShown returns true.
        if (!(controller.tracker.markShown())) {
            return
        }
        MainThread.post(
            AdCallbackTask(controller, 1)
        )
    }

    override fun onAdPaused(adView: AdView) {
        val controller = delegate as AdController
        // The paused callback is posted only when updateActive(false) returns true; onAdResumed
        // follows the same rule with true.
        if (!(controller.tracker.updateActive(false))) {
            return
        }
        MainThread.post(
            AdCallbackTask(controller, 0)
        )
    }

    override fun onAdResumed(adView: AdView) {
        val controller = delegate as AdController
        if (!(controller.tracker.updateActive(true))) {
            return
        }
        MainThread.post(
            AdCallbackTask(controller, 3)
        )
    }

    override fun get(): Any {
        // The delegate provider must supply a Context.
        val packageName: String? = ((delegate as Provider).get() as Context).packageName
        if (packageName == null) {
            // A null package name fails at once with this message, so callers never receive null.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Load errors are posted without checking the tracker, unlike show failures below.
     */
    override fun onAdError(adView: AdView, error: AdError) {
        val controller = delegate as AdController
        MainThread.post(
            AdErrorTask(controller, error, 0)
        )
    }

    override fun onEvent(i: Int, str: String, str2: String) {
        val sinks = delegate as Array<EventSink>
        // Each sink gets the event in array order, and an empty array does nothing.
        for (sink in sinks) {
            sink.onEvent(i, str, str2)
        }
    }

    override fun onAdClicked(adView: AdView, clickData: ClickData) {
        val controller = delegate as AdController
        val tracker: AdStateTracker = controller.tracker
        // Only the first click records the Clicked state, but a payload task is posted for every
        // click.
        if ((tracker.clicked as AtomicBoolean).compareAndSet(false, true)) {
            tracker.track(AdStateEvent.Clicked)
        }
        MainThread.post(
            AdPayloadTask(1, controller, clickData)
        )
    }

    /**
     * Same callback as onViewabilityEvent, but with no issue attached.
     */
    override fun onViewabilityChanged(event: ActionEvent) {
        (delegate as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(event, null)
    }

    override fun onVideoLoaded(task: DownloadTask, videoFileUri: Uri) {
        DebugLog.log("MediaView video is loaded")
        val mediaView: MediaView = delegate as MediaView
        val nativeMediaData: NativeMediaData? = mediaView.nativeMediaData
        // The URI is stored only when media data exists, and that data must be a
        // NativeMediaDataImpl; showVideo runs in both cases.
        if (nativeMediaData != null) {
            (nativeMediaData as NativeMediaDataImpl).videoUri = videoFileUri
        }
        mediaView.showVideo()
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onLoaded(result: LoadResult) {
        // The result is handed to a background task with this wrapper; onLoadFailed passes only
        // the message and does not forward the error object.
        Background.execute(
            ListenerTask(12, this, result)
        )
    }

    override fun onLoadFailed(message: String, error: LoadError) {
        Background.execute(
            ListenerTask(13, this, message)
        )
    }

    override fun onAdExpired(adView: AdView) {
        val controller = delegate as AdController
        val tracker: AdStateTracker = controller.tracker
        // The tracking and the callback happen only on the first expiry; later calls find the flag
        // already set and return early.
        val compareAndSet: Boolean = (tracker.expired as AtomicBoolean).compareAndSet(false, true)
        if (compareAndSet) {
            tracker.track(AdStateEvent.Expired)
        }
        if (!compareAndSet) {
            return
        }
        MainThread.post(
            AdCallbackTask(controller, 5)
        )
    }

    override fun onAdLoaded(adView: AdView) {
    }

    override fun onPrepared(session: PlaybackSession) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onPrepared(session)
        }
    }

    override fun onProgressChanged(position: Int, progress: Float) {
    }

    /**
     * After destruction, action events are dropped.
     */
    override fun onAdAction(adView: AdView, actionEvent: ActionEvent, data: Joiner) {
        val controller = delegate as AdController
        if ((controller.tracker.destroyed as AtomicBoolean).get()) {
            return
        }
        MainThread.post(
            ih_2(controller, actionEvent, data, 26)
        )
    }

    override fun onPrivacySheetRequested(adView: AdView, privacySheetParams: PrivacySheetParams) {
        val controller = delegate as AdController
        // Posted without checking whether the ad was destroyed.
        MainThread.post(
            AdPayloadTask(0, controller, privacySheetParams)
        )
    }

    /**
     * The input data is not used; only the delegate's action runs.
     */
    override fun onInput(input: InputData) {
        (delegate as InputAction).perform()
    }

    /**
     * The session is ended first, then a pause callback is posted if updateActive(false) returns
     * true, and the finished callback is posted only for the first finish.
     */
    override fun onAdFinished(adView: AdView) {
        val controller = delegate as AdController
        controller.session.end()
        val tracker: AdStateTracker = controller.tracker
        if (tracker.updateActive(false)) {
            MainThread.post(
                AdCallbackTask(controller, 0)
            )
        }
        val compareAndSet: Boolean = (tracker.finished as AtomicBoolean).compareAndSet(false, true)
        if (compareAndSet) {
            tracker.track(AdStateEvent.Finished)
        }
        if (!compareAndSet) {
            return
        }
        MainThread.post(
            AdCallbackTask(controller, 2)
        )
    }

    override fun onVideoLoadFailed(task: DownloadTask) {
        DebugLog.log("MediaView video is not loaded")
        val mediaView: MediaView = delegate as MediaView
        // The media view gets a fixed state and its loading flag is cleared, and no video is
        // shown.
        mediaView.setState(1)
        mediaView.videoLoading = false
    }

    override fun onAdShowFailed(adView: AdView, error: AdError) {
        val controller = delegate as AdController
        // The error task is posted only when markFailed(false) returns true.
        if (!(controller.tracker.markFailed(false))) {
            return
        }
        MainThread.post(
            AdErrorTask(controller, error, 1)
        )
    }

    override fun onStarted(session: PlaybackSession) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onStarted(session)
        }
    }

    override fun onCompleted(session: PlaybackSession) {
        val listener = (delegate as PlayerController).listener
        if (listener != null) {
            listener.onCompleted(session)
        }
    }

    /**
     * Reset needs no work here.
     */
    override fun onReset() {
        // Do nothing
    }
}
