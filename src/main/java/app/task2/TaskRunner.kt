/*
 * Dispatches a deferred piece of work chosen by an integer code. run() switches on type, casts the
 * three stored arguments to the types that branch expects, then either forwards them to a static
 * method or carries out the step inline. The branches cover purchase acknowledgement and consume
 * follow-up, a bounded wait for billing results, WebView start-up, deeplink loading, purchase
 * verification, work scheduling and completion, mediation SDK initialization and full-screen ad
 * callbacks. Whoever creates an instance must pair the code with arguments of the matching types
 * and order; a mismatch fails only when run() executes. Branch 12 creates a type 11 TaskRunner
 * itself, so those two branches are the start and completion halves of one work run.
 */
package app.task2

import purchase.PreloadCallback
import app.render.PurchaseRequest

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageView

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import app.core.LogFormatter
import util.LookupTask
import app.core.Strings

import com.velvotra.director.activity.AdsDebugActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.util.BiConsumer
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.C3
import com.inmobi.media.Ca
import com.inmobi.media.Kj
import com.inmobi.media.Mo
import com.inmobi.media.Nj
import com.inmobi.media.Uk
import com.inmobi.media.fl_2
import com.inmobi.media.g1_2
import com.inmobi.media.l1_2
import com.inmobi.media.pi_2
import com.inmobi.media.qa_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.welvelix.license.ui.activity.LicenseDebugActivity
import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.downloader.h_2
import com.vungle.ads.internal.downloader.k_2
import com.vungle.ads.internal.load.i_2
import com.vungle.ads.internal.model.i3_2
import com.vungle.ads.internal.network.o

import io.bidmachine.j_2

import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.Duration

import app.license.MultiplexCallback

import net.pubnative.lite.sdk.UserAgentProvider

import app.frc.values.ConfigPayload
import callback.ItemSelectCallback

import app.tasks.BillingManager
import billing.CallbackRunnable
import app.tasks.ResultCallback
import app.tasks.ResultNotifierTask

import startup.CallbackAdapter
import startup.StartUpCallback

import org.json.JSONObject

import store.DeeplinkCallback
import purchase.DeeplinkManager
import store.PurchaseCallback
import purchase.PurchaseController

import webview.WebViewFeatures
import webview.WebViewGlue

import coroutines.CoroutineBuilders

import runtime.FutureBuilders
import runtime.WorkLogger

import adsapi.AdFailure
import adsapi.ChildDirectedTag
import adsapi.ContentRating
import adsapi.FullScreenAd
import adsapi.PrivacyMode
import adsapi.RequestSettings
import adsapi.ResponseDetails
import adsapi.UnderAgeTag

import work.CompletionListener
import work.WorkProcessor
import work.WorkRunner
import work.WorkToken
import work.WorkerLaunchBlock

import admob.AdSources
import ads.admob.AdmobAdapter
import admob.AppOpenLoader
import admob.InitListener
import admob.InterstitialLoader
import admob.Networks
import admob.RewardedInterstitialLoader
import admob.RewardedLoader

import ads.AdEventDispatcher
import ads.AdEventListener
import ads.AdsCore
import ads.RewardedShowCallback
import ads.WorkStarter

import ads.director.RewardedInterstitialAdController

import workspec.WorkDefinition

import futures.WorkFuture

import core.UiThread
import handlers.CallbackHolder
import holders.TaskCallback
import webinit.WebViewSetup
import runners.DeferredRunnable
import adsinit.AdapterSettings
import adsinit.InitSettings
import adssdk.AdsSdk
import perf.PerfMonitor
import preload.InterstitialPreloads
import preload.RewardedPreloads
import logging.LogUtils
import showcallbacks.InterstitialShowCallback
import appopen.AppOpenShowCallback
import interstitial.InterstitialUnit
import rewardedads.RewardedUnit
import rewardedinterstitial.RewardedInterstitialUnit
import appopenads.AppOpenUnit
import adinfo.AdInfo
import workextras.WorkExtras
import workids.WorkIds
import errors.ApiException

/**
 * Runs one of several deferred tasks, selected by [type], on the stored arguments.
 */
class TaskRunner : Runnable {

    /**
     * Selects the branch in run(). Codes 0 through 28 each have their own branch; every other
     * value, including negatives, falls to the final else.
     */
    @JvmField
    val type: Int
    /**
     * The arguments are kept untyped and each branch decides what they mean. A null passed where a
     * branch uses a non-null cast throws at run time; only the nullable casts (as X?) accept null.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    // The fourth argument is accepted but not stored.
    constructor(type: Int, second: String?, first: Any?, ignored: Any?, third: Any?) {
        // In this form the type comes first and the String lands in second, so its parameters map
        // to (type, second, first, -, third) rather than to the field order.
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Executes on whatever thread runs this Runnable. Several branches hand results back through
     * UiThread, a main-looper Handler or a stored handler, but branches 4, 15, 17 and 20 call
     * their callbacks directly on the current thread.
     */
    override fun run() {
        when (type) {
            // Like the other one-line branches, this only casts and forwards to a static method.
            // Its effect is entirely whatever that method does.
            0 -> h_2.a(first as k_2, second as h_2, third as d_2)
            1 -> UserAgentProvider.a(first as UserAgentProvider, second as Context, third as SharedPreferences)
            // The generic type arguments of this cast are unchecked at run time, so a wrong
            // consumer type only surfaces inside accept. The values themselves must be a non-null
            // String and a non-null ConfigPayload, even though accept takes nullables.
            2 -> (first as BiConsumer<String?, ConfigPayload?>).accept(second as String, third as ConfigPayload)
            3 -> {
                val billingManager = first as BillingManager
                val purchaseToken = second as String
                val callback = third as MultiplexCallback?
                val listener = j_2(18, purchaseToken, callback)
                // The acknowledgement request carries only the purchase token. acknowledgePurchase
                // returns immediately, and the result arrives through the listener.
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
                    .build()
                billingManager.billingClient.acknowledgePurchase(params, listener)
            }
            4 -> {
                val consumeCallback = first as ItemSelectCallback
                val purchase = second as Purchase
                // Response code 0 is the billing library's OK code. Any other code counts as
                // failure, but that only changes the log line: verification below runs either way.
                val success = (third as BillingResult).responseCode == 0
                val holder = consumeCallback.target as CallbackHolder
                BillingManager.logger.info("onConsumeFinished result: " + success)
                val purchaseToken = purchase.purchaseToken
                // Only the first product id is used. An empty products list would throw
                // IndexOutOfBoundsException before any request is built.
                val productId = purchase.products[0]
                val orderId = purchase.orderId
                // The holder's owner must be a LicenseDebugActivity; any other owner throws
                // ClassCastException here.
                val activity: Context = holder.owner as LicenseDebugActivity
                // The request is built with constructor code 5 and requestType 2, and it is filled
                // from the purchase's token, order id and product id.
                val request = PurchaseRequest(5)
                request.packageName = activity.packageName
                request.requestType = 2
                request.purchaseToken = purchaseToken
                request.orderId = orderId
                request.productId = productId
                // The TaskCallback with code 24 keeps the activity and the product id, so whatever
                // handles the verification result has both available.
                PurchaseController.getInstance().verifyAsync(request, TaskCallback(activity, productId, false, 24))
            }
            5 -> {
                val billingManager = first as BillingManager
                // The executing thread blocks on this latch for up to 15 seconds. result[0] is
                // read only after the wait ends, so the array must be written before the latch is
                // counted down.
                val latch = second as CountDownLatch
                val result = third as IntArray
                val listeners = billingManager.pendingCallbacks
                try {
                    // Waits at most 15 seconds. On timeout every listener is told error 3. On
                    // completion with result[0] == 0 it is told success; otherwise the result array
                    // is passed on.
                    val completed = latch.await(15L, TimeUnit.SECONDS)
                    // In the code each listener gets one of three outcomes. After completion with
                    // result[0] == 0 it gets a ResultNotifierTask with 0. After completion with
                    // any other code, for example result = [5], it gets a CallbackRunnable of type
                    // 4 with the whole array. After a timeout it gets a ResultNotifierTask with 1.
                    for (listener in listeners as CopyOnWriteArrayList<ResultCallback>) {
                        if (completed) {
                            if (result[0] == 0) {
                                UiThread.post(ResultNotifierTask(listener, 0))
                                continue
                            }
                            UiThread.post(CallbackRunnable(4, listener, result))
                            continue
                        }
                        UiThread.post(ResultNotifierTask(listener, 1))
                    }
                    // The CopyOnWriteArrayList iterator takes a snapshot when the loop starts,
                    // after the wait. Listeners added during the wait are therefore notified,
                    // while one added between that snapshot and this clear is removed without
                    // being notified.
                    listeners.clear()
                } catch (e: InterruptedException) {
                    // On interrupt nothing is posted and the list is left uncleared, so pending
                    // listeners get no callback from this run.
                    BillingManager.logger.error(null, e)
                }
            }
            6 -> {
                val config = first as WebViewStartUpConfig
                val callback = second as StartUpCallback
                val context = third as Context
                // Setup is prepared before any feature check, so all three start-up paths below
                // begin from the same state.
                WebViewSetup.prepare()
                // There are three tiers. Direct start-up is tried first, then start-up through an
                // adapter that wraps the callback in ItemSelectCallback code 4, and otherwise a
                // manual fallback.
                if (WebViewFeatures.STARTUP_DIRECT.isSupported()) {
                    WebViewGlue.provider.startUp(config, callback)
                } else if (WebViewFeatures.STARTUP_ADAPTED.isSupported()) {
                    val provider = WebViewGlue.provider
                    provider.startUpWithAdapter(config, ItemSelectCallback(callback, 4))
                } else {
                    // In the fallback, requesting the default user agent makes the WebView
                    // provider load on this thread when the config asks for UI-thread start-up
                    // tasks. The returned string is discarded.
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    val mainLooper = Looper.getMainLooper()
                    // The callback is completed asynchronously on the main looper through
                    // DeferredRunnable code 26, even when this branch is already running on the
                    // main thread.
                    Handler(mainLooper).post(DeferredRunnable(callback, 26))
                }
            }
            7 -> {
                val config = first as WebViewStartUpConfig
                val callback = second as WebViewCompat.WebViewStartUpCallback
                val context = third as Context
                WebViewSetup.prepare()
                // Unlike branch 6, there is no direct tier. The public callback is either adapted
                // with CallbackAdapter code 0, or the fallback posts DeferredRunnable code 25.
                if (WebViewFeatures.STARTUP_ADAPTED.isSupported()) {
                    WebViewGlue.provider.startUpWithAdapter(config, CallbackAdapter(callback, 0))
                } else {
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper).post(DeferredRunnable(callback, 25))
                }
            }
            8 -> {
                val deeplinkManager = first as DeeplinkManager
                val context = second as Context
                val callback = third as DeeplinkCallback
                // TaskCallback code 21 serves as a pair: first gets the default deeplink data and
                // second gets the manager's own load. Both are computed on the current thread.
                val result = TaskCallback(21, false)
                result.first = DeeplinkManager.loadDefault(context)
                result.second = deeplinkManager.load(context)
                // Delivery goes through the manager's handler, so the callback runs on that
                // handler's thread rather than the one that did the loading.
                deeplinkManager.handler.post(CallbackRunnable(9, callback, result))
            }
            9 -> {
                val purchaseController = first as PurchaseController
                val request = second as PurchaseRequest
                val callback = third as PurchaseCallback
                try {
                    // verifyPurchase is called synchronously on the executing thread. A success
                    // posts CallbackRunnable 10 with the response, and an ApiException posts
                    // CallbackRunnable 11 with the exception, both on the UI thread. Any other
                    // exception escapes run().
                    val response = purchaseController.purchaseApi.verifyPurchase(request)
                    UiThread.post(CallbackRunnable(10, callback, response))
                } catch (e: ApiException) {
                    PurchaseController.logger.error(null, e)
                    UiThread.post(CallbackRunnable(11, callback, e))
                }
            }
            10 -> i_2.a(first as com.vungle.ads.internal.load.j_2, second as i3_2, third as o)
            11 -> {
                val processor = first as WorkProcessor
                val future = second as WorkFuture
                val runner = third as WorkRunner
                // This defaults to true, so an interrupted or failed future still reports
                // reschedule = true to the listeners below.
                var reschedule = true
                try {
                    // Branch 12 registers this task as a listener on this same future, so by the
                    // time it runs the future has completed and get() returns without waiting.
                    reschedule = future.future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val id = WorkIds.fromSpec(runner.workSpec)
                    val workSpecId = id.workSpecId
                    // Removal compares identity. If a newer runner has already replaced this one
                    // under the same id, the newer runner stays registered.
                    if (processor.getRunner(workSpecId) === runner) {
                        processor.removeRunner(workSpecId)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Listeners are called while processor.lock is held, so a slow listener delays
                    // every other locked operation on the processor. The size is read once before
                    // the loop starts.
                    val listeners = processor.completionListeners
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        (listener as CompletionListener).onWorkDone(id, reschedule)
                    }
                }
            }
            12 -> {
                val starter = first as WorkStarter
                val token = second as WorkToken
                val extras = third as WorkExtras?
                val processor = starter.processor as WorkProcessor
                val id = token.id
                val workSpecId = id.workSpecId
                val tags = ArrayList<Any?>()
                // The WorkSpec is loaded inside a database transaction through LookupTask code 2,
                // which also receives the tags list that is later handed to the builder. A null
                // result means the id has no spec and is reported as not executed.
                val workSpec = processor.workDatabase.runInTransaction(LookupTask(processor, tags, workSpecId, 2)) as WorkDefinition?
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id)
                    processor.reportNotExecuted(id)
                } else {
                    synchronized(processor.lock) {
                        var enqueued = false
                        // Taking the same lock again is reentrant and does not block, because this
                        // thread already holds it.
                        synchronized(processor.lock) {
                            if (processor.getRunner(workSpecId) != null) {
                                enqueued = true
                            }
                        }
                        if (enqueued) {
                            val tokens = processor.workRuns.get(workSpecId) as MutableSet<Any?>
                            // When a runner already exists, the token joins the run only if its
                            // generation matches the first stored token's. For example, with
                            // stored generation 2, an incoming 2 is added and an incoming 3 is
                            // reported not executed. The set is never empty here because it is
                            // created with one token when the runner is registered.
                            if ((tokens.iterator().next() as WorkToken).id.generation == id.generation) {
                                tokens.add(token)
                                WorkLogger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing")
                            } else {
                                processor.reportNotExecuted(id)
                            }
                            // This returns from run() itself, skipping the processing log after
                            // the synchronized block.
                            return
                        }
                        // A mismatch means the token and the stored spec belong to different
                        // generations, so the request is reported not executed instead of starting
                        // a runner.
                        if (workSpec.generation != id.generation) {
                            processor.reportNotExecuted(id)
                            return
                        }
                        val context = processor.context
                        val configuration = processor.configuration
                        val taskExecutor = processor.taskExecutor
                        val workDatabase = processor.workDatabase
                        // The builder receives every processor dependency plus the spec and tags.
                        // When extras are given, they are set on its i field before the runner is
                        // built.
                        val builder = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2(context,
                            configuration, taskExecutor, processor, workDatabase, workSpec, tags)
                        if (extras != null) {
                            builder.i = extras
                        }
                        val newRunner = WorkRunner(builder)
                        // The runner is launched as a future on the task executor's dispatcher
                        // combined with a new job from CoroutineBuilders.
                        val newFuture = FutureBuilders.launchFuture(newRunner.taskExecutor.dispatcher.plus(CoroutineBuilders.newJob()), WorkerLaunchBlock(newRunner, null, 1))
                        // Completion is handled by this class with type 11, which holds the
                        // processor, the future and the runner. It runs on the main-thread
                        // executor once the future finishes.
                        val completion = TaskRunner(processor, newFuture, newRunner, 11)
                        val mainExecutor = processor.taskExecutor.mainThreadExecutor
                        newFuture.future.addListener(completion, mainExecutor)
                        // The runner and a fresh one-token set are registered while the lock is
                        // held. Branch 11 and the already-enqueued check above both read these two
                        // maps.
                        processor.runningWorkers.put(workSpecId, newRunner)
                        val tokens = HashSet<Any?>()
                        tokens.add(token)
                        processor.workRuns.put(workSpecId, tokens)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + ": processing " + id)
                }
            }
            13 -> {
                val mediation = first as AdmobAdapter
                val applicationId = second as String
                val callback = third as com.ss.mediakit.downloader.f_2
                // The returned instance is discarded; the trace is created through the static
                // newTrace.
                PerfMonitor.getInstance()
                val trace = PerfMonitor.newTrace("AdmobMediationInit")
                trace.start()
                // The start time comes from the monotonic elapsedRealtime clock. It is passed to
                // InitListener together with the started trace.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val bundle = Bundle()
                // The request settings leave child-directed treatment, under-age consent and
                // content rating unspecified and use the default privacy mode. Exactly one fixed
                // test device id is registered.
                val childDirectedTag = ChildDirectedTag.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                val underAgeTag = UnderAgeTag.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
                val contentRating = ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED
                val testDeviceIds = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB")
                val privacyMode = PrivacyMode.DEFAULT
                val requestSettings = RequestSettings(contentRating, testDeviceIds, privacyMode)
                var adapterSettings: AdapterSettings? = null
                val config = AdsCore.getInstance().config
                // Adapter settings are built only when the core config exists and has a non-empty
                // mediation key. Otherwise skipAdapterInit is set and null adapter settings go
                // into InitSettings.
                if (if (config == null) false else !TextUtils.isEmpty(config.mediationKey)) {
                    // The timeout is infinite, and three empty sets and the single-name set fill
                    // the AdapterSettings slots in constructor order.
                    val timeout = Duration.INFINITE
                    val firstSet = emptySet<Nothing>()
                    val secondSet = emptySet<Nothing>()
                    emptySet<Nothing>()
                    val lastSet = emptySet<Nothing>()
                    // Builds an unmodifiable set of adapter class names, rejecting duplicates.
                    val adapterNames = arrayOf("com.google.android.libraries.ads.mobile.sdk.MobileAds")
                    val classNames = HashSet<String>(1)
                    val element = adapterNames[0]
                    Objects.requireNonNull(element)
                    // Because the array holds one name, this add always succeeds; the duplicate
                    // path would only be reached if more names were added to the array.
                    if (!classNames.add(element)) {
                        val message = LogFormatter.withPrefix(element, "duplicate element: ")
                        throw IllegalArgumentException(message)
                    }
                    val adapterClasses = Collections.unmodifiableSet(classNames)
                    adapterSettings = AdapterSettings(timeout, firstSet, secondSet, adapterClasses, lastSet)
                } else {
                    mediation.skipAdapterInit = true
                }
                val initSettings = InitSettings(applicationId, requestSettings, bundle, adapterSettings)
                // Initialization uses the adapter's application context. The outcome comes back
                // through InitListener, which holds the adapter, the trace, the start time and the
                // callback.
                AdsSdk.initialize(mediation.appContext, initSettings, InitListener(mediation, trace, elapsedRealtime, callback))
            }
            14 -> {
                val preloadCallback = first as PreloadCallback
                val responseDetails = second as ResponseDetails
                val unitId = third as String?
                val adSourceName = AdSources.adSourceName(responseDetails)
                val logger = InterstitialLoader.LOG
                val builder = Strings.builderOf("==> onAdPreloaded, adSourceName: ", adSourceName, ", responseId: ")
                    .append(responseDetails.responseId()).append(", network: ").append(Networks.networkName(responseDetails)).append(", numAdsAvailable: ")
                val queue = InterstitialPreloads.find(unitId)
                LogUtils.appendAndLog(builder, if (queue == null) 0 else queue.availableCount(), logger)
                val loader = preloadCallback.loader as InterstitialLoader
                // A positive loadStartTime marks the first preload after a load started. For
                // example, a start at 10,000 ms and now at 10,850 ms logs 850ms. Resetting it to 0
                // afterwards keeps later preloads from logging a timing.
                if (loader.loadStartTime > 0L) {
                    logger.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - loader.loadStartTime) + "ms")
                }
                loader.loadStartTime = 0L
                val listeners = AdEventDispatcher.INSTANCE.listeners
                // Each registered listener gets onAdLoaded with code 6 on this interstitial path.
                // The size is read once before the loop starts.
                if (!listeners.isEmpty()) {
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        (listener as AdEventListener).onAdLoaded(6)
                    }
                }
                // The load trace is stopped at most once. Nulling it after the stop means a later
                // preload finds nothing to stop.
                val loadTrace = loader.loadTrace
                if (loadTrace != null) {
                    loadTrace.stop()
                    loader.loadTrace = null
                }
            }
            15 -> {
                val failure = first as AdFailure
                val callback = second as InterstitialShowCallback
                val ad: FullScreenAd = third as InterstitialUnit
                // The failure is logged, the callback is told, and the ad is destroyed last, so
                // the callback runs while the ad object is still intact.
                InterstitialLoader.LOG.error("==> onAdFailedToShowFullScreenContent, errCode: " + failure.errorCode + ", msg: " + failure.errorMessage, null)
                callback.onShowFailed()
                ad.destroy()
            }
            16 -> {
                val holder = first as CallbackHolder
                val responseDetails = second as ResponseDetails
                val unitId = third as String?
                val adSourceName = AdSources.adSourceName(responseDetails)
                val logger = RewardedLoader.LOG
                val builder = Strings.builderOf("==> onAdPreloaded, adSourceName: ", adSourceName, ", responseId: ")
                    .append(responseDetails.responseId()).append(", network: ").append(Networks.networkName(responseDetails)).append(", numAdsAvailable: ")
                // This follows branch 14, but it uses the rewarded preload queue, reaches the
                // loader through the holder's owner, and gives listeners code 1.
                val queue = RewardedPreloads.find(unitId)
                LogUtils.appendAndLog(builder, if (queue == null) 0 else queue.availableCount(), logger)
                val loader = holder.owner as RewardedLoader
                if (loader.loadStartTime > 0L) {
                    logger.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - loader.loadStartTime) + "ms")
                }
                loader.loadStartTime = 0L
                val listeners = AdEventDispatcher.INSTANCE.listeners
                if (!listeners.isEmpty()) {
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        (listener as AdEventListener).onAdLoaded(1)
                    }
                }
                val loadTrace = loader.loadTrace
                if (loadTrace != null) {
                    loadTrace.stop()
                    loader.loadTrace = null
                }
            }
            17 -> {
                val failure = first as AdFailure
                val callback = second as RewardedShowCallback
                val ad: FullScreenAd = third as RewardedUnit
                RewardedLoader.LOG.debug("==> onAdFailedToShowFullScreenContent, errorCode: " + failure.errorCode + ", msg: " + failure.errorMessage)
                Networks.networkName(ad.getResponseInfo())
                // As in branches 15 and 20, the callback is notified before the ad is destroyed.
                callback.onShowFailed()
                ad.destroy()
            }
            18 -> {
                val rewarded = first as AtomicBoolean
                val unitId = second as String?
                val ad: FullScreenAd = third as RewardedInterstitialUnit
                RewardedInterstitialLoader.LOG.debug("==> onAdDismissedFullScreenContent")
                if (rewarded.get()) {
                    // Listeners are walked here but take no action for the reward.
                    val listeners = AdEventDispatcher.INSTANCE.listeners
                    if (!listeners.isEmpty()) {
                        val size = listeners.size
                        var i = 0
                        while (i < size) {
                            val listener = listeners.get(i)
                            i++
                            (listener as AdEventListener).javaClass
                        }
                    }
                }
                // The flag is read again after the optional walk above. Every listener then gets
                // onAdClosed with code 2 and an AdInfo built from a fixed label and unitId,
                // whether or not a reward was earned.
                val wasRewarded = rewarded.get()
                AdsDebugActivity.LOG.debug("onAdClosed, rewarded: " + wasRewarded)
                val listeners = AdEventDispatcher.INSTANCE.listeners
                if (!listeners.isEmpty()) {
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        (listener as AdEventListener).onAdClosed(2, AdInfo("R_Test", unitId, null))
                    }
                }
                // The ad is destroyed only after every close notification has gone out.
                ad.destroy()
            }
            19 -> {
                val ad: FullScreenAd = first as AppOpenUnit
                val unitId = second as String?
                val scene = third as String?
                LogUtils.concatAndLog("==> onAdShowedFullScreenContent, ad source name: ", AdSources.adSourceName(ad.getResponseInfo()), AppOpenLoader.LOG)
                // The event is logged through two different loggers. Each listener then gets
                // onAdShowed with code 7 and an AdInfo of unitId and scene; the ad is not
                // destroyed in this branch.
                RewardedInterstitialAdController.logger.debug("onAdShowed")
                val listeners = AdEventDispatcher.INSTANCE.listeners
                if (!listeners.isEmpty()) {
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners.get(i)
                        i++
                        (listener as AdEventListener).onAdShowed(7, AdInfo(unitId, scene, null))
                    }
                }
            }
            20 -> {
                val failure = first as AdFailure
                val callback = second as AppOpenShowCallback
                val ad: FullScreenAd = third as AppOpenUnit
                // App-open show failure follows the same order as branches 15 and 17: log, call
                // onShowFailed, then destroy the ad.
                AppOpenLoader.LOG.debug("==> onAdFailedToShowFullScreenContent, errCode: " + failure.errorCode + ", msg: " + failure.errorMessage)
                callback.onShowFailed()
                ad.destroy()
            }
            // Branches 21 through 28 and the default only cast and forward to static methods. The
            // casts are the only checks made in this class.
            21 -> C3.a(first as C3, second as ViewGroup, third as Mo)
            22 -> Ca.a(first as pi_2, second as Ca, third as String)
            23 -> Kj.a(first as Nj, second as ImageView, third as Pair<*, *>)
            24 -> Uk.a(first as l1_2, second as Uk, third as InMobiAdRequestStatus)
            // Both the JSON and the error are nullable casts, so null values pass through to the
            // callee.
            25 -> fl_2.b(first as InMobiUnifiedIdInterface, second as JSONObject?, third as Error?)
            // The function casts are unchecked, so their parameter and return types are not
            // verified until the functions are invoked.
            26 -> l1_2.a(first as l1_2, second as Function0<Any?>, third as Function1<Any?, Any?>)
            27 -> l1_2.a(first as l1_2, second as pi_2, third as String)
            // Any type outside 0 to 28 reaches the else branch below, which calls the same qa_2.a
            // name but expects a pi_2 in second instead of the g1_2 used here.
            28 -> qa_2.a(first as qa_2, second as g1_2, third as Context)
            else -> qa_2.a(first as qa_2, second as pi_2, third as Context)
        }
    }
}
