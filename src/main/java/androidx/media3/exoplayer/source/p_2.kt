/*
 * Routes many unrelated callback interfaces through one class: an integer code picks a branch, and
 * two untyped slots are cast to whatever that branch needs. Each method casts c and d on entry, so
 * a mismatched code and value pairing fails with a ClassCastException only when that callback
 * fires. Methods without a when, such as onEvent, resolve and onCancel, ignore b_4 entirely.
 * Instances also chain together: result forwards each response to another instance's d. That d
 * gathers successful results into a list and counts down a latch that a waiting thread can block
 * on.
 */
package androidx.media3.exoplayer.source

import ads_mobile_sdk.f7_2
import ads_mobile_sdk.jg
import ads_mobile_sdk.wx2

import android.app.Activity
import android.content.Context
import android.view.MotionEvent

import com.applovin.impl.m5_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.applovin.mediation.ads.MaxAppOpenAd
import com.explorestack.protobuf.MessageOrBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.unity3d.ads.IUnityAdsTokenListener

import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkConfig

import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import app.analytics2.AdjustTrackHandler
import app.analytics2.FacebookInstallReferrerHelper
import analytics.FacebookTracker
import analytics.TrackerTask
import callbacks.Notifier
import cancellation.CancelListener
import app.lifecycle.ThreadPools
import core.IdGenerator
import decoding.DecoderStats
import dispatch.EventArgs
import dispatch.EventReceiver
import app.dispatch3.MultiTaskRunnable
import app.model.BlockType
import di.provider.ProviderException
import events.EventBatch
import extractor.ContainerExtractor
import extractor.ExtractorFactory
import function.Mapper
import app.core2.ActionCallback
import app.core2.Consumer2
import listeners.EventListener
import app.lifecycle.AppLogger2
import app.logging.LogUtils
import media.EventFlags
import media.PlayerHandle
import parsing.WrappingExtractor
import placement.AdPlacement
import player.EventCollector
import app.player.PlayerListener
import app.player.PlayerPositionInfo
import processing.AdProcessor
import provider.DramaProvider
import request.RequestConfig
import request.RequestResolver
import results.ProcessResult
import ads.max.MaxAdRevenueReporter
import ads.max.MaxBannerAdProvider
import suppliers.LazyValue
import tasks.CancellableTask
import text.StringConcat
import one.drama.shorts.R

/**
 * Implements several callbacks at once; [b_4] selects the behaviour and [c] and [d] hold the captured values.
 */
class p_2(
    @JvmField val b_4: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : ExtractorFactory, Consumer2, RequestResolver, OnCompleteListener<Any?>, Mapper,
    MolocoBidTokenListener, IUnityAdsTokenListener, com.google.ads.mediation.applovin.e_2,
    com.mbridge.msdk.config.component.load.downloader.database.c_2.a_2, Callback<Any?>,
    LazyValue, Notifier, MaxAdRevenueListener, EventListener, ActionCallback, CancelListener {

    /**
     * Forwards the downloader response together with the captured g_2 instance and latch to g_2's
     * static handler; b_4 is not consulted.
     */
    override fun a(response: com.mbridge.msdk.config.component.load.downloader.database.b_2) {
        com.mbridge.msdk.config.component.load.downloader.core.g_2.a(
            (c as com.mbridge.msdk.config.component.load.downloader.core.g_2),
            (d as CountDownLatch),
            response
        )
    }

    /**
     * Code 1 hands the captured pair to r0_2.c, and every other code delivers to an EventReceiver,
     * so an unlisted code still reaches the else branch.
     */
    override fun accept(value: Any?) {
        when (b_4) {
            1 -> {
                val args = c as q0_2
                val loadData = d as d0_2
                (value as r0_2).c(args.a, args.b, loadData)
            }
            else -> {
                val args = c as EventArgs
                val loadData = d as d0_2
                (value as EventReceiver).receive(args.primary, args.secondary, loadData)
            }
        }
    }

    /**
     * The when has only an else branch, so b_4 is ignored and every call forwards the captured ad,
     * the touch event and the input to b_2.z, returning its value unchanged.
     */
    override fun apply(input: Any?): Any? {
        when (b_4) {
            else -> {
                val ad = c as com.applovin.impl.sdk.ad.b_2
                val motionEvent = d as MotionEvent
                return com.applovin.impl.sdk.ad.b_2.z(ad, motionEvent, input as m5_2)
            }
        }
    }

    /**
     * A fresh EventBatch is built on each call from the given flags and the collector's eventData
     * as read at that moment.
     */
    override fun onEvent(listener: Any?, flags: EventFlags) {
        val collector = c as EventCollector
        val playerHandle = d as PlayerHandle
        (listener as PlayerListener).onEvents(playerHandle, EventBatch(flags, collector.eventData))
    }

    fun c() {
        val facebookTracker = c as FacebookTracker
        val callback = d as TrackerTask
        FacebookTracker.LOGGER.debug("Facebook SDK initialized")
        val application = facebookTracker.application
        val appEventsConstant = com.facebook.appevents.l_2.c
        IdGenerator.initialize(application, null)
        val sharedPreferences = application.getSharedPreferences("facebook_tracker", Context.MODE_PRIVATE)
        // A missing preferences object counts as an unset flag, so the referrer check runs; once
        // the flag is true, later calls go straight to the callback.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("has_check_facebook_install_referrer", false)) {
            val facebookAppId = application.getString(R.string.facebook_app_id)
            val helperLogger = FacebookInstallReferrerHelper.LOG
            val task = com.facebook.n_2(application, facebookAppId, 1)
            // The task runs on a background executor and the flag is written right after
            // submission, so a later call skips the check whether or not the submitted task has
            // completed.
            ThreadPools.normalExecutor.execute(task)
            val prefs = application.getSharedPreferences("facebook_tracker", Context.MODE_PRIVATE)
            val edit = prefs?.edit()
            edit?.putBoolean("has_check_facebook_install_referrer", true)
            edit?.apply()
        }
        // The callback runs on every path, whether or not the referrer check was started.
        callback.run()
    }

    /**
     * Always returns exactly one extractor. If f accepts the media, the extractor from e is
     * wrapped in a WrappingExtractor; otherwise u_2 is built directly from the media.
     */
    override fun createExtractors(): Array<ContainerExtractor> {
        when (b_4) {
            else -> {
                val factorySource = c as v_2
                val media = d as androidx.media3.common.b_2
                return arrayOf<ContainerExtractor>(
                    if (factorySource.c.f(media)) WrappingExtractor(factorySource.c.e(media))
                    else u_2(media)
                )
            }
        }
    }

    /**
     * Serves as the shared collector, with c as the result list and d as the latch. Only results
     * with code 0 are kept, but the latch counts down for null and failing results too. With three
     * requests and one failure, the list holds two entries and the waiter still wakes after the
     * third call.
     */
    @Suppress("UNCHECKED_CAST")
    fun d(result: Result<*>?) {
        val list = c as ArrayList<Any?>
        val countDownLatch = d as CountDownLatch
        if (result != null && result.code == 0) {
            list.add(result)
        }
        countDownLatch.countDown()
    }

    /**
     * Delegates with the captured Context and f7_2, returning jg.a's value as is.
     */
    override fun resolve(config: RequestConfig): Any? {
        return jg.a(
            c as Context,
            d as f7_2,
            config
        )
    }

    /**
     * Codes 14 and 25 build log text with String.format, codes 26 to 28 call static factories, and
     * any other code falls through to the AdResponse callback.
     */
    override fun get(): Any? {
        when (b_4) {
            14 -> {
                val networkAdUnit = c as NetworkAdUnit
                val adPlacement = d as AdPlacement?
                val adPlacementId = networkAdUnit.id
                // With an id of 42 and a null placement, this yields reserveGAMAd (networkAdUnitId
                // - 42, null).
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", adPlacementId, adPlacement)
            }
            25 -> {
                return String.format("[%s] %s", c as String?, io.bidmachine.b_2.b(d as MessageOrBuilder))
            }
            26 -> {
                return AdRequest.l(c as NetworkConfig, d as String?)
            }
            27 -> {
                return AdRequest.a(c as String?, d as Double?)
            }
            28 -> {
                val processor = c as AdProcessor
                val processResult = d as ProcessResult
                return AdResponseAdProcessCallback.g(processor, processResult)
            }
            else -> {
                return AdResponseAdProcessCallback.l(c as AdProcessor, d as AdResponse)
            }
        }
    }

    /**
     * Code 22 reports a position event; code 23, which the secondary constructor sets, and any
     * other code report a media change.
     */
    override fun invoke(listener: Any?) {
        when (b_4) {
            22 -> {
                val info = c as PlayerPositionInfo
                val loadData = d as d0_2
                (listener as PlayerListener).onPositionEvent(info, loadData)
            }
            else -> {
                // The slots are read in the order the secondary constructor fills them:
                // decoderStats in c and media in d.
                val media = d as androidx.media3.common.b_2
                val decoderStats = c as DecoderStats
                (listener as PlayerListener).onMediaChanged(media, decoderStats)
            }
        }
    }

    /**
     * Both branches report through the shared reporter with a null final argument. Code 19 passes
     * a plain Context, the value 3 and the provider's session id, while other codes need an
     * Activity in c, pass 2 and take the fifth argument from d.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (b_4) {
            19 -> {
                val adProvider = c as MaxBannerAdProvider
                val context = d as Context
                MaxAdRevenueReporter.getInstance().reportAdRevenue(
                    context,
                    3,
                    ad,
                    "B_Test",
                    adProvider.sessionId,
                    null
                )
            }
            else -> {
                MaxAdRevenueReporter.getInstance().reportAdRevenue(
                    c as Activity,
                    2,
                    ad,
                    "R_Test",
                    d as String?,
                    null
                )
            }
        }
    }

    /**
     * errorType may be null and is passed through unchanged to the adapter's static helper along
     * with the token and listener.
     */
    override fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?) {
        val adapter = c as MolocoMediationAdapter
        val listener = d as MaxSignalCollectionListener
        MolocoMediationAdapter.h(adapter, listener, bidToken, errorType)
    }

    /**
     * The task is cancelled before the follow-up runs, so afterCancel always runs after cancel has
     * returned.
     */
    override fun onCancel() {
        val task = c as CancellableTask
        val afterCancel = d as Runnable
        task.cancel()
        afterCancel.run()
    }

    /**
     * Code 3 hands the completion source and task to wx2.a; other codes treat the task's result as
     * a user id.
     */
    override fun onComplete(task: Task<Any?>) {
        when (b_4) {
            3 -> {
                (c as wx2).a(
                    (d as TaskCompletionSource<*>),
                    task
                )
            }
            else -> {
                val trackHandler = c as AdjustTrackHandler
                val callback = d as p_2
                // A failed task yields a null id, which is still logged and posted, so the
                // callback runs on both outcomes.
                val userId = if (task.isSuccessful) task.result as String? else null
                LogUtils.debug("Firebase userid: ", userId, AdjustTrackHandler.LOG)
                // Posting moves the callback onto the ui handler's thread instead of the thread
                // that completed the task.
                trackHandler.uiHandler.post(MultiTaskRunnable(6, callback, userId))
            }
        }
    }

    /**
     * The ad is stored in adapter.d and the adapter is set as its listener before loadAd, so load
     * events reach the adapter.
     */
    override fun onInitializeSuccess() {
        val adapter = c as com.google.ads.mediation.applovin.n_2
        val adUnitId = d as String?
        val appOpenAd = MaxAppOpenAd(adUnitId)
        adapter.d = appOpenAd
        appOpenAd.setListener(adapter)
        adapter.d?.loadAd()
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityAdsMediationAdapter.a(
            c as UnityAdsMediationAdapter,
            d as MaxSignalCollectionListener,
            token
        )
    }

    /**
     * Every branch logs the response and then passes it to the collector in d, so that collector's
     * latch counts down once per response whatever its code.
     */
    override fun result(result: Result<Any?>) {
        when (b_4) {
            10 -> {
                val provider = c as DramaProvider
                val collector = d as p_2
                val logger = DramaProvider.LOG
                logger.debug("requestDramaPlayData, code: ${result.code}, message: ${result.message}")
                // Code 1000 triggers provider.init; a ProviderException there is only logged, and
                // the result is still forwarded.
                if (result.code == 1000) {
                    try {
                        provider.init()
                    } catch (exception: ProviderException) {
                        logger.error(null, exception)
                    }
                }
                collector.d(result)
                return
            }
            11 -> {
                val tagId = c as String?
                val collector = d as p_2
                DramaProvider.LOG.debug(
                    StringConcat.start("requestByTag, tagId:", tagId, ", code: ").append(result.code)
                        .append(", message: ").append(result.message).toString()
                )
                collector.d(result)
                return
            }
            else -> {
                val blockType = c as BlockType?
                val collector = d as p_2
                DramaProvider.LOG.debug("requestByBlockType, blockType:$blockType, code: ${result.code}, message: ${result.message}")
                collector.d(result)
            }
        }
    }

    /**
     * Builds the code 23 instance that invoke's else branch reads; positionInfo is not stored in
     * either slot.
     */
    constructor(
        positionInfo: PlayerPositionInfo,
        media: androidx.media3.common.b_2,
        decoderStats: DecoderStats
    ) : this(23, decoderStats, media)
}
