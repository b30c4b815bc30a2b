/*
 * Routes callbacks from many unrelated interfaces, from media playback and subtitle writing to
 * HTTP log upload, ad reloads and SDK hooks, through one object that holds an untyped target and
 * an integer tag. Each method casts target to the type it needs, so an instance serves only the
 * callbacks that match the object it was built with, and a mismatch throws ClassCastException.
 * Where one method has several uses, tag picks the branch, so target and tag must be chosen
 * together.
 */
package ads.max

import adholder.AdHolder
import adloading.AdLoadRetry
import android.app.Application
import android.util.Log
import androidx.media3.exoplayer.source.MediaLoadData as d0_2
import androidx.media3.exoplayer.source.LoadEventInfo as y_2
import app.ads4.AdReloadCallback
import app.update.UpdateByGpController
import app.update.UpdateController
import com.facebook.applinks.a_2
import com.google.android.gms.tasks.OnFailureListener
import com.welvelix.common.activity.ThinkActivity
import com.welvelix.common.ui.activity.WebViewActivity
import consumers.ItemConsumer
import cues.CueEncoder
import encoder.EncodeException
import functions.SendFunction
import futures.FutureCompleter
import futures.FutureResolver
import app.animation.MultiActionLambda as MultiHandler
import httpresult.SendResult
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jobs.DeferredJob
import kotlinx.coroutines.Job as JobHandle
import json.JsonEncoderConfig
import json.JsonEncoderContext
import listeners.ListenerEvent
import lists.FrozenList
import lists.ListTransformer
import lists.ListTransforms
import lists.ReadOnlyList
import lists.TransformFunction
import logbatch.LogBatch
import logbatch.LogBatchResponse
import mappers.ValueMapper
import mapping.ValueFunction
import market.MarketUtils
import mediainfo.MediaInfo
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.provider.TopicProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.browser.BrowserActivity
import playback.PlaybackEventTime
import playback.PlaybackListener
import player.PlayerError
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import androidx.activity.result.ActivityResultCallback as ResultCallback
import splitting.CharFilter
import splitting.SplitIterator
import splitting.SplitStrategy
import splitting.TextSplitter
import subtitles.CueSample
import subtitles.SubtitleSampleWriter
import subtitles.TimedCues
import trackselection.TrackCandidate
import trackselection.TrackInfoFactory
import trackselection.TrackSelectionParams
import androidx.media3.common.TrackGroup as MediaTrackGroup
import translog.TransportLog
import transport.HttpTransportBackend
import updateflow.UpdateRequest

/**
 * Tag values read below are 0 to 3 in reload, 6 and 7 in invoke, 18 and 19 in combine, and 27 in
 * onExpandFailed; any other value takes that method's last branch.
 */
class DispatchListener(@JvmField val target: Any?, val tag: Int) :
    AdReloadCallback, TrackInfoFactory, ListenerEvent, RefreshListener, FutureResolver,
    SplitStrategy, ItemConsumer, ResultCallback<Any?>, OnFailureListener, SendFunction,
    HyBidAdvertisingId.Listener, OnDatabaseResetListener, TopicProvider.Callback,
    AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener,
    BrowserActivity.WebViewCloseListener, player.PlayerCallback {

    /**
     * Keeps only mediaData under tag 6, so invoke later reports a load error with it; the other
     * arguments are dropped.
     */
    constructor(
        eventTime: PlaybackEventTime?,
        loadInfo: y_2?,
        mediaData: d0_2?,
        error: IOException?,
        canceled: Boolean
    ) : this(mediaData, 6)

    constructor(eventTime: PlaybackEventTime?, target: Any?, tag: Int) : this(target, tag)

    override fun onRefresh() {
        (target as WebViewActivity<*>).webView.reload()
    }

    /**
     * The sample is appended to writer.samples before the time check, so the list grows even when
     * nothing is written.
     */
    override fun accept(o: Any?) {
        val writer = target as SubtitleSampleWriter
        val cues = o as TimedCues
        val sample = CueSample(cues.startTimeUs, CueEncoder.encode(cues.cues, cues.durationUs))
        writer.samples.add(sample)
        // Example: with minTimeUs 2000000, a cue starting at 1500000 is only stored, while one
        // starting at 2000000 or later is also written.
        val minTimeUs = writer.minTimeUs
        // -9223372036854775807 marks an unset time; earlier samples are kept but not written
        if (minTimeUs != -9223372036854775807L && cues.startTimeUs < minTimeUs) {
            return
        }
        writer.write(sample)
    }

    /**
     * Builds one TrackCandidate per track, in index order, so a group of length 3 yields indexes
     * 0, 1 and 2. formatSupport needs at least group.length entries or the loop throws.
     */
    override fun createTrackSelections(
        rendererIndex: Int,
        group: MediaTrackGroup,
        formatSupport: IntArray
    ): FrozenList {
        val params = target as TrackSelectionParams
        val builder = ReadOnlyList.builder()
        for (i in 0 until group.length) {
            builder.add(TrackCandidate(rendererIndex, group, i, params, formatSupport[i]))
        }
        return builder.build()
    }

    // Posts the gzipped JSON batch and maps the HTTP outcome to a result
    @Throws(IOException::class)
    fun sendRequest(request: a_2): SendResult {
        val backend = target as HttpTransportBackend
        val requestedUrl = request.c as URL
        val logTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", requestedUrl))
        }

        val urlConnection = requestedUrl.openConnection() as HttpURLConnection
        // Redirects are not followed automatically, so a 3xx status reaches the check below and
        // its Location goes back to the caller.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = backend.readTimeout
        urlConnection.doOutput = true
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.e as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // The connection opens lazily when outputStream is first requested, so connect failures
        // surface inside this try.
        try {
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val dataEncoder = backend.dataEncoder
                    val payload = request.d as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = dataEncoder.config as JsonEncoderConfig
                    // The BufferedWriter is never closed, so finish and flush must run before the
                    // gzip stream closes or buffered JSON is lost; closing the gzip stream writes
                    // its trailer.
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoderContext.encode(payload)
                    encoderContext.finish()
                    encoderContext.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException extend IOException, so these catches must
            // stay above the IOException one, or network failures would map to 400 instead of 500.
            TransportLog.error(
                "CctTransportBackend", "Couldn't open connection, returning with 500", e
            )
            return SendResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error(
                "CctTransportBackend", "Couldn't open connection, returning with 500", e
            )
            return SendResult(500, null, 0L)
        } catch (e: EncodeException) {
            TransportLog.error(
                "CctTransportBackend", "Couldn't encode request, returning with 400", e
            )
            return SendResult(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error(
                "CctTransportBackend", "Couldn't encode request, returning with 400", e
            )
            return SendResult(400, null, 0L)
        }

        // This read is outside the try, so an IOException while reading the status propagates, as
        // @Throws declares.
        val responseCode = urlConnection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            urlConnection.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            urlConnection.getHeaderField("Content-Encoding")
        )
        // 301, 302 and 307 return the Location header as the new URL without reading a body.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM
            || responseCode == 307
        ) {
            return SendResult(
                responseCode, URL(urlConnection.getHeaderField("Location")), 0L
            )
        }

        // Any other non-200 code, such as 404, returns only the code and zero wait.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return SendResult(responseCode, null, 0L)
        }

        // Only a 200 body is read. It is unzipped only when Content-Encoding is exactly gzip, and
        // its waitMillis becomes the result's third field; returning inside use still closes both
        // streams.
        urlConnection.inputStream.use { inputStream ->
            val responseStream = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use { stream ->
                val waitMillis = LogBatchResponse.parse(BufferedReader(InputStreamReader(stream))).waitMillis
                return SendResult(responseCode, null, waitMillis)
            }
        }
    }

    /**
     * Tag 0 and any unlisted tag reach the provider through target's provider field, 1 and 2 go
     * through its loader, and 3 calls the provider directly; only tag 2 passes false. Example: tag
     * 5 needs target to be an AdLoadRetry.
     */
    override fun reload() {
        when (tag) {
            0 -> ((target as AdHolder).provider as MaxInterstitialAdProvider).loadAd()
            1 -> (target as MaxAdSession).loader.loadAd()
            2 -> (target as MaxAdRequest).loader.loadAd(false)
            3 -> (target as MaxRewardedInterstitialAdProvider).loadAd()
            else -> ((target as AdLoadRetry).provider as MaxRewardedInterstitialAdProvider).loadAd()
        }
    }

    /**
     * The returned string is a fixed label, not a value from the job; completion is reported only
     * through the handler built from completer and job.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val job: JobHandle = target as DeferredJob
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(MultiHandler(20, completer, job) as (Throwable?) -> Unit)
        return "Deferred.asListenableFuture"
    }

    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        val filter = target as CharFilter
        return SplitIterator(splitter, sequence, filter, 0)
    }

    /**
     * Tags 18 and 19 apply target to second and ignore first. Other tags need second to be a List,
     * which is transformed with a function built from target and first.
     */
    fun combine(first: Any?, second: Any?): Any? {
        return when (tag) {
            18 -> (target as ValueFunction).apply(second)
            19 -> (target as ValueMapper).apply(second)
            else -> {
                val transformer = target as ListTransformer
                ListTransforms.transform(second as List<*>, TransformFunction(transformer, first))
            }
        }
    }

    /**
     * listener must be a PlaybackListener. Tag 6, set by the playback constructor, reports a load
     * error, 7 reports a player error, and any other tag reports a media-info change.
     */
    override fun invoke(listener: Any?) {
        when (tag) {
            6 -> {
                val mediaData = target as d0_2
                (listener as PlaybackListener).onLoadError(mediaData)
            }
            7 -> {
                val error = target as PlayerError
                (listener as PlaybackListener).onPlayerError(error)
            }
            else -> {
                val info = target as MediaInfo
                (listener as PlaybackListener).onMediaInfoChanged(info)
            }
        }
    }

    /**
     * The pending consumer gets the possibly null Boolean once and is then cleared, so a later
     * result cannot reach it; with no consumer set, the result is dropped.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as ThinkActivity
        val granted = result as Boolean?
        val resultConsumer = activity.resultConsumer
        if (resultConsumer != null) {
            (resultConsumer as java.util.function.Consumer<Any?>).accept(granted)
            activity.resultConsumer = null
        }
    }

    override fun onDatabaseReset() {
        HyBid.b(target as Application)
    }

    override fun onExpandFailed() {
        when (tag) {
            // Tag 27 forwards to AdFeedbackActivity and any other tag to AdFeedbackView, each with
            // target cast to that class.
            27 -> AdFeedbackActivity.a(target as AdFeedbackActivity)
            else -> AdFeedbackView.a(target as AdFeedbackView)
        }
    }

    /**
     * After logging, always calls MarketUtils.openMarket with the request's activity, the package
     * name of the controller's context and the fixed labels self and update.
     */
    override fun onFailure(e: Exception) {
        val request = target as UpdateRequest
        UpdateByGpController.logger.error("Failed to request update", e)
        UpdateController.logger.debug("Update by GP unavailable, just go to the market")
        MarketUtils.openMarket(
            request.activity as ThinkActivity,
            (request.controller as UpdateController).context.packageName,
            "self",
            "update"
        )
    }

    /**
     * These callbacks do no work here: each passes target, cast to the class it belongs to, and
     * its own arguments to a static method of that class.
     */
    override fun onHyBidAdvertisingIdFinish(advertisingId: String?, limitTracking: Boolean?) {
        DeviceInfo.a(target as DeviceInfo, advertisingId, limitTracking)
    }

    override fun onRequestCreated(request: AdRequest?) {
        RequestManager.a(target as RequestManager, request)
    }

    override fun onResult(topics: List<*>?) {
        TopicManager.a(target as TopicManager, topics)
    }

    override fun onWebViewCloseRequested() {
        BrowserActivity.b(target as BrowserActivity)
    }
}
