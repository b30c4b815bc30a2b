/*
 * Runs many small coroutine bodies from one SuspendLambda subclass. taskId is fixed at
 * construction and picks the branch that invokeSuspend runs, while subject and payload carry that
 * branch's inputs. invoke builds a fresh instance, through create or directly for id 27, and runs
 * it at once with a Unit result, so each call works on its own copy. For the ids listed in create,
 * the lambda's first argument becomes subject; for the other ids, subject is copied from the
 * instance being invoked. The branches cover lifecycle observer wiring, bid response decoding and
 * parsing, VAST and banner ad display, video player control, preference migration checks, and
 * running a blocking task that stops when its parent job is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import app.cache.disk.ActionWrapper
import ads_mobile_sdk.mt0
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import banner.BannerAd
import banner.BannerAdView
import app.bridge.BridgeWrapper
import callbacks.ResultCallbacks
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.utils.StorageInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import app.core2.ConfigHolder
import connection.ConnectionHolder
import kotlinx.coroutines.Job as Cancellable
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import coroutines.ThreadState
import datastore.LoadState
import datastore.Loaded
import app.async.HashHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import lambdas.PlayerProgressTask
import media.DataSpec
import migration.MigrationKeys
import pkg.webview.MediaPlaybackPolicy
import pkg.webview.ScriptRunner
import preferences.Preferences
import preferences.PreferencesKey
import app.adsdk.AdSdkUtils
import serialization.SerializationFailure
import app.render.RenderTask
import app.core.Strings
import views.AdViewFactory

// Several suspend lambda bodies share this class; taskId selects which body runs.
class r_2(
    @JvmField var subject: Any?,
    @JvmField val payload: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val taskId: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Leaves subject null, so the branches that read subject expect create to fill it before they
     * run.
     */
    constructor(payload: Any?, continuation: Continuation<Any?>?, taskId: Int) : this(null, payload, continuation, taskId)

    /**
     * Returns a new instance that keeps this one's payload and taskId. Only subject changes,
     * depending on the id.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // The listed ids take value as their subject. Every other id copies the current subject,
        // so value is dropped for them.
        return when (taskId) {
            // These bodies receive the lambda argument as their subject.
            0, 4, 7, 10, 11, 15, 16, 20, 21, 22, 23, 26, 28 -> r_2(payload, continuation, taskId).also { it.subject = value }
            else -> r_2(subject, payload, continuation, taskId)
        } as Continuation<Unit>
    }

    /**
     * p2 is the continuation. Each call runs a new instance, so the subject set for one call does
     * not leak into the next.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (taskId) {
        26 -> {
            (create(p1, p2 as Continuation<*>) as r_2).invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // Builds the copy directly with the current subject and payload, which is what create
        // would do for this id.
        27 -> r_2(subject, payload, p2 as Continuation<Any?>, 27).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as r_2).invokeSuspend(Result.success(Unit))
    }

    /**
     * No branch here reads result. Every body runs through in one pass and returns its value or
     * Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val v = this.payload
        // Any taskId outside the numbered branches falls to the last branch, which expects payload
        // to be a ResultCallbacks.
        return when (this.taskId) {
            0 -> {
                val scope = this.subject as CoroutineScope
                val sc = v as s_2
                val b1 = sc.b
                // When b1.currentState is at or after INITIALIZED, sc is added as its observer. Otherwise the
                // scope's context is cancelled and nothing is handed over.
                if (b1.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    b1.addObserver(sc)
                } else {
                    CoroutineBuilders.cancel(scope.coroutineContext, null)
                }
                Unit
            }
            1 -> {
                val c1 = com.moloco.sdk.acm.services.AcmServices.listeners
                val u = this.subject as String
                val iterator = c1.iterator()
                if (!iterator.hasNext()) {
                    Unit
                } else {
                    val t = iterator.next()
                    if (t == null) {
                        val lazyInstance = com.moloco.sdk.acm.services.AcmServices.lazyInstance
                        com.moloco.sdk.acm.services.AcmServices.recordEvent(u)
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
            2 -> {
                (this.subject as Lifecycle).addObserver(v as com.moloco.sdk.internal.ilrd.IlrdService); Unit
            }
            3 -> {
                // Builds a request from the service's config and the string payload, and returns
                // it as this body's result.
                com.moloco.sdk.internal.ilrd.IlrdRequest((this.subject as com.moloco.sdk.internal.ilrd.IlrdService).config, v as String)
            }
            4 -> {
                val u = this.subject as com.moloco.sdk.internal.ilrd.IlrdData
                // The event is logged before reporting starts, so it shows up in the log even if
                // the report later fails.
                MolocoLogger.info("IlrdService", "Revenue event: $u")
                val d = (v as ConnectionHolder).service as com.moloco.sdk.internal.ilrd.IlrdService
                val b4 = d.scope
                val a = com.moloco.sdk.internal.ilrd.ReportIlrdTask(d, u, null as Continuation<Any?>?)
                // Reporting runs on the service's own scope, so this body returns Unit without
                // waiting for the report to finish.
                CoroutineBuilders.launch(b4, EmptyCoroutineContext, CoroutineStart.DEFAULT, a)
                Unit
            }
            5 -> {
                try {
                    val a1 = (this.subject as com.moloco.sdk.internal.ortb.BidResponseParser).json
                    val s1 = v as String
                    // Decodes the payload string with the BidResponse serializer, then passes the
                    // decoded model to process. On success the result is wrapped in SuccessResult.
                    val c0 = com.moloco.sdk.internal.ortb.BidResponses.process(a1.decode(s1, com.moloco.sdk.internal.ortb.model.BidResponse.serializer()) as com.moloco.sdk.internal.ortb.model.BidResponse)
                    com.moloco.sdk.internal.SuccessResult(c0)
                } catch (c: SerializationFailure) {
                    com.moloco.sdk.internal.FailureResult(com.moloco.sdk.internal.ortb.SerializationError(c.details))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    com.moloco.sdk.internal.FailureResult(com.moloco.sdk.internal.ortb.ExceptionError(e))
                }
            }
            6 -> {
                MolocoLogger.debug("Base64GzippedBidProcessor", "Starting bid response pre-process with base64 decode and gunzip")
                val s1 = v as String
                var str: String? = s1
                try {
                    // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 lands in the outer
                    // catch and leaves the response as given.
                    val bs = Base64.decode(s1, 0)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $bs")
                    val stream = ByteArrayInputStream(bs)
                    // The gzip stream reads from the decoded bytes with a 2048-byte buffer. The
                    // loop below pulls up to 2048 bytes per read.
                    val stream1 = GZIPInputStream(stream, 2048)
                    val builder = StringBuilder()
                    val buf = ByteArray(2048)
                    var unzipped = true
                    try {
                        while (true) {
                            val read = stream1.read(buf)
                            if (read == -1) break
                            // Each chunk is turned into UTF-8 text and appended in order until
                            // read returns -1 at end of stream.
                            builder.append(String(buf, 0, read, Charsets.UTF_8))
                        }
                    } catch (e: Exception) {
                        // A gunzip failure discards any partial text, so the result is the raw
                        // response rather than a half-decoded string.
                        MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to unzip bidresponse, perhaps a non-gzipped response")
                        unzipped = false
                    } finally {
                        // Both streams are closed whether the gunzip loop finished or failed.
                        stream.close()
                        stream1.close()
                    }
                    if (unzipped) {
                        // Only a complete unzip replaces the response; a failure keeps str as the
                        // original input.
                        str = builder.toString()
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response")
                }
                MolocoLogger.debug("Base64GzippedBidProcessor", HashHelper.concat("Processed bidresponse: ", str))
                // The response comes back as given whenever either step fails.
                str
            }
            7 -> {
                val u = this.subject as CoroutineScope
                val f = v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticBannerAd
                // Two StaticBannerTask bodies, ids 0 and 1, are launched on the same scope. They
                // run apart from the view setup below, which is done in this call.
                CoroutineBuilders.launchDefault(u, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticBannerTask(f, null as Continuation<Any?>?, 0), 3)
                CoroutineBuilders.launchDefault(u, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticBannerTask(f, null as Continuation<Any?>?, 1), 3)
                val h = f.context
                val j = f.renderer
                // The ad view is built from the ad's context and renderer, watermarked, and then
                // stored on the ad with setAdView.
                val layout = AdViewFactory.createAdView(h, j)
                (f.getWatermark() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Watermark).applyTo(layout)
                f.setAdView(layout)
                Unit
            }
            8 -> {
                val iterator = (this.subject as List<*>).iterator()
                // Each element of the subject list must be a Job; any other element makes the cast
                // throw ClassCastException before the close steps run.
                while (iterator.hasNext()) {
                    val job = iterator.next() as Cancellable
                    job.cancel(null as CancellationException?)
                }
                MolocoLogger.info("TemplateFullscreenAd", "Calling close()")
                val i1 = FullscreenWebviewActivity.activityReference
                // The fullscreen ad is closed right away, after all the listed jobs have been
                // cancelled.
                AdSdkUtils.closeFullscreenAd()
                val k = v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TemplateFullscreenAd
                // Posts a follow-up built from the ad and 17 to the main thread, to run 1000 ms
                // after the close.
                Handler(Looper.getMainLooper()).postDelayed(com.facebook.internal.t_2(k, 17), 1000L)
                Unit
            }
            9 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdController
                val b1: File = (v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd).media.file
                var d: StorageInfo? = null
                try {
                    // StatFs reads the volume that holds the file's parent directory. If the file
                    // has no parent, it reads the file's own path.
                    val fs = StatFs(b1.parent ?: b1.absolutePath)
                    // Any StatFs failure leaves d null, so storageUsage below is set to null.
                    d = StorageInfo(fs.availableBytes, fs.totalBytes)
                } catch (e: Exception) {
                }
                // Percentage of the storage volume already in use.
                val intValue: Int? = d?.let { si ->
                    val b2 = si.totalBytes
                    // A total of zero or less gives null, which avoids dividing by zero. For
                    // example, total 1000 and available 300 give (700 * 100) / 1000 = 70.
                    if (b2 <= 0L) null else ((b2 - si.availableBytes) * 100 / b2).toInt()
                }
                val s2: String?
                if (intValue == null) {
                    s2 = null
                } else {
                    // Under 50 is low, 50 to 74 is medium, and 75 or more is high, so the 70 above
                    // gives "medium".
                    s2 = when {
                        intValue < 50 -> "low"
                        intValue < 75 -> "medium"
                        else -> "high"
                    }
                }
                u.storageUsage = s2
                Unit
            }
            10 -> {
                val f = v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FullscreenVastAd
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEvent
                // COMPLETED closes with true. SKIPPED goes to no branch and does nothing. CLOSED
                // closes with false.
                if (u == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.COMPLETED) {
                    val adShowListener = f.getAdShowListener() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener?
                    adShowListener?.onAdClosed(true)
                } else if (u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.SKIPPED) {
                    if (u == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.CLOSED) {
                        val adShowListener = f.getAdShowListener() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener?
                        adShowListener?.onAdClosed(false)
                    } else if (u == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ClickEvent.CLICKED) {
                        val adShowListener2 = f.getAdShowListener() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener?
                        adShowListener2?.onAdClicked()
                    } else if (u is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ReportedEvent) {
                        val adShowListener3 = f.getAdShowListener() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener?
                        adShowListener3?.onAdEvent(u.value)
                    } else if (u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.PAUSED
                        && u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.STARTED
                        && u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.MUTED
                        && u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.RESUMED
                        && u != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastEvent.UNMUTED) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            11 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCommand
                ((v as ConfigHolder).bridge as BridgeWrapper).handleCommand(u.command)
                Unit
            }
            12 -> {
                ((this.subject as BridgeWrapper).delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView).loadUrl("javascript:" + (v as String))
                Unit
            }
            13 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView
                val settings = u.settings
                val f = v as MediaPlaybackPolicy
                // REQUIRE_USER_GESTURE sets the flag to true and ALLOW_AUTOPLAY sets it to false.
                // Any other policy writes back the current value, so the setting stays the same.
                val playback: Boolean = when (f) {
                    MediaPlaybackPolicy.REQUIRE_USER_GESTURE -> true
                    MediaPlaybackPolicy.ALLOW_AUTOPLAY -> false
                    else -> u.settings.mediaPlaybackRequiresUserGesture
                }
                settings.mediaPlaybackRequiresUserGesture = playback
                Unit
            }
            14 -> {
                ((this.subject as ScriptRunner).listener).onMessage(v as String)
                Unit
            }
            15 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEvent
                (v as ActionWrapper).invoke(u)
                Unit
            }
            16 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamStatus
                // Progress is logged only for InProgress, as the downloaded byte count followed by
                // the total.
                if (u is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.InProgress) {
                    val builder2 = StringBuilder("Stream status: ")
                    val b1 = u.progress
                    builder2.append(b1.downloaded).append('/')
                    MolocoLogger.info("VastAdLoaderImpl", Strings.appendAndBuild(b1.total, " bytes downloaded", builder2))
                }
                // The double negation reduces to a plain check: the result is true when the status
                // is Complete or Failed, and false for InProgress or any other status.
                val t3: Boolean = !(u !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Complete) || u is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Failed
                t3
            }
            17 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
                val isPlaying = (v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ToggleEvent).value as Boolean
                // The ToggleEvent value must be a Boolean: true starts playback and false pauses
                // it.
                if (isPlaying) {
                    u.play()
                } else {
                    u.pause()
                }
                Unit
            }
            18 -> {
                val n = v as DataSpec
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ProgressiveMediaFileDataSource
                val b1 = u.url
                try {
                    // Asks the data source for the current stream status of its url. Only Complete
                    // and InProgress give a file to read from.
                    val g = u.streamStatus(b1)
                    val file: java.io.File
                    if (g is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Complete) {
                        file = g.file
                    } else if (g is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.InProgress) {
                        file = g.file
                    } else {
                        // Any other status marks the source as failed and throws. The catch below
                        // logs the IOException and rethrows it.
                        u.failed = true
                        MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to download file: $b1")
                        throw java.io.IOException("Cannot read file: $b1")
                    }
                    val ad: java.io.File = file
                    if (ad.exists()) {
                        val file2 = java.io.RandomAccessFile(ad, "r")
                        // The file is opened read-only and moved to the position the DataSpec asks
                        // for, so reads begin there.
                        file2.seek(n.position)
                        u.randomAccessFile = file2
                        var g2 = n.length
                        // A length of -1 means read to the end. For example, a 5000-byte file
                        // opened at position 1000 gives 4000 bytes remaining.
                        if (g2 == -1L) {
                            g2 = ad.length() - n.position
                        }
                        u.bytesRemaining = g2
                        // Zero bytes left on a stream that is still InProgress with no progress
                        // marks the source failed. The method still returns the 0 as usual.
                        if (g2 == 0L && u.isStreaming
                            && g is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.InProgress
                            && g.progress == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.ZeroProgress.VALUE) {
                            MolocoLogger.info("ProgressiveMediaFileDataSource", "Streaming error likely detected")
                            u.failed = true
                        }
                        u.bytesRemaining
                    } else {
                        // A file that does not exist yet is an IOException, even when its status
                        // is Complete or InProgress.
                        throw java.io.IOException("Cannot read file, does not exist yet: $b1")
                    }
                } catch (e: java.io.IOException) {
                    // The error is logged with the url and then rethrown unchanged, so callers
                    // still see the IOException.
                    MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to open file: $b1", e)
                    throw e
                }
            }
            19 -> {
                ((this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.ProgressiveMediaFileDataSource).streamProvider).getStream(v as String)
            }
            20 -> {
                val i = v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.PlayerState
                if (u.isPlaying) {
                    // Any running progress job is cancelled before a new one starts, so only one
                    // progress loop per controller runs at a time.
                    val w = i.progressJob
                    if (w != null) {
                        w.cancel(null as CancellationException?)
                    }
                    // The new job is stored in progressJob, so the next state change can cancel
                    // it.
                    i.progressJob = CoroutineBuilders.launchDefault(i.scope, null, null, PlayerProgressTask(i, null as Continuation<Any?>?, 23), 3)
                } else {
                    // When the player is not playing, progress tracking stops and progressJob
                    // keeps its old, cancelled job.
                    val w2 = i.progressJob
                    if (w2 != null) {
                        w2.cancel(null as CancellationException?)
                    }
                }
                Unit
            }

            21 -> {
                val u = this.subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.PlayerState
                (v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerStateRelay).events.post(u)
                Unit
            }
            22 -> {
                val u = this.subject as LoadState
                // True only when subject is Loaded and its version is no higher than the
                // payload's. For example, versions 3 against 5 give true, and 6 against 5 give
                // false.
                val t4: Boolean = !(u !is Loaded || u.version > (v as LoadState).version)
                t4
            }
            23 -> {
                val iterable = (this.subject as Preferences).asMap().keys
                // Stored preference keys are reduced to their names, so they can be compared with
                // the requested key strings.
                val list = iterable.map { (it as PreferencesKey).name }
                val set = v as Set<*>
                // Migrate when all keys are requested or some requested key is not stored yet.
                val t5 = if (set !== MigrationKeys.ALL_KEYS) set.any { f -> f as String !in list } else true
                t5
            }
            24 -> {
                ((this.subject as io.bidmachine.u_2).e).onCollected(v as Map<*, *>)
                Unit
            }
            25 -> {
                val file = v as File
                try {
                    // The global setting "bmsdk_dfp" is read through the context's content
                    // resolver. If it is missing, this returns Unit at once and writes no file.
                    val string = Settings.Global.getString((this.subject as Context)
                        .contentResolver, "bmsdk_dfp")
                        ?: return Unit
                    Log.d("Debugger", "Debug config found, restart the app to apply")
                    val parentFile = file.parentFile
                    // Parent directories are created first, so writeText does not fail on a
                    // missing folder.
                    parentFile?.mkdirs()
                    // The setting text replaces whatever the file held before.
                    file.writeText(string)
                } catch (e: Throwable) {
                    // Any Throwable from reading or writing is only logged, so this body always
                    // returns Unit.
                    Log.w("Debugger", e)
                }
                Unit
            }
            26 -> throw NullPointerException()
            27 -> {
                val u = this.subject as BannerAdView
                val c = v as BannerAd
                val e = BannerAdView.layoutId
                // The view's context is used as an Activity only when it is one. Otherwise the
                // banner's plain view is used below.
                val activity = u.context as? Activity
                // Old children are removed before the new banner is stored and its size applied,
                // so only the new banner view remains in this container.
                u.removeAllViews()
                u.bannerAd = c
                u.adSize = c.adSize
                u.applyAdSize()
                val view = if (activity == null) c.view else c.getView(activity)
                val parent = view.parent
                // Android throws if a child that already has a parent is added again, so the view
                // is detached from its old parent first.
                if (parent is ViewGroup) {
                    val s3 = c.responseInfo.sourceName()
                    val a1 = mt0.a
                    mt0.c("Banner view provided from $s3 already has a parent view. Removing its old parent.")
                    parent.removeView(view)
                }
                u.addView(view)
                Unit
            }
            28 -> {
                // Runs the blocking task, interrupting the thread if the parent job is cancelled.
                val coroutineContext: kotlin.coroutines.CoroutineContext = (this.subject as CoroutineScope).coroutineContext
                val n = v as RenderTask
                try {
                    val m2 = ThreadState()
                    // m2 is registered to run when the parent job completes, and the returned
                    // handle is kept in cancelHandle.
                    m2.cancelHandle = CoroutineBuilders.invokeOnCompletion(CoroutineBuilders.job(coroutineContext), m2)

                    val h = ThreadState.h
                    while (true) {
                        val get = h.get(m2)
                        if (get != 0) {
                            if (get != 2 && get != 3) {
                                ThreadState.invalidState(get)
                                throw NullPointerException()
                            }
                        } else if (!h.compareAndSet(m2, get, 0)) {
                            continue
                        }
                        try {
                            // The task's own result becomes this body's result, returned straight
                            // out of the loop.
                            return n.invoke()
                        } finally {
                            // clearInterrupt runs whether the task returns or throws.
                            m2.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is turned into a CancellationException with the
                    // InterruptedException as its cause, so callers see a normal coroutine
                    // cancellation.
                    val interruptedException = CancellationException("Blocking call was interrupted due to parent cancellation")
                    interruptedException.initCause(e)
                    throw interruptedException
                }
            }
            else -> {
                val q = v as ResultCallbacks
                val g: Any? = this.subject
                var invoked: Any? = null
                // A non-null subject is passed to onValue. A null subject leaves invoked null, so
                // onEmpty runs instead and exactly one callback is called.
                if (g != null) {
                    (q.onValue as Function1<Any?, Any?>).invoke(g)
                    invoked = Unit
                }
                if (invoked == null) {
                    (q.onEmpty as Function0<Any?>).invoke()
                }
                Unit
            }
        }
    }
}
