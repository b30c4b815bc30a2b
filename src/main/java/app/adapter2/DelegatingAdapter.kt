/*
 * One adapter class plays many unrelated roles: ad view callbacks, native ad mapping, subtitle box
 * parsing, codec buffer queuing, deep link responses, frame metrics, SQL binding and more. Each
 * constructor sets the fixed type and the delegate object for one role. Apart from get(), no
 * method reads type; each casts delegate to the class its role needs and forwards the work, so an
 * instance must only be used through the methods that match how it was built. The Context
 * constructor, normally reached through the getInstance singleton, also wires up process-wide main
 * looper monitoring behind static installed flags. Two companion helpers stand alone: sendEvent
 * posts an analytics event when a configuration lists the action, and checkEventsTable compares a
 * live table with an expected six-column schema.
 */
package app.adapter2

import accessibility.ViewCommand
import adcallback.AdCallback
import app.media2.BrokenCreativeEvent
import app.media2.ImageRequest
import adevents.PrivacySheetParams
import ads.AdChoicesBadge
import ads.AdImage
import ads.AdLoadFailure
import ads_mobile_sdk.hr1
import adview.AdView
import adview.AdViewListener
import android.app.Activity
import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Printer
import android.util.SparseIntArray
import android.view.View
import appctx.ContextHolder
import audio.TrackRenderer as AudioRenderer
import audio.DispatchTask
import bridge.CallbackBridge
import cache.CacheEntry
import checks.Preconditions
import click.ClickData
import codec.BufferEnqueuer
import com.explorestack.protobuf.Struct
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2
import compat.BroadcastCompat
import component.CloseIconComponent
import config.MonitorConfig
import core.ComponentFactory
import creative.Creative
import crypto.CryptoData
import androidx.media3.common.text.Cue as TextCue
import cue.TextCueBuilder
import cueinfo.CueSettings
import decoding.DecodeOptions
import drawable.BitmapDrawableResource
import drm.DrmSchemes
import errors.ActivityOwner
import feature.FeatureComponent
import flags.FlagSet
import frames.FrameMetricsListener
import gam.NativeAdLoaderCallbacks
import hooks.UiHooks
import imaging.ImageResource
import inject.Provider
import introspection.TableInfoReader
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdsType
import io.bidmachine.ApiRequest
import io.bidmachine.a2_2
import io.bidmachine.e2
import adapter.AdapterState as SdkLogsHolder
import io.bidmachine.m2_2
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.analytics.events.SDKEvent
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import measurement.PlayerEvents
import androidx.media3.common.util.ParsableByteArray as MediaByteReader
import media.MediaUtil
import media.ResultSink
import metrics.FrameMetricsTracker
import module.ModuleHolder
import nativead.AdEventCallback
import nativead.GamNativeAdMapper
import nativead.NativeImage
import org.json.JSONException
import org.json.JSONObject
import pipeline.PipelineStage
import providers.InstanceFactory
import query.ConnectionWrapper
import query.RawQuery
import repository.DataSource
import repository.Repository
import runtime.RuntimeComponent
import sampling.SampleBuffer
import schema.Column
import schema.ScoreEntry
import sdkutil.DialogContexts
import sdkutil.RequestMethod
import sdkutil.SdkLogs
import service.ProvidedService
import sqlite.Connection
import state.StateHolder
import storage.LocalStore
import store.Query
import store.Statement
import store.ViewabilityError
import subtitle.ContentSegment
import subtitle.OutputOptions
import subtitle.TimedCues
import app.analytics.TrackingEvent
import transcode.ResourceTranscoder
import validation.ValidationResult
import viewability.ActionEvent

/**
 * A method meant for a different role fails with ClassCastException, because the cast on delegate
 * does not match the object that was stored.
 */
open class DelegatingAdapter :
    ComponentFactory,
    Provider,
    AdViewListener<AdView>,
    NativeAdLoaderCallbacks,
    BufferEnqueuer,
    ResourceTranscoder,
    OnSuccessListener<Any?>,
    PlayerEvents,
    ViewCommand,
    RuntimeComponent,
    FeatureComponent,
    PipelineStage,
    InstanceFactory,
    Query,
    ContentSegment {

    /**
     * Set once by whichever constructor ran: 0 for Context, 5 for AdCallback, 14 for
     * EventConfiguration, 10 for the UUID form, or the caller's value otherwise. Only get()
     * branches on it.
     */
    @JvmField
    val type: Int

    /**
     * Can be null: the default EventConfiguration is stored as null, and int types that the int
     * constructor does not list leave it unset.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Replaces the static sConfig on every run, so going through getInstance keeps this to one
     * LayerBlock per process in normal use.
     */
    constructor(context: Context?) {
        type = 0
        delegate = SdkLogsHolder(context)
        val block = LayerBlock()
        block.state = 0
        block.thresholdMs = 200
        block.lastStartTime = -1L
        block.lastEndTime = -1L
        block.lastIndex = -1
        block.lastDuration = -1L
        block.started = false
        sConfig = block
        // started was just set to false, so this branch runs on every call, and the threshold of
        // 200 set above always ends up as 300.
        if (!block.started) {
            block.started = true
            block.thresholdMs = 300
            val buffer = SampleBuffer()
            buffer.samples = ArrayList()
            buffer.capacity = 100
            block.sampler = buffer
            // The listener starts disabled and keeps a back reference to its block.
            val blockListener = BlockListener()
            blockListener.block = block
            blockListener.enabled = false
            block.listener = blockListener
            // This static flag makes the looper hooks install once per process, even if several
            // instances go through this constructor.
            if (!LooperMonitor.installed) {
                LooperMonitor.installed = true
                LooperMonitor.dispatcher = DispatchObserver()
                if (!UiHooks.printerInstalled) {
                    UiHooks.printerInstalled = true
                    val looperPrinter = LooperPrinter()
                    looperPrinter.printers = ArrayList()
                    ArrayList<Any?>()
                    looperPrinter.observers = ArrayList()
                    looperPrinter.hasObservers = false
                    UiHooks.printer = looperPrinter
                    var printer: Printer? = null
                    try {
                        // Keep whatever printer the main looper already logs to
                        val declaredField = Class.forName("android.os.Looper").getDeclaredField("mLogging")
                        // Any exception here, such as a missing field or denied access, is
                        // swallowed and leaves printer null, so no earlier printer gets chained.
                        declaredField.isAccessible = true
                        printer = declaredField.get(Looper.getMainLooper()) as Printer?
                    } catch (ignored: Exception) {
                    }
                    if (printer != null) {
                        UiHooks.printer.printers.add(printer)
                    }
                    // The LooperPrinter is built either way, but it only receives main looper
                    // messages when MonitorConfig.loggingEnabled is true at this moment.
                    if (MonitorConfig.loggingEnabled) {
                        Looper.getMainLooper().setMessageLogging(UiHooks.printer)
                    }
                }
                val dispatcher = LooperMonitor.dispatcher
                // The contains check keeps the dispatcher from being registered twice, and
                // hasObservers flips to true once one observer exists.
                if (dispatcher != null && !UiHooks.printer.observers.contains(dispatcher)) {
                    UiHooks.printer.observers.add(dispatcher)
                    UiHooks.printer.hasObservers = true
                }
            }
            val listener = block.listener
            val listeners = LooperMonitor.listeners
            // The shared listener list is locked so this add cannot interleave with other code
            // that locks the same list.
            synchronized(listeners) {
                listeners.add(listener)
            }
            m2_2.b(m2_2.c())
        }
    }

    constructor(source: Any?, i: Int) {
        type = i
        delegate = source
    }

    /**
     * All the ad view callbacks below cast this delegate to AdCallback and then to CallbackBridge,
     * so only a bridge-backed callback works here.
     */
    constructor(callback: AdCallback) {
        type = 5
        delegate = callback
    }

    constructor(configuration: AdExtension.EventConfiguration?) {
        type = 14
        // Protobuf messages compare by value, so any configuration equal to the default, not only
        // the same instance, is stored as null.
        delegate = if (configuration == AdExtension.EventConfiguration.getDefaultInstance()) {
            null
        } else {
            configuration
        }
    }

    /**
     * Only types 11, 13, 19, 22, 27, 28 and 29 get a fresh delegate. Type 22 feeds
     * parseSubtitleSamples, 11 feeds removeFrameListener and 28 feeds applyFlag. Any other value
     * leaves delegate null.
     */
    constructor(i: Int) {
        type = i
        when (i) {
            11 -> {
                val tracker = FrameMetricsTracker()
                // Nine SparseIntArray slots, all null until filled elsewhere.
                tracker.metrics = arrayOfNulls<SparseIntArray>(9)
                tracker.activities = ArrayList<Any?>()
                tracker.listener = FrameMetricsListener(tracker)
                tracker.flags = 1
                delegate = tracker
            }

            13 -> delegate = HashSet<Any?>()
            19 -> delegate = StateHolder()
            22 -> delegate = MediaByteReader()
            27 -> delegate = AtomicBoolean(false)
            28 -> delegate = FlagSet(1)
            29 -> delegate = HashMap<Any?, Any?>()
            else -> {}
        }
    }

    /**
     * Only uuid is stored; the int, the byte array and the UUID array are not kept.
     */
    constructor(uuid: UUID?, i: Int, bs: ByteArray?, uuids: Array<UUID>?) {
        type = 10
        delegate = uuid
    }

    fun getUuid(): UUID {
        // Returns this constant whatever UUID the constructor received.
        return DrmSchemes.DEFAULT_UUID
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: DelegatingAdapter? = null

        @JvmField
        var sConfig: LayerBlock? = null

        // Lazily created process-wide instance
        @JvmStatic
        fun getInstance(context: Context?): DelegatingAdapter =
            INSTANCE ?: synchronized(DelegatingAdapter::class.java) {
                // The second null check inside the lock stops two racing threads from both
                // constructing. context is only used by the first successful call; later arguments
                // are ignored.
                INSTANCE ?: DelegatingAdapter(context).also { INSTANCE = it }
            }

        /**
         * Returns true only when configuration is non-null, its actionsList contains action, its
         * url is non-empty, and building and issuing the request do not throw. Any Throwable is
         * logged and gives false. For example, an action missing from actionsList returns false
         * without logging or sending anything.
         */
        @JvmStatic
        fun sendEvent(
            configuration: AdExtension.EventConfiguration?,
            action: Int,
            billable: Boolean,
            startTime: Long,
            finishTime: Long,
            type: AdsType?,
            network: String?,
            price: Double?,
            customParams: Struct?,
            error: ActivityOwner?,
        ): Boolean {
            try {
                if (configuration != null && configuration.actionsList.contains(action)) {
                    val url = configuration.url
                    if (!url.isNullOrEmpty()) {
                        // One local log entry is written before the event is built, and its form
                        // depends on whether an error is present.
                        if (error == null) {
                            SdkLogs.log(TrackingEvent(action, 16))
                        } else {
                            SdkLogs.log(e2(action, error, 1))
                        }

                        val builder = SDKEvent.newBuilder()
                            .setAction(action)
                            .setBillable(billable)
                            .setContext(configuration.context)
                            .setStartTime(com.facebook.appevents.o.f0(startTime))
                            .setFinishTime(com.facebook.appevents.o.f0(finishTime))
                        // Optional fields are only set when given, so absent ones keep protobuf
                        // defaults rather than empty strings.
                        if (type != null) {
                            builder.setAdType(k0_2.W(type.name))
                        }
                        if (!network.isNullOrEmpty()) {
                            builder.setNetwork(k0_2.W(network))
                        }
                        if (price != null) {
                            builder.setPrice(price)
                        }
                        if (customParams != null) {
                            builder.setCustomParams(customParams)
                        }
                        if (error != null) {
                            // The error becomes a code and description pair, plus a second pair
                            // for its reason when one exists.
                            val errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder()
                            val errorData =
                                io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(error.code)
                                    .setDescription(error.message).build()
                            val errorWithData = errorBuilder.setError(errorData)
                            val reason = error.reason
                            if (reason != null) {
                                val reasonData =
                                    io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(
                                        reason.code
                                    ).setDescription(reason.message).build()
                                errorWithData.setReason(reasonData)
                            }
                            builder.setError(errorWithData)
                        }
                        // The event is sent as a POST of the built SDKEvent to the configuration's
                        // url. true is returned as soon as request() returns.
                        ApiRequest.Builder<SDKEvent, Any>()
                            .url(url)
                            .setMethod(RequestMethod.Post)
                            .setDataBinder(ApiRequest.ApiEventDataBinder())
                            .setRequestData(builder.build())
                            .request()
                        return true
                    }
                }
            } catch (throwable: Throwable) {
                SdkLogs.logThrowable(throwable)
            }
            return false
        }

        /**
         * Builds the expected table description (six columns and two empty sets) and compares it
         * with what TableInfoReader reads from the connection. A mismatch returns false with both
         * descriptions in the message; a match returns true with no message. Both results use 3 as
         * the first argument.
         */
        @JvmStatic
        fun checkEventsTable(connection: Connection): ValidationResult {
            val columns = HashMap<String, Column>(6)
            columns["id"] = Column("id", 1, 1, "INTEGER", true, null)
            columns["name"] = Column("name", 0, 1, "TEXT", true, null)
            columns["timestamp"] = Column("timestamp", 0, 1, "INTEGER", true, null)
            columns["eventType"] = Column("eventType", 0, 1, "TEXT", true, null)
            columns["data"] = Column("data", 0, 1, "INTEGER", false, null)
            columns["tags"] = Column("tags", 0, 1, "TEXT", true, null)

            // The comparison relies on ScoreEntry equality, so any column attribute or set that
            // the reader reports differently fails the check.
            val expected = ScoreEntry("events", columns, HashSet(0), HashSet(0))

            val found = TableInfoReader.read(ConnectionWrapper(connection), "events")

            if (expected != found) {
                return ValidationResult(
                    3,
                    "events(com.moloco.sdk.acm.db.EventEntity).\n Expected:\n" + expected + "\n Found:\n" + found,
                    false
                )
            }
            return ValidationResult(3, null, true)
        }

    }

    /**
     * Types 2, 18 and 20 have their own branches. Types 20 and the default branch build a new
     * object on every call, with no caching.
     */
    override fun get(): Any? {
        return when (type) {
            2 -> {
                val service = (delegate as ModuleHolder).instance as ProvidedService
                // The service is checked through Preconditions before it is returned.
                Preconditions.checkProvided(service)
                service
            }

            18 -> {
                delegate
            }

            20 -> {
                // Each call asks the wrapped provider for a new DataSource before wrapping it.
                val source = (delegate as Provider).get() as DataSource
                Repository(source)
            }

            else -> {
                // Every type other than 2, 18 and 20 ends here and needs a ContextHolder delegate.
                val context = (delegate as ContextHolder).context as Context
                LocalStore(context)
            }
        }
    }

    override fun stop() {
    }

    override fun start() {
    }

    override fun shutdown() {
    }

    /**
     * Valid only when delegate holds a Creative; otherwise reading it throws.
     */
    val creative: Creative
        get() {
            return delegate as Creative
        }

    val one: Int
        get() = 1

    override fun getKind(): Int {
        return 2
    }

    /**
     * Walks the binding type codes. Codes 1 to 5 bind a long, double, text, blob or null, and any
     * other code binds nothing. i serves as both the array slot and the statement parameter index.
     */
    override fun bindStatement(statement: Statement) {
        val query = delegate as RawQuery

        val length: Int = query.bindingTypes.size
        for (i in 1 until length) {
            when (query.bindingTypes[i]) {
                1 -> statement.bindLong(i, query.longBindings[i])
                // bindDouble takes the value before the index, unlike the other bind calls here.
                2 -> statement.bindDouble(query.doubleBindings[i], i)
                3 -> {
                    val text = query.stringBindings[i]
                    // A null string or blob in a slot typed 3 or 4 throws NullPointerException
                    // through !!.
                    statement.bindText(i, text!!)
                }
                4 -> {
                    val blob = query.blobBindings[i]
                    statement.bindBlob(i, blob!!)
                }
                5 -> statement.bindNull(i)
            }
        }
    }

    fun onMessage(entry: CacheEntry?) {
    }

    fun handleEvent(entry: CacheEntry?) {
    }

    override fun reportBrokenCreative(adView: AdView, brokenCreativeEvent: BrokenCreativeEvent) {
        val callback = delegate as AdCallback
        // The event is converted into params, and the bridge's target must be an
        // AdProcessCallback.
        val params = CloseIconComponent.toBrokenCreativeParams(brokenCreativeEvent)
        ((callback as CallbackBridge).target as AdProcessCallback).onBrokenCreativeEvent(params)
    }

    override fun onAdLoadError(adView: AdView, error: ImageRequest) {
        val callback = delegate as AdCallback
        val fallback = ActivityOwner.InternalUnknownError
        // The second argument to toError is the fallback: InternalUnknownError here, NoFill in
        // onAdNoFill. Otherwise both paths convert the same way.
        val loadError = CloseIconComponent.toError(error, fallback)
        (callback as CallbackBridge).onLoadFailed(loadError)
    }

    override fun onAdNoFill(adView: AdView, error: ImageRequest) {
        val callback = delegate as AdCallback
        val fallback = ActivityOwner.NoFill
        val loadError = CloseIconComponent.toError(error, fallback)
        (callback as CallbackBridge).onNoFill(loadError)
    }

    /**
     * Reads a sample made of top-level boxes, each with a 4-byte size that includes its 8-byte
     * header, then a 4-byte type. Cue boxes are opened and other boxes are skipped. All resulting
     * cues go to output in a single call.
     */
    override fun parseSubtitleSamples(
        bs: ByteArray,
        offset: Int,
        length: Int,
        options: OutputOptions?,
        output: ResultSink
    ) {
        val reader = delegate as MediaByteReader
        // The limit is offset + length and the position is offset, so only the given slice of bs
        // is read.
        reader.reset(bs, offset + length)
        reader.setPosition(offset)
        val cues = ArrayList<TextCue>()
        while (reader.bytesLeft() > 0) {
            MediaUtil.checkInput(
                reader.bytesLeft() >= 8,
                "Incomplete Mp4Webvtt Top Level box header found."
            )
            // Box sizes include their header. For example, a cue box of size 40 leaves 32 bytes
            // for child boxes after the 8 subtracted below.
            var remaining = reader.readInt()
            // 'vttc' cue box
            if (reader.readInt() == 1987343459) {
                remaining -= 8
                var text: CharSequence? = null
                var cueBuilder: TextCueBuilder? = null
                while (remaining > 0) {
                    MediaUtil.checkInput(remaining >= 8, "Incomplete vtt cue box header found.")
                    val boxSize = reader.readInt()
                    val boxType = reader.readInt()
                    remaining -= 8
                    // The check keeps a child's payload inside both its parent box and the
                    // reader's limit. A child claiming size 4 gives -4 and fails.
                    val payloadLength = boxSize - 8
                    MediaUtil.checkInput(
                        payloadLength >= 0 && payloadLength <= remaining && payloadLength <= reader.bytesLeft(),
                        "Incomplete vtt cue box found."
                    )
                    // Building the string does not move the reader, so skipBytes must follow to
                    // advance past the payload.
                    val payload = String(reader.data, reader.position, payloadLength, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' settings box
                    if (boxType == 1937011815) {
                        val settings = CueSettings()
                        webvtt.VttCueParser.parseSettings(payload, settings)
                        cueBuilder = settings.toBuilder()
                        // A later settings box replaces the builder from an earlier one, so the
                        // last one wins.
                        continue
                    }
                    // 'payl' payload box
                    if (boxType == 1885436268) {
                        // The payload is trimmed of characters up to and including space before
                        // parsing. A later payload box overwrites earlier text, and child boxes of
                        // other types are skipped without effect.
                        text = webvtt.VttCueParser.parseText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                if (text == null) {
                    // A cue with no payload box still produces a cue, with empty text.
                    text = ""
                }
                val cue: TextCue
                if (cueBuilder != null) {
                    cueBuilder.text = text
                    cue = cueBuilder.build()
                } else {
                    // Without a settings box, the cue uses default CueSettings.
                    val settings = CueSettings()
                    settings.text = text
                    cue = settings.toBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // For a box that is not a cue, only the body is skipped. A box of size 16 skips 8
            // bytes, and a size below 8 fails the check.
            remaining -= 8
            MediaUtil.checkInput(
                remaining >= 0 && remaining <= reader.bytesLeft(),
                "Incomplete Mp4Webvtt Top Level box found."
            )
            reader.skipBytes(remaining)
        }

        // Both times unset
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Copies each non-null field of the loaded ad into the mapper and leaves absent ones unset.
     * Only the main image is passed, as a one-item list. All fields must be in place before
     * loadCallback.onSuccess hands the mapper over at the end.
     */
    override fun onNativeAdLoaded(nativeAd: hr1) {
        Log.d("\$GamNativeAd", "onAdLoaded")

        val mapper = delegate as GamNativeAdMapper

        val headline = nativeAd.headline
        if (headline != null) {
            mapper.setHeadline(headline)
        }

        val body = nativeAd.body
        if (body != null) {
            mapper.setBody(body)
        }

        val callToAction = nativeAd.callToAction
        if (callToAction != null) {
            mapper.setCallToAction(callToAction)
        }

        val icon: AdImage? = nativeAd.icon
        if (icon != null) {
            mapper.setIcon(NativeImage(icon))
        }

        val image: AdImage? = nativeAd.image
        if (image != null) {
            mapper.setImages(Collections.singletonList(NativeImage(image)))
        }

        if (nativeAd.starRating != null) {
            mapper.setStarRating(nativeAd.starRating)
        }

        if (nativeAd.store != null) {
            mapper.setStore(nativeAd.store)
        }

        if (nativeAd.advertiser != null) {
            mapper.setAdvertiser(nativeAd.advertiser)
        }

        if (nativeAd.price != null) {
            mapper.setPrice(nativeAd.price)
        }

        val context = mapper.adConfiguration.context
        // The badge is built from the ad configuration's context and also set as the mapper's
        // AdChoices content.
        mapper.adChoicesView = AdChoicesBadge(context)
        mapper.setAdChoicesContent(mapper.adChoicesView)

        // With override click handling on, the mapper reports clicks itself. Ad events come back
        // through an AdEventCallback bound to this adapter.
        mapper.setOverrideClickHandling(true)
        mapper.nativeAd = nativeAd
        nativeAd.setAdEventCallback(AdEventCallback(this))

        // The callback returned by onSuccess is kept on the mapper for later event reporting.
        mapper.adCallback = mapper.loadCallback.onSuccess(mapper) as MediationNativeAdCallback?
    }

    override fun onAdFailedToLoad(loadError: AdLoadFailure) {
        Log.e("\$GamNativeAd", "onAdFailedToLoad, $loadError")
        val mapper = delegate as GamNativeAdMapper
        // The load failure is converted before it is passed to onFailure.
        mapper.loadCallback.onFailure(q1_2.y(loadError))
    }

    /**
     * Accepts only status 200, 204 or 304, and only without an exception. For example, 404 is
     * logged and returns early. After that, retrieval is marked done before the body is inspected,
     * so an empty or invalid body still counts as retrieved.
     */
    override fun onNetworkResponse(status: Int, error: Throwable?, bs: ByteArray?) {
        val scion = delegate as zzic
        val logger = scion.g
        val responseCode = if (status == 200 || status == 204 || status == 304) status else {
            zzic.g(logger)
            logger.k.c(status, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        if (error != null) {
            zzic.g(logger)
            logger.k.c(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }

        val persistedConfig = scion.f
        zzic.e(persistedConfig)
        persistedConfig.deepLinkRetrieved.set(true)
        if (bs == null || bs.isEmpty()) {
            zzic.g(logger)
            logger.o.a("Deferred Deep Link response empty.")
            return
        }

        val response = String(bs)
        try {
            val jSONObject = JSONObject(response)
            // Missing keys read as empty strings and a missing timestamp reads as 0.0, so only an
            // empty deeplink stops processing here.
            val deepLink = jSONObject.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                zzic.g(logger)
                logger.o.a("Deferred Deep Link is empty.")
                return
            }
            val gclid = jSONObject.optString("gclid", "")
            val gbraid = jSONObject.optString("gbraid", "")
            val gadSource = jSONObject.optString("gad_source", "")

            val timestamp = jSONObject.optDouble("timestamp", 0.0)

            val bundle = Bundle()
            val bridge = scion.j
            zzic.e(bridge)
            val owner = bridge.target as zzic
            if (!TextUtils.isEmpty(deepLink)) {
                val context = owner.b
                // The link is kept only if some installed activity can handle a VIEW intent for
                // its URI. Otherwise the validation failure is logged below.
                val activities = context.packageManager
                    .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                if (activities != null && !activities.isEmpty()) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource)
                    }

                    // gclid is always put, even when empty, while gbraid and gad_source are only
                    // added when non-empty.
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    scion.n.o0("auto", "_cmp", bundle)
                    if (TextUtils.isEmpty(deepLink)) {
                        return
                    }
                    try {
                        // commit() writes synchronously and returns whether it succeeded. A failed
                        // commit returns without broadcasting.
                        val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit()
                        editor.putString("deeplink", deepLink)
                        // The double is stored as its raw bits in a long; for example, 1.5 is
                        // stored as 4609434218613702656, so readers must convert back with
                        // Double.fromBits.
                        editor.putLong("timestamp", timestamp.toRawBits())
                        if (!editor.commit()) {
                            return
                        }
                    } catch (persistError: RuntimeException) {
                        val ownerLogger = (bridge.target as zzic).g
                        zzic.g(ownerLogger)
                        ownerLogger.h.b("Failed to persist Deferred Deep Link. exception", persistError)
                        return
                    }
                    val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    val broadcastContext = owner.b
                    // From API 34 onward the broadcast goes out with identity-sharing options;
                    // older versions use a plain sendBroadcast.
                    if (Build.VERSION.SDK_INT < 34) {
                        broadcastContext.sendBroadcast(intent)
                        return
                    }
                    BroadcastCompat.sendBroadcast(
                        broadcastContext,
                        intent,
                        BroadcastCompat.withShareIdentity(BroadcastOptions.makeBasic()).toBundle()
                    )
                    return
                }
            }
            zzic.g(logger)
            logger.k.d(
                "Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink
            )
            return
        } catch (parseError: JSONException) {
            zzic.g(logger)
            logger.h.b("Failed to parse the Deferred Deep Link response. exception", parseError)
            return
        }
    }

    override fun onAdLoaded(ad: Any?) {
    }

    override fun onAdShown(adView: AdView) {
    }

    override fun onAdClicked(adView: AdView, clickData: ClickData) {
        // The click data goes to processClicked on the bridge's target.
        val callback = delegate as AdCallback
        ((callback as CallbackBridge).target as AdProcessCallback).processClicked(clickData)
    }

    override fun onAdHidden(adView: AdView) {
    }

    override fun onAdCompleted(adView: AdView) {
    }

    override fun onAdClosed(adView: AdView) {
    }

    override fun onAdExpired(adView: AdView) {
        val callback = delegate as AdCallback
        (callback as CallbackBridge).onExpired()
    }

    override fun showPrivacySheet(adView: AdView, privacySheetParams: PrivacySheetParams) {
        // Looks up a context that can host a dialog from the view and its context before showing
        // the sheet.
        val context: Context = DialogContexts.findDialogContext(adView.context, adView)
        UiHooks.showPrivacySheet(context, privacySheetParams)
    }

    /**
     * When the behavior allows dismissing the view, it moves the view one width off screen, makes
     * it fully transparent and returns true. Otherwise it returns false and leaves the view
     * untouched.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var isRtl = 0
        if (canDismiss) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = 1
            }
            // The swipe direction is read through reflection from the behavior's private
            // swipeDirection field.
            val direction = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(behavior)
            // Direction 0 in RTL or direction 1 in LTR moves the view left; every other case moves
            // it right. For example, width 300, direction 0 and LTR give +300.
            val offset = if (direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Activities are tracked through WeakReferences and matched by identity. The frame metrics
     * listener is removed from the window even when no matching entry exists.
     */
    fun removeFrameListener(activity: Activity) {
        val tracker = delegate as FrameMetricsTracker
        @Suppress("UNCHECKED_CAST")
        val activities = tracker.activities as ArrayList<Any?>
        val size = activities.size
        var i = 0
        while (i < size) {
            val item = activities[i]
            i++
            val reference = item as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                // Stopping right after the removal keeps the loop from reading past the end,
                // because size was captured before the list shrank.
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.listener as FrameMetricsListener)
    }

    override fun onSuccess(result: Any?) {
        val appSetIdInfo = result as AppSetIdInfo
        // Scope 2 is AppSetIdInfo.SCOPE_DEVELOPER; ids with any other scope are ignored and b
        // keeps its value.
        if (appSetIdInfo.scope == 2) {
            (delegate as a2_2).b = appSetIdInfo.id
        }
    }

    override fun flush() {
    }

    /**
     * The offset is always 0, and the interface's flags come before the presentation time, while
     * MediaCodec expects time first, so the two are swapped.
     */
    override fun queueInputBuffer3(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(
            index, 0, size, presentationTimeUs,
            flags
        )
    }

    /**
     * The framework CryptoInfo from cryptoData is passed on, with offset 0.
     */
    override fun queueSecureInputBuffer3(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(
            index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags
        )
    }

    override fun setParameters3(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    override fun onViewabilityEvent(adView: AdView, actionEvent: ActionEvent, viewabilityError: ViewabilityError?) {
        val callback = delegate as AdCallback
        // A viewability error becomes an ActivityOwner with code 108 and the error's message; no
        // error passes null.
        val error: ActivityOwner? = if (viewabilityError != null) {
            ActivityOwner(
                108,
                viewabilityError.message
            )
        } else {
            null
        }
        ((callback as CallbackBridge).target as AdProcessCallback).onNetworkViewabilityEvent(actionEvent, error)
    }

    fun applyFlag(flag: Int, enabled: Boolean) {
        val flagSet = delegate as FlagSet
        // A false enabled leaves the set as it is.
        if (enabled) {
            flagSet.add(flag)
        }
    }

    override fun getDataString(): String {
        // Returns the SQL text of the wrapped RawQuery.
        return (delegate as RawQuery).sql
    }

    override fun wrapResources(resource: ImageResource?, options: DecodeOptions?): ImageResource? {
        val resources = delegate as Resources
        // Null in gives null out. options are not used; a non-null resource is wrapped with the
        // delegate's Resources.
        if (resource == null) {
            return null
        }
        return BitmapDrawableResource(resources, resource)
    }

    fun onAudioSinkError(error: Exception) {
        MediaUtil.logError(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            error
        )

        // The error is always logged. It reaches listeners only if the dispatcher has a handler,
        // where a DispatchTask with code 8 is posted to run on that handler's thread.
        val eventDispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        handler?.post(DispatchTask(eventDispatcher, error, 8))
    }

}
