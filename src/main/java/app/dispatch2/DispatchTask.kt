/*
 * Packs three untyped arguments and an integer opcode into one Runnable, so that many unrelated
 * deferred actions can all be posted as the same type. These actions include ad loading and
 * showing, player queue and media event callbacks, metric logging, audio track release, drama
 * language preference handling, emoji font loading and dialog showing. run() switches on the
 * opcode, casts each argument to the type that branch expects, and calls into those objects.
 * Whoever builds a task must put the arguments in the order its opcode expects; a mismatch only
 * shows up as a ClassCastException when run executes, not at construction. Branches share no state
 * with each other except the static objects they touch, such as the listener registry and the
 * audio-track release counter.
 */
package app.dispatch2

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.SurfaceView

import androidx.fragment.app.DialogFragment
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as h0_2

import a8.ActionPayload

import ay.SignedParams

import app.animation.GenderCodec
import app.frame.SwitchRunnable
import app.frame.TypedWrapper

import app.holder.ConnectionHolder

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.explorestack.protobuf.UInt32Value
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.telrazo.activities.DramaPlayActivity
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk

import d1.SurfaceApiCompat
import d20.ActionEvent
import pending.PendingTarget

import app.base.InterstitialAdController
import f20.InternalAdError

import app.settings.ChoiceFormatter

import pangle.shortplay.DubLocalToggleHelper

import h5.PlayerEvents
import h5.SessionHolder
import h5.z_2

import ads.max.AdCallbackDispatcher
import ads.max.AdmobAppOpenAdCallback
import ads.max.AdmobAppOpenAdLoader
import ads.max.AdmobFullscreenAdLoader

import app.storage2.DramaProgressDao

import app.player.EventListener

import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdRequest
import io.bidmachine.BidMachine
import io.bidmachine.BidTokenCallback
import io.bidmachine.DeviceInfo
import io.bidmachine.TrackEventType
import io.bidmachine.b0_2
import io.bidmachine.i2_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.q2_2
import io.bidmachine.s2_2

import ip.MetricsTransport

import app.privacy.signals.PrivacyDataMasker

import j5.AudioTrackReleaser

import app.pangle.drama.PangleDramaData

import java.util.concurrent.ThreadPoolExecutor

import app.dispatch4.DramaPlayLoadTask
import app.dispatch4.DramaPlayStateUpdater
import app.dispatch4.PlayerViewHolder

import app.lifecycle.AppContext

import ads.gam.dynamic.AbstractAdHolder
import ads.gam.dynamic.AdEventContext
import ads.gam.dynamic.DynamicAd
import ads.gam.dynamic.FullscreenAd
import ads.gam.dynamic.ListenerHolder

import k4.FontMetadataLoader
import k4.LoadCallbackAdapter
import k4.MetadataLoader

import k5.EventTarget
import k5.LoadData
import k5.MediaEventListener

import kp.AppState
import kp.DrawingNode
import kp.MetricEnvelope
import kp.RequestMetric
import kp.TraceRecord

import l50.FontConfigFactory

import app.adsdk.AdSdkUtils

import lm.FrozenList
import lm.MediaItemsSource

import m10.Dispatcher
import m10.RequestFactory
import callback.ResultCallback
import m10.ThreadDispatcher

import n4.LogUtils

import app.data.DatabaseHelper

import qk.AdErrorInfo

import app.bridge.BridgeWrapper

import app.model.DramaItem

import ks.TagFilter

import sw.SdkLogs

import sz.ShowResultCallback

import app.ads4.AdsListener
import app.ads4.AdsListenerRegistry

import v2.ViewInflater

import app.shader.ShaderHolder

import app.utils.AppUtils

import androidx.media3.common.Timeline.Period as PeriodInfo

import app.util.AdTaskHandler

import zk.LoadedAd

/** Runs one of several deferred tasks, selected by [opcode], on the objects it was built with. */
class DispatchTask(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val opcode: Int,
) : Runnable {

    /**
     * Reorders its parameters so the url lands in arg1 and the context in arg2, and fixes opcode
     * 29, which no explicit branch matches, so such tasks always run through the else branch.
     */
    constructor(context: Context, url: String, callback: ResultCallback) : this(url, context, callback, 29)

    /**
     * Work happens on whichever thread executes the task; a bad cast in a branch, or any throw
     * outside that branch's try block, propagates out of run.
     */
    override fun run() {
        when (opcode) {
            // Opcode 0 sets the holder state to 2 before calling load, so the state already reads
            // as loading if load throws; on failure the tracker latch is counted down so a thread
            // waiting on that latch is not left blocked.
            0 -> {
                val holder = arg1 as OptionViewHolder
                val context = arg2 as Context
                val tracker = arg3 as AdClickTracker
                try {
                    holder.state = 2
                    holder.load(context, tracker)
                } catch (throwable: Throwable) {
                    SdkLogs.report(throwable)
                    InternalAdError.fromThrowable("Exception loading InternalGAM object", throwable)
                    tracker.latch.countDown()
                }
            }
            // Opcode 1 marks the ad with state 4 before showing it; on failure the target is
            // treated as a GamShowCallback and its listener is told the show failed, carrying the
            // wrapped error.
            1 -> {
                val holder = arg1 as GamFullscreenAd
                val target = arg3 as AdManager?
                try {
                    holder.state = 4
                    holder.show(target)
                } catch (throwable: Throwable) {
                    SdkLogs.report(throwable)
                    val adError = InternalAdError.fromThrowable("Exception showing InternalGAM object", throwable)
                    ((target as GamShowCallback).listener as TypedWrapper).notifyShowFailed(adError)
                }
            }
            // Opcode 2 forwards the event and payload to the controller's action listener; when no
            // listener is set the safe call skips it and nothing happens.
            2 -> {
                val controller = arg1 as InterstitialAdController
                val request = arg2 as ActionEvent?
                val result = arg3 as ActionPayload?
                controller.actionListener?.onActionEvent(controller, request, result)
            }
            // Opcode 3 does nothing unless the SurfaceView already has a root surface control.
            // When it does, the object from j() is first stored in bridge.delegate, the root
            // surface control is then added to it together with a SwitchRunnable, task runs only
            // after that add, and the last step queues a transaction to apply on the next draw of
            // the root surface control.
            3 -> {
                val bridge = arg1 as BridgeWrapper
                val window = arg2 as SurfaceView
                val task = arg3 as com.unity3d.services.banners.a_2
                val rootSurfaceControl = window.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val syncGroup = com.unity3d.ads.core.domain.attribution.a_2.j()
                    bridge.delegate = syncGroup
                    com.bumptech.glide.g_2.x(syncGroup.add(rootSurfaceControl, SwitchRunnable(9)))
                    task.run()
                    SurfaceApiCompat.applyTransactionOnDraw(rootSurfaceControl, com.ss.ttm.player.b_2.m())
                }
            }
            // Opcode 4 is a straight delegation to SessionManager.c with the manager, context and
            // session in that order.
            4 -> SessionManager.c(arg1 as SessionManager, arg2 as Context, arg3 as PerfSession)
            // Opcode 5 replaces the queue tracker's queue with a FrozenList built from the media
            // items. With a non-empty list its first item becomes the playing period and the
            // passed source the reading period; with an empty list both keep their previous
            // values.
            5 -> {
                val listener = arg1 as PlayerEvents
                val mediaItems = arg2 as MediaItemsSource
                val mediaSource = arg3 as h0_2?
                val inner = listener.analytics as EventListener
                val items = mediaItems.items()
                val tracks = inner.queueTracker
                val session = inner.player
                tracks.queue = FrozenList.copyOf(items)
                if (!items.isEmpty()) {
                    tracks.playingPeriod = items.get(0) as h0_2?
                    tracks.readingPeriod = mediaSource
                }
                // The current period is only computed when none is set yet, from the new queue,
                // the playing period and the tracker's period; an existing current period is kept
                // as is.
                if (tracks.currentPeriod == null) {
                    tracks.currentPeriod = SignedParams.findCurrentPeriod(
                        session,
                        tracks.queue as FrozenList<*>,
                        tracks.playingPeriod as h0_2?,
                        tracks.period as PeriodInfo?,
                    )
                }
                // Queue info is refreshed last, so it sees the queue and periods assigned above.
                tracks.updateQueueInfo((session as z_2).v0())
            }
            // Opcodes 6 and 7 unpack the pair as an Int and a period id and forward them, with the
            // format or the exception, to the owner's event listener.
            6 -> {
                val holder = arg1 as SessionHolder
                val pair = arg2 as Pair<*, *>
                val format = arg3 as LoadData?
                val listener = holder.owner.eventListener as EventListener
                listener.onFormatChanged(pair.first as Int?, pair.second as h0_2?, format)
            }
            7 -> {
                val holder = arg1 as SessionHolder
                val pair = arg2 as Pair<*, *>
                val throwable = arg3 as Exception?
                val listener = holder.owner.eventListener as EventListener
                listener.onLoadError(pair.first as Int?, pair.second as h0_2?, throwable)
            }
            // Opcode 8 logs the error code and message, clears the loader's appOpenAd and then
            // reports the show failure to the result holder.
            8 -> {
                val callback = arg1 as AdmobAppOpenAdCallback
                val adError = arg2 as AdErrorInfo
                val result = arg3 as ConnectionHolder
                AdmobAppOpenAdLoader.logger.error(
                    "==> onAdFailedToShowFullScreenContent, errCode: " + adError.code + ", msg: " + adError.message,
                    null,
                )
                callback.loader.appOpenAd = null
                result.onShowFailed()
            }
            // Opcode 9 also clears appOpenAd, so the loader drops the ad on both the shown and the
            // failed path before notifying the result holder.
            9 -> {
                val callback = arg1 as AdmobAppOpenAdCallback
                val adUnitId = arg2 as String?
                val result = arg3 as ConnectionHolder
                LogUtils.logJoined("==> onAdShowedFullScreenContent, adUnitId: ", adUnitId, AdmobAppOpenAdLoader.logger)
                callback.loader.appOpenAd = null
                result.onShown()
            }
            // Opcode 10 stores the loaded ad and its unit id, resets the retry policy and sets the
            // retry delay back to zero, so a later failure starts its backoff fresh.
            10 -> {
                val task = arg1 as AdTaskHandler
                val ad = arg2 as LoadedAd?
                val value = arg3 as String?
                AdmobFullscreenAdLoader.logger.debug("==> onAdLoaded")
                val loader = task.secondary as AdmobFullscreenAdLoader
                loader.ad = ad
                loader.adUnitId = value
                loader.retryPolicy.reset()
                // elapsedRealtime is monotonic and counts time in sleep, so the load timestamp is
                // unaffected by wall-clock changes.
                loader.loadedAt = SystemClock.elapsedRealtime()
                loader.retryDelay = 0L
                // Every registered AdsListener is told with the value 7; the size is read once
                // before the loop, so a listener added during the loop is not called this time.
                val listeners: ArrayList<*> = AdsListenerRegistry.instance.listeners
                if (!listeners.isEmpty()) {
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val item = listeners[i]
                        i++
                        (item as AdsListener).onAdLoaded(7)
                    }
                }
            }
            // Opcode 11 reports the show failure to the caller first, then drops the failed ad and
            // starts a new load on the same loader.
            11 -> {
                val callback = arg1 as AdCallbackDispatcher
                val adError = arg2 as AdErrorInfo
                val result = arg3 as ShowResultCallback
                AdmobFullscreenAdLoader.logger.debug(
                    "==> onAdFailedToShowFullScreenContent, errCode: " + adError.code + ", msg: " + adError.message,
                )
                result.onShowFailed()
                val loader = callback.owner as AdmobFullscreenAdLoader
                loader.ad = null
                loader.loadAd()
            }
            // Opcodes 12 and 13 are straight delegations with their three arguments in order.
            12 -> AdRequest.n(arg1 as i2_2, arg2 as MaskedSignals.Builder, arg3 as PrivacyDataMasker)
            13 -> BidMachine.b(arg1 as BidTokenCallback, arg2 as Context, arg3 as AdPlacementConfig)
            // Opcode 14 calls b0_2.b and then sets the ifa from b0_2.a, both with resolver.a. The
            // ifv is set only when the value is non-empty: TextUtils.isEmpty treats null and ""
            // alike, so either leaves that builder field unset.
            14 -> {
                val resolver = arg1 as s2_2
                val builder = arg2 as InitRequest.Builder
                val node = arg3 as i2_2
                b0_2.b(resolver.a)
                builder.setIfa(b0_2.a(resolver.a))
                val value = node.n.b as String?
                if (!TextUtils.isEmpty(value)) {
                    builder.setIfv(value)
                }
            }
            // Opcode 15 passes the model and the hardware value to setIfPresent, each with a q2_2
            // built on the same builder and masker and told apart only by the flag 0 for the model
            // and 1 for the hardware value.
            15 -> {
                val info = arg1 as DeviceInfo
                val builder = arg2 as MaskedSignals.Builder
                val masker = arg3 as PrivacyDataMasker
                Dispatcher.setIfPresent(info.getModel(), q2_2(builder, masker, 0))
                Dispatcher.setIfPresent(info.getHWV(), q2_2(builder, masker, 1))
            }
            // Opcodes 16, 17 and 18 differ only in which field is set. Each wraps one record in a
            // new MetricEnvelope builder: a request metric, trace record or drawing node. The
            // unbuilt builder is handed with the app state to loader.log.
            16 -> {
                val loader = arg1 as MetricsTransport
                val data = arg2 as RequestMetric
                val listener = arg3 as AppState
                val dramaLd = MetricEnvelope.newBuilder()
                dramaLd.setRequestMetric(data)
                loader.log(dramaLd, listener)
            }
            17 -> {
                val loader = arg1 as MetricsTransport
                val data = arg2 as TraceRecord
                val listener = arg3 as AppState
                val dramaLd = MetricEnvelope.newBuilder()
                dramaLd.setTraceRecord(data)
                loader.log(dramaLd, listener)
            }
            18 -> {
                val loader = arg1 as MetricsTransport
                val data = arg2 as DrawingNode
                val listener = arg3 as AppState
                val dramaLd = MetricEnvelope.newBuilder()
                dramaLd.setDrawingNode(data)
                loader.log(dramaLd, listener)
            }
            // Opcode 19 flushes and releases the track. The finally block runs even if release
            // throws, so the callback is still posted and the pending count still drops.
            19 -> {
                val track = arg1 as AudioTrack
                val handler = arg2 as Handler
                val callback = arg3 as app.core2.ListenerSet
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The callback is posted only while the handler's looper thread is alive,
                    // since a message posted to a finished looper is never delivered.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(com.unity3d.services.banners.a_2(callback, 24))
                    }
                    // The count drops under the shared lock. With two pending releases, the first
                    // brings it to 1 and leaves the executor running; the second reaches 0, shuts
                    // the executor down and nulls it. The !! relies on the executor being set
                    // whenever the count is still positive.
                    synchronized(AudioTrackReleaser.lock) {
                        val decrement = ((--AudioTrackReleaser.pendingCount) == 0)
                        if (decrement) {
                            val instance = AudioTrackReleaser.executor!!
                            instance.shutdown()
                            AudioTrackReleaser.executor = null
                        }
                    }
                }
            }
            // Opcode 20 applies the stored audio-language preference for the current drama and
            // posts the result back through AppContext.post.
            20 -> {
                val activity = arg1 as DramaPlayActivity
                val currentItem = arg2 as DramaItem?
                val cachedItem = arg3 as DramaItem?
                try {
                    // A null current item throws here and is caught below, taking the fallback.
                    // Only ShortPlay sources go through the preference path; any other source
                    // makes the cached item the activity's drama and loads it with flag 0.
                    val drama = currentItem!!.getSource()
                    if (drama is ShortPlay) {
                        val dao = DramaProgressDao(activity.applicationContext, 0)
                        val helper: SQLiteOpenHelper = dao.dbHelper as DatabaseHelper
                        var saved: ShaderHolder? = dao.getLanguagePreference(currentItem.getDramaId())
                        // A match score of exactly 2 sets isPangle. When it is not 2, any saved
                        // preference row for this drama is deleted and treated as absent, so
                        // resolvePlayMode sees null.
                        val isPangle = AppUtils.getLanguageMatchScore(drama as ShortPlay) == 2
                        if (!isPangle && saved != null) {
                            helper.getWritableDatabase()
                                .delete("pangle_play_language_pref", "drama_id = ?", arrayOf(currentItem.getDramaId()))
                            saved = null
                        }

                        // resolvePlayMode returns the mode, the language and flags. When
                        // clearPreference is set the row is deleted again, independently of the
                        // delete above.
                        val toggle = DubLocalToggleHelper.resolvePlayMode(drama as ShortPlay, saved)
                        val mode = toggle.mode
                        if (toggle.clearPreference) {
                            helper.getWritableDatabase()
                                .delete("pangle_play_language_pref", "drama_id = ?", arrayOf(currentItem.getDramaId()))
                        }

                        // The language set is built only when isPangle, from the original, voice
                        // and current languages; otherwise null is passed on.
                        var languageSet: com.google.ads.mediation.chartboost.k_2? = null
                        if (isPangle) {
                            languageSet = com.google.ads.mediation.chartboost.k_2(
                                (drama as ShortPlay).originalLanguage,
                                (drama as ShortPlay).voiceLanguage,
                                (drama as ShortPlay).language,
                            )
                        }

                        // A rebuild happens when the mode is not 1 or a rebuild is forced. A null
                        // rebuild keeps the current item, while a non-null one is wrapped, and its
                        // dubbed flag comes from the rebuilt drama's own match score.
                        var workingDrama: DramaItem? = currentItem
                        if (currentItem.getSource() is ShortPlay) {
                            val shortFromItem = currentItem.getSource() as ShortPlay
                            if (mode != 1 || toggle.forceRebuild) {
                                val rebuilt = DubLocalToggleHelper.rebuildForToggle(shortFromItem, toggle.language, mode, false)
                                if (rebuilt != null) {
                                    val pangleData = PangleDramaData(rebuilt)
                                    workingDrama = pangleData
                                    pangleData.dubbed = AppUtils.getLanguageMatchScore(rebuilt) == 2
                                }
                            }
                        }

                        val selected = workingDrama ?: currentItem
                        // The updater gets the chosen item, the language set, whether the mode is
                        // 1 and the isPangle flag.
                        AppContext.post(DramaPlayStateUpdater(activity, selected, languageSet, mode == 1, isPangle))
                    } else {
                        activity.drama = cachedItem
                        AppContext.post(DramaPlayLoadTask(activity, cachedItem, 0))
                    }
                } catch (exception: Exception) {
                    // Any exception, including database errors, is logged and falls back to
                    // loading the current item with flag 1, unlike the non-ShortPlay path, which
                    // uses the cached item with flag 0.
                    DramaPlayActivity.log.error("Pangle pref apply failed, fallback to API drama", exception)
                    AppContext.post(DramaPlayLoadTask(activity, currentItem, 1))
                }
            }
            // Opcode 21 stops if a newer pending target has replaced this one (checked by
            // identity), or if the activity is finishing or destroyed.
            21 -> {
                val activity = arg1 as DramaPlayActivity
                val pending = arg2 as PendingTarget
                val holder = arg3 as PlayerViewHolder?
                if (activity.pendingAdTarget !== pending || activity.isFinishing() || activity.isDestroyed()) {
                    return
                }
                if (activity.isPendingTargetCurrent(pending)) {
                    val target = pending.episode
                    // The episode holder must be the same instance that was captured; otherwise
                    // pendingAdTarget stays set and the episode is not selected here.
                    if (activity.findEpisodeHolder(target) === holder) {
                        // Clearing the target first means a second task carrying this same pending
                        // target stops at the identity check above.
                        activity.pendingAdTarget = null
                        ViewInflater.logJoined(
                            "[player_session] stage=CORE_AD_HOLDER_READY surface=fullscreen, targetEp=",
                            target,
                            DramaPlayActivity.log,
                        )
                        activity.selectEpisode(target, holder)
                    }
                }
            }
            // Opcode 22 sets state 2 and fetches. On failure it tracks a load finish with the
            // error, then a loss, and records STATUS_ERROR for the unit in that order.
            22 -> {
                val ad = arg1 as DynamicAd
                val context = arg2 as Context
                val eventContext = arg3 as AdEventContext
                try {
                    ad.state = 2
                    ad.fetch(context, eventContext)
                } catch (throwable: Throwable) {
                    SdkLogs.report(throwable)
                    val adError = InternalAdError.fromThrowable("Exception loading InternalAd object", throwable)
                    val adUnit = ad.unit
                    val tracker = eventContext.eventTracker
                    tracker.track(TrackEventType.AdUnitLoadFinish, adUnit, ad, adError)
                    tracker.track(TrackEventType.AdUnitLoss, ad.unit, ad, null)
                    tracker.setResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, adError)
                    val adState = ad.state
                    // The destroy flag is read from the state at failure time, which fetch may
                    // have changed from 2: it is true only when the state is non-zero and its
                    // ordinal from GenderCodec is at least 4.
                    ad.destroy(adState != 0 && GenderCodec.toOrdinal(adState) >= 4)
                    // Without a sleepTimeAfter on the unit the sleep time is 0; a stored value of
                    // 30 becomes 30L.
                    val sleepTimeAfter: UInt32Value? = if (adUnit.hasSleepTimeAfter()) adUnit.getSleepTimeAfter() else null
                    tracker.setSleepTime(sleepTimeAfter?.value?.toLong() ?: 0L)
                }
            }
            // Opcode 23 sets state 4 and shows the ad; on failure the holder's source is told the
            // show failed with the wrapped error.
            23 -> {
                val ad = arg1 as FullscreenAd
                val holder = arg3 as ListenerHolder?
                try {
                    ad.state = 4
                    ad.show(holder)
                } catch (throwable: Throwable) {
                    SdkLogs.report(throwable)
                    val adError = InternalAdError.fromThrowable("Exception showing InternalAd object", throwable)
                    ((holder as AbstractAdHolder).source as TypedWrapper).notifyShowFailed(adError)
                }
            }
            // Opcode 24 builds the emoji font config from the formatter's context; a null result
            // is turned into an exception so it takes the same error path as any other failure.
            24 -> {
                val formatter = arg1 as ChoiceFormatter
                val tracker = arg2 as AdSdkUtils
                val executor = arg3 as ThreadPoolExecutor
                try {
                    val holder = FontConfigFactory.create(formatter.context)
                    if (holder == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val config = (holder.loader as MetadataLoader) as FontMetadataLoader
                    // The executor is assigned under the loader's own lock before load is started.
                    synchronized(config.lock) {
                        config.executor = executor
                    }
                    (holder.loader as MetadataLoader).load(LoadCallbackAdapter(tracker, executor))
                } catch (throwable: Throwable) {
                    // On any failure the tracker gets the error and the executor is shut down
                    // here.
                    tracker.onError(throwable)
                    executor.shutdown()
                }
            }
            // Opcodes 25 and 26 forward the load error or format change to the listener with the
            // target's window index and period id.
            25 -> {
                val holder = arg1 as EventTarget
                val listener = arg2 as MediaEventListener
                val throwable = arg3 as Exception?
                listener.onLoadError(holder.windowIndex, holder.periodId, throwable)
            }
            26 -> {
                val holder = arg1 as EventTarget
                val listener = arg2 as MediaEventListener
                val format = arg3 as LoadData?
                listener.onFormatChanged(holder.windowIndex, holder.periodId, format)
            }
            // DialogFragment.show commits a fragment transaction that runs later, so afterShow
            // runs while that transaction may still be pending.
            27 -> {
                val filter = arg1 as TagFilter
                val manager = arg2 as DialogFragment
                val tag = arg3 as String?
                manager.show(filter.fragmentManager, tag)
                filter.afterShow()
            }
            // Opcode 28 is a straight delegation with the reason, message and third argument in
            // order.
            28 -> AnalyticsClient.b(arg1 as Sdk.SDKError.Reason, arg2 as String, arg3 as com.vungle.ads.internal.util.s_2)
            else -> {
                // Any opcode outside 0 to 28, including 29 from the secondary constructor, lands
                // here, with arg1 as the url and arg2 as the context to match that constructor.
                val context = arg2 as Context
                val url = arg1 as String?
                val callback = arg3 as ResultCallback
                // The url is passed through f_2.f first, and the request built from that result is
                // submitted together with the callback.
                val resolved = com.bumptech.glide.f_2.f(url)
                ThreadDispatcher.submit(RequestFactory.create(context, resolved), callback)
            }
        }
    }
}
