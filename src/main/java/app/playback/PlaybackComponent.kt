/*
 * Reuses one class for many unrelated roles, chosen by the constructor that built the instance: a
 * MediaCodec adapter, a two-tier bitmap memory cache, closed-caption track setup and SEI parsing,
 * Reed-Solomon check-symbol generation, transport backend lookup, persisted installation JSON
 * storage, a formatted logger, a serializer cache and several listener relays. Each constructor
 * stores its collaborators in the untyped primary and secondary slots, and every method casts them
 * back to the types its role expects, so a method called on an instance built for another role
 * fails at the cast. Some roles depend on call order: createCaptionTracks or createTextTracks must
 * fill the output array before parseSeiData or parseSei can read it. The companion lazily creates
 * a shared instance, manages a wake lock kept in secondary, and checks keyed state updates against
 * watched keys.
 */
package app.playback

import adcallbacks.AdLoadListener
import adevents.AdLoadDispatcher
import aderrors.LoadFailure
import adformats.FormatLoadListener
import adloader.LoaderCallbacks
import adresource.CreativeResource
import ads_mobile_sdk.bl_2
import ads_mobile_sdk.d80
import ads_mobile_sdk.hr1
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.Choreographer
import android.view.Surface
import appcore.CoreApp
import bitmapcache.BitmapLruCache
import bitmapcache.CacheEntry
import bitmapcache.CacheHit
import bitmapcache.StrongBitmapCache
import captions.CaptionReader
import clocks.WallClock
import codec.CodecAdapter
import codec.FrameRenderedRelay
import coil.memory.MemoryCache
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.j1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2
import com.telrazo.activities.DramaPlayActivity
import com.ss.ttvideoengine.Resolution
import common.Builders
import common.Failures
import components.ContextService
import components.ServiceDependency
import contexts.ContextHolder
import crypto.SampleCryptoInfo
import dialogs.ResolutionDialogListener
import eventstore.EventStore
import eventstore.StoreConfig
import eventstore.StoreSchema
import exolog.PlayerLog
import exoutil.Asserts
import exoutil.ByteScanner
import extractor.SampleTrack
import extractor.TrackProvider
import factory.InstanceFactory
import flow.Flows
import flow.MutableValueFlow
import flow.ReadOnlyValueFlow
import flow.Sharing
import flow.ValueFlow
import glue.Shortcuts
import ids.TrackIdGenerator
import imaging.ScaleMode
import inject.InstanceProvider
import installation.InstallationEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import jobs.PendingTask
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import lists.ListAccess
import logconfig.LogSettings
import logcore.LoggerPackage
import logformat.ObjectFormatter
import logprint.LogPrinter
import logtext.LineBreak
import logtrace.StackTraceFormatter
import logtypes.ClassFormatter
import loudness.LoudnessControl
import manifest.ManifestParser
import mediaextractor.CaptionParser
import mediaextractor.OutputProvider
import mediaextractor.OutputTrack
import mediaformat.FormatBuilder
import mediaformat.MimeTypeNormalizer
import mediautil.ByteReader
import androidx.media3.common.util.Assertions as Checks
import mediautil.Platform
import org.json.JSONException
import org.json.JSONObject
import reedsolomon.FieldPolynomial
import reedsolomon.GaloisField
import render.FrameRenderListener
import kotlinx.coroutines.CoroutineScope as TaskScope
import screens.HostFragment
import serialcache.ClassValueMap
import serialcache.LazyReference
import serialcache.ParametrizedSerializerCache
import serialcache.SerializerByTypes
import serialcache.SerializerByTypesFactory
import serialcache.TypeKey
import statestore.KeyedState
import streaming.FilterableManifest
import support.StatusCodes
import support.WeakBitmapCache
import textutil.StringConcat
import trackformat.TrackFormat
import trackformat.TrackFormatBuilder
import upstream.LoadInputStream
import uptime.UptimeClock
import workids.WorkId
import workstate.TokenRegistry
import worktokens.RunToken

/**
 * Every interface is implemented at once; an override is meaningful only on an instance whose
 * constructor filled primary and secondary with the types that override casts to.
 */
open class PlaybackComponent :
    CodecAdapter,
    h_2,
    g_2,
    ManifestParser,
    ParametrizedSerializerCache,
    InstanceFactory,
    StrongBitmapCache,
    AdLoadListener,
    ResolutionDialogListener,
    FormatLoadListener {

    /**
     * Drives the branching in the generic constructors and in get(); the dedicated constructors
     * fix it: 2 codec, 5, 7, 9, 10 Reed-Solomon, 12 serializer cache, 15 bitmap cache, 24 token
     * registry, 27 installation file.
     */
    @JvmField
    val kind: Int

    /**
     * First role slot, typed only by the constructor that set it, for example a MediaCodec for
     * kind 2 or a GaloisField for kind 10.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot; some roles fill it lazily (backend map, unmodifiable copy, wake lock), so
     * null there means not built yet.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The marker argument is never read, so both slots stay null until a caller assigns them.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Same as the three-argument constructor but with the slots passed in the opposite order;
     * marker is not read.
     */
    constructor(secondary: Any?, primary: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 5 keeps the time provider in primary and the HTTP client in secondary.
     */
    constructor(
        timeProviderService: com.moloco.sdk.internal.services.i_2,
        httpClient: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.c_2,
    ) {
        kind = 5
        primary = timeProviderService
        secondary = httpClient
    }

    /**
     * Kind 9 pairs the scale mode in primary with the creative resource in secondary.
     */
    constructor(scaleType: ScaleMode, resource: CreativeResource) {
        kind = 9
        primary = scaleType
        secondary = resource
    }

    /**
     * Builds the kind 7 state for l(): primary holds the playlist-item flow that l() inspects, and
     * secondary a fresh mutable flow seeded with e_2.a, which l() returns when no item is set.
     */
    constructor(currentPlaylistItem: MutableValueFlow, scope: TaskScope) {
        kind = 7
        primary = currentPlaylistItem
        val transform = j1_2(2, null, 9)
        // The flow returned by stateIn is kept in neither slot.
        Flows.stateIn(
            m_2(currentPlaylistItem, transform, 3),
            scope,
            Sharing.standard,
            null,
        )
        secondary = Flows.mutable(e_2.a)
    }

    /**
     * Kind 11 pairs a watcher map with KeyedState.EMPTY for applyState; kind 13 captures the
     * calling thread's Choreographer and Looper; kind 22 leaves secondary null, the state
     * getUnmodifiableMap needs before it builds its copy; every other kind, including 0 from
     * getInstance, gets two empty maps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                primary = HashMap<Any?, Any?>()
                secondary = KeyedState.EMPTY
            }

            13 -> {
                // Choreographer.getInstance is per-thread and throws on a thread without a Looper,
                // so kind 13 must be built on a looper thread; myLooper records that same looper.
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }

            22 -> primary = HashMap<Any?, Any?>()

            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Seeds the generator cache with the constant polynomial 1, so list index d later holds the
     * generator for d check symbols and index 0 is the degree-0 case.
     */
    constructor(field: GaloisField) {
        kind = 10
        primary = field
        val generators = ArrayList<FieldPolynomial>()
        secondary = generators
        generators.add(FieldPolynomial(field, intArrayOf(1)))
    }

    /**
     * Allocates one empty output slot per caption format, in list order: kind 29 prepares
     * OutputTrack slots for createTextTracks, and any other kind SampleTrack slots for
     * createCaptionTracks.
     */
    constructor(formats: List<*>, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                primary = formats
                secondary = arrayOfNulls<OutputTrack>(formats.size)
            }

            else -> {
                primary = formats
                secondary = arrayOfNulls<SampleTrack>(formats.size)
            }
        }
    }

    /**
     * Kind 15 two-tier cache: the strong LRU bounded by maxSize goes in secondary and receives
     * this instance, and the weak cache in primary takes bitmaps too large for the LRU in save().
     */
    constructor(maxSize: Int, weakCache: WeakBitmapCache) {
        kind = 15
        primary = weakCache
        secondary = BitmapLruCache(maxSize, this)
    }

    /**
     * Kind 27 stores only the app; primary stays null until getPersistedInstallationFile fills it
     * with the file.
     */
    constructor(app: CoreApp) {
        kind = 27
        secondary = app
    }

    /**
     * Kind 24 guards the registry in primary with a private lock object in secondary, on which
     * containsId, getStorageValue and getStorageEntry synchronize.
     */
    constructor(delegate: TokenRegistry) {
        kind = 24
        primary = delegate
        secondary = Any()
    }

    /**
     * Kind 2 wraps a MediaCodec; the loudness control in secondary is needed again in release() to
     * unregister the codec.
     */
    constructor(codec: MediaCodec, loudnessControl: LoudnessControl?) {
        kind = 2
        primary = codec
        secondary = loudnessControl
        // Loudness registration happens only on API 35 and above; below that, or with no control,
        // the codec is just wrapped.
        if (Platform.sdkInt >= 35 && loudnessControl != null) {
            val controller = loudnessControl.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                // When there is no controller, or the controller accepts the codec, the codec is
                // recorded in the control's set; checkState throws if the set already held it.
                Checks.checkState((loudnessControl.codecs as HashSet<Any?>).add(codec))
            }
        }
    }

    /**
     * Kind 12: primary is the function that computes a serializer for a class and type arguments,
     * and secondary the per-class cache that getSerializer fills.
     */
    constructor(compute: (KClass<Any>, ArrayList<KType>) -> KSerializer<Any?>?) {
        kind = 12
        primary = compute
        secondary = ClassValueMap()
    }

    /**
     * Context-backed roles such as getBackendFactory and updateWakeLock keep the context in
     * primary and build their secondary lazily; kind 19 clears secondary explicitly.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                secondary = null
                primary = context
            }

            else -> primary = context
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: PlaybackComponent? = null

        @JvmStatic
        fun getInstance(): PlaybackComponent {
            if (instance == null) {
                synchronized(PlaybackComponent::class.java) {
                    if (instance == null) {
                        instance = PlaybackComponent(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * Expects a Context in primary and the wake lock, or null, in secondary. The lock is
         * created on the first enabled call, and only if permission and a PowerManager are
         * available; otherwise the method logs and returns with nothing changed.
         */
        @JvmStatic
        fun updateWakeLock(
            playerContext: PlaybackComponent,
            enabled: Boolean,
            stayAwake: Boolean,
        ) {
            // Locking on the instance stops concurrent calls from creating two locks or
            // interleaving acquire and release.
            synchronized(playerContext) {
                if (enabled && (playerContext.secondary as PowerManager.WakeLock?) == null) {
                    // A result other than 0 means the permission is not granted, and no lock is
                    // created.
                    if ((playerContext.primary as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        PlayerLog.w(
                            "WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback",
                        )
                        return
                    }
                    val powerManager = (playerContext.primary as Context).getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        PlayerLog.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // The new lock is only created here; the branch below decides whether it is
                    // held.
                    val newLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    playerContext.secondary = newLock
                    // With reference counting off, any number of acquire calls is undone by a
                    // single release.
                    newLock.setReferenceCounted(false)
                }
                // Returns when playback is disabled and no lock was ever created, so disabling
                // first does nothing.
                val lock = (playerContext.secondary as PowerManager.WakeLock?) ?: return
                // Example: enabled=true with stayAwake=false releases the lock, even one that was
                // just created.
                if (enabled && stayAwake) {
                    lock.acquire()
                } else {
                    lock.release()
                }
            }
        }

        @JvmStatic
        fun applyState(context: PlaybackComponent, newState: KeyedState) {
            // Iterates over a copy of the watcher map, so the loop is not disturbed if the map
            // changes. Each entry's value lists the state keys to compare; if the new and current
            // states differ on those keys, the update is refused with an exception before
            // secondary is replaced.
            for ((key, value) in HashMap(context.primary as HashMap<Any?, Any?>)) {
                if (key != null) {
                    // Any non-null watcher key stops the update here with ClassCastException.
                    throw ClassCastException()
                }
                val watchedKeys = value as List<*>
                if (withoutKeys(newState, watchedKeys) != withoutKeys(context.secondary as KeyedState, watchedKeys)) {
                    throw NullPointerException()
                }
            }
            // With an empty watcher map, the new state is stored without any check.
            context.secondary = newState
        }

        /**
         * Keeps only the entries whose key appears in keys and drops all others; for example {a=1,
         * b=2} with keys [a] gives {a=1}. Listed keys that the state lacks are ignored, and the
         * input state is left unchanged because removals act on a copy.
         */
        @JvmStatic
        fun withoutKeys(state: KeyedState, keys: List<*>): KeyedState {
            val stateMap = state.values
            val mutableStateMap = HashMap(stateMap)
            val keySet = HashSet(keys)
            // Iterates the original map while removing from the copy, so nothing is removed from
            // the map being iterated.
            for (key in stateMap.keys) {
                if (!keySet.contains(key)) {
                    mutableStateMap.remove(key)
                }
            }
            return KeyedState(mutableStateMap)
        }
    }

    /**
     * Forwards the ad to the dispatcher in secondary under the label custom native.
     */
    override fun onCustomNativeAdLoaded(ad: d80) {
        (secondary as AdLoadDispatcher).dispatch("custom native", ad)
    }

    /**
     * Only the strong LRU is consulted; bitmaps that save() put in the weak cache are not returned
     * here.
     */
    override fun lookup(key: MemoryCache.Key): CacheHit? {
        val entry = (secondary as BitmapLruCache).get(key) as CacheEntry?
        if (entry != null) {
            return CacheHit(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Reads a 9-byte header of two 32-bit ints and one unsigned byte, and hands the rest of the
     * payload to CaptionParser only when all three match the fixed values. Payloads shorter than 9
     * bytes are ignored unread. Requires createTextTracks to have filled the OutputTrack array
     * first.
     */
    fun parseSei(dtsUs: Long, payloadSize: ByteReader) {
        if (payloadSize.bytesLeft() >= 9) {
            val countryCode = payloadSize.readInt()
            val providerCode = payloadSize.readInt()
            val userStructureCode = payloadSize.readUnsignedByte()
            if (countryCode == 434 && providerCode == 1195456820 && userStructureCode == 3) {
                CaptionParser.consume(dtsUs, payloadSize, secondary as Array<OutputTrack?>)
            }
        }
    }

    /**
     * Same header check as parseSei, but passes the payload to CaptionReader with the SampleTrack
     * array that createCaptionTracks fills.
     */
    fun parseSeiData(presentationTimeUs: Long, payloadSize: ByteScanner) {
        if (payloadSize.bytesLeft() >= 9) {
            val countryCode = payloadSize.readInt()
            val providerCode = payloadSize.readInt()
            val userStructureCode = payloadSize.readUnsignedByte()
            if (countryCode == 434 && providerCode == 1195456820 && userStructureCode == 3) {
                CaptionReader.consume(
                    presentationTimeUs,
                    payloadSize,
                    secondary as Array<SampleTrack?>,
                )
            }
        }
    }

    fun containsId(id: WorkId): Boolean {
        // Synchronizes on the lock object in secondary, the same one getStorageValue and
        // getStorageEntry use, so this check cannot interleave with their registry access.
        return synchronized(secondary!!) {
            val valuesMap = primary as TokenRegistry
            valuesMap.tokens.containsKey(id)
        }
    }

    /**
     * For each caption format, in order, takes a fresh id, opens a track of type 3 and gives it a
     * format copied from the input with the new id. Only the two CEA mime types are accepted. The
     * resulting tracks are stored at matching indices for parseSeiData.
     */
    fun createCaptionTracks(extractorOutput: TrackProvider, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<SampleTrack?>
        for (index in outputs.indices) {
            idGenerator.generateNewId()
            // checkInitialized runs before trackId, and again before formatId below, so neither is
            // read before generateNewId has set it.
            idGenerator.checkInitialized()
            val trackOutput = extractorOutput.track(idGenerator.trackId, 3)
            val caption = (primary as List<*>)[index] as TrackFormat
            val mimeType = caption.sampleMimeType
            Asserts.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption mime type provided: $mimeType",
            )
            val builder = TrackFormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = mimeType
            builder.selectionFlags = caption.selectionFlags
            builder.language = caption.language
            builder.accessibilityChannel = caption.accessibilityChannel
            builder.initializationData = caption.initializationData
            trackOutput.format(TrackFormat(builder))
            outputs[index] = trackOutput
        }
    }

    /**
     * Same per-format flow as createCaptionTracks but for kind 29 outputs: the container mime is
     * fixed to the normalized transport-stream type, the sample mime is normalized too, and the
     * format is published through Shortcuts.publishFormat.
     */
    fun createTextTracks(extractorOutput: OutputProvider, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<OutputTrack?>
        for (index in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput = extractorOutput.track(idGenerator.trackId, 3)
            val caption = (primary as List<*>)[index] as io.bidmachine.media3.common.b_2
            val mimeType = caption.n
            Checks.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType",
            )
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.containerMimeType = MimeTypeNormalizer.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypeNormalizer.normalize(mimeType)
            builder.selectionFlags = caption.e
            builder.language = caption.d
            builder.accessibilityChannel = caption.I
            builder.initializationData = caption.q
            Shortcuts.publishFormat(builder, trackOutput)
            outputs[index] = trackOutput
        }
    }

    // Writes the Reed-Solomon check bytes into the last twoS slots of received.
    fun decodeReedSolomon(twoS: Int, received: IntArray) {
        // The first received.size - twoS entries are data symbols, and the trailing twoS entries
        // are overwritten by the remainder computed below.
        val field = primary as GaloisField
        if (twoS == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // Example: received of size 10 with twoS = 4 gives 6 data symbols; equal sizes leave no
        // data and are rejected.
        val dataBytes = received.size - twoS
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cachedGenerators = secondary as ArrayList<FieldPolynomial>
        // Generator d is generator d-1 times (x + alpha^(d-1+generatorBase)), where field addition
        // is XOR. The missing ones up to index twoS are appended once and reused by later calls on
        // this instance.
        if (twoS >= cachedGenerators.size) {
            var lastGenerator = ListAccess.fromEnd(1, cachedGenerators) as FieldPolynomial
            // Runs from the current list size up to twoS inclusive; for example, with only the
            // seed cached (size 1) and twoS = 2, it appends generators 1 and 2.
            for (d in cachedGenerators.size..twoS) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[d - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val length = 2 - firstNonZero
                        val trimmed = IntArray(length)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, length)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                // Both polynomials must come from the same field, because their coefficients are
                // multiplied with its tables.
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                // A zero first coefficient marks the zero polynomial, and any product with it is
                // zero.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val length = lastCoefficients.size
                    val factorLength = factor.size
                    // Schoolbook product: degrees add, so the result has length + factorLength - 1
                    // coefficients, and each pair's field product is XORed into product[i + j];
                    // for example, [1] times [1, a] gives [1, a].
                    val product = IntArray(length + factorLength - 1)
                    for (i in 0 until length) {
                        val coefficient = lastCoefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = FieldPolynomial(lastField, product)
                }
                cachedGenerators.add(lastGenerator)
            }
        }
        val generator = cachedGenerators[twoS]
        var syndromeCoefficients = IntArray(dataBytes)
        System.arraycopy(received, 0, syndromeCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strips leading zero data symbols so the first coefficient is the true leading term; for
        // example [0, 0, 5, 7] becomes [5, 7], and all-zero data becomes the single-coefficient
        // zero polynomial.
        if (dataBytes > 1 && syndromeCoefficients[0] == 0) {
            var leadingZeros = 1
            while (leadingZeros < dataBytes && syndromeCoefficients[leadingZeros] == 0) {
                leadingZeros++
            }
            if (leadingZeros == dataBytes) {
                syndromeCoefficients = intArrayOf(0)
            } else {
                val length = dataBytes - leadingZeros
                val trimmed = IntArray(length)
                System.arraycopy(syndromeCoefficients, leadingZeros, trimmed, 0, length)
                syndromeCoefficients = trimmed
            }
        }
        if (twoS < 0) {
            throw IllegalArgumentException()
        }
        val syndromeLength = syndromeCoefficients.size
        // Coefficients are highest-degree first, so appending twoS zeros multiplies the data by
        // x^twoS and leaves the low positions free for the check symbols.
        val syndromeShift = IntArray(syndromeLength + twoS)
        for (i in 0 until syndromeLength) {
            syndromeShift[i] = field.multiply(syndromeCoefficients[i], 1)
        }
        var remainder = FieldPolynomial(field, syndromeShift)
        val generatorPoly = generator.field
        val generatorCoefficients = generator.coefficients
        val isSameField = field == generatorPoly
        val zero = field.zero
        if (!isSameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        // A zero first coefficient would mean dividing by the zero polynomial.
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // The inverse comes from the log tables as exp[size - 1 - log(a)]; the cached generators
        // have leading term 1, whose inverse is 1.
        val inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1]
        var quotient = zero
        // Polynomial long division: each pass cancels the remainder's leading term by XORing in
        // the generator, scaled by leading / generator leading and shifted to align degrees. The
        // loop stops once the remainder's degree is below twoS or the remainder is zero.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            var shift = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeadingTerm,
            )
            val termField = generator.field
            if (shift < 0) {
                throw IllegalArgumentException()
            }
            val aux: FieldPolynomial
            if (scale == 0) {
                aux = termField.zero
            } else {
                val length = generatorCoefficients.size
                // Padding shift zeros after the scaled coefficients is, in highest-first order,
                // the same as multiplying by x^shift.
                val product = IntArray(length + shift)
                for (i in 0 until length) {
                    product[i] = termField.multiply(generatorCoefficients[i], scale)
                }
                aux = FieldPolynomial(termField, product)
            }
            if (shift < 0) {
                throw IllegalArgumentException()
            }
            val monomial: FieldPolynomial
            if (scale == 0) {
                monomial = zero
            } else {
                // The monomial scale·x^shift needs shift + 1 coefficients, with scale first and
                // zeros after it.
                shift++
                val singleTerm = IntArray(shift)
                singleTerm[0] = scale
                monomial = FieldPolynomial(field, singleTerm)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(aux)
        }
        // Index 1 selects the remainder, whose coefficients are the check symbols.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A short remainder means its high-order check symbols are zero; for example, twoS = 4
        // with remainder [9, 3] writes 0, 0, 9, 3 into the last four slots.
        val numZeroCoefficients = twoS - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            received[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, received, dataBytes + numZeroCoefficients, coefficients.size)
    }

    fun getBackendFactory(name: String): CctBackendFactory? {
        // The name-to-class map is built once from service metadata and cached in secondary; an
        // empty map is cached as well, so a failed metadata read is not retried on later calls.
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? =
                        packageManager.getServiceInfo(
                            ComponentName(
                                context,
                                TransportBackendDiscovery::class.java,
                            ),
                            128,
                        )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends.",
                )
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Each metadata key of the form backend:<class> with a comma-separated string
                // value maps every listed name to that class. For example, backend:Foo = "a, b"
                // gives a→Foo and b→Foo. A name listed under two keys keeps whichever key is
                // iterated last.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // The trim drops spaces and control characters at both ends; empty
                            // pieces from entries like "a,,b" are skipped.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // substring(8) removes the 8-character backend: prefix, leaving
                                // the class name.
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // Unknown names return null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            // The class needs a no-argument constructor; reflection failures listed below are
            // logged and turn into a null result.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    fun getPersistedInstallationFile(): File {
        // Double-checked on the instance: the file path is built at most once, and later calls
        // skip the lock once primary is set.
        if ((primary as File?) == null) {
            synchronized(this) {
                if ((primary as File?) == null) {
                    val firebaseApp = secondary as CoreApp
                    // ensureNotDeleted runs before the app's context is read to find the files
                    // directory.
                    firebaseApp.ensureNotDeleted()
                    val filesDir = firebaseApp.context.filesDir
                    // The persistence key is part of the file name, so each app instance gets its
                    // own file.
                    val fileName = "PersistedInstallation." + (secondary as CoreApp).persistenceKey() + ".json"
                    primary = File(filesDir, fileName)
                }
            }
        }
        return primary as File
    }

    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        if ((secondary as Map<*, *>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    /**
     * Serializes the entry to JSON, writes it to a temp file in the same directory, then renames
     * that file onto the persisted file, so a failed write leaves the previous file untouched.
     * Errors are swallowed and the caller is not told.
     */
    fun writePersistedInstallation(persistedInstallationEntry: InstallationEntry) {
        try {
            val obj = JSONObject()
            obj.put("Fid", persistedInstallationEntry.fid)
            // Status is stored as its ordinal, which readPersistedInstallation maps back through
            // StatusCodes.
            obj.put("Status", StatusCodes.ordinalOf(persistedInstallationEntry.status))
            obj.put("AuthToken", persistedInstallationEntry.authToken)
            obj.put("RefreshToken", persistedInstallationEntry.refreshToken)
            obj.put("TokenCreationEpochInSecs", persistedInstallationEntry.tokenCreationEpochInSecs)
            obj.put("ExpiresInSecs", persistedInstallationEntry.expiresInSecs)
            obj.put("FisError", persistedInstallationEntry.fisError)
            val firebaseApp = secondary as CoreApp
            firebaseApp.ensureNotDeleted()
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.context.filesDir)
            val fileOutputStream = FileOutputStream(tmpFile)
            fileOutputStream.write(obj.toString().toByteArray(charset("UTF-8")))
            fileOutputStream.close()
            if (!tmpFile.renameTo(getPersistedInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
            // Failures are ignored.
        } catch (e: IOException) {
            // Failures are ignored.
        }
    }

    fun updateDramaState(switchResolution: Boolean) {
        // Playback always resumes. The chosen resolution is applied only when switchResolution is
        // true, as onConfirmed passes.
        val drama = secondary as DramaPlayActivity
        if (switchResolution) {
            val resolution = primary as Resolution
            drama.applyResolution(resolution)
        }
        drama.resumeVideo()
    }

    /**
     * The runnable in primary runs now only if the fragment in secondary is not detached;
     * otherwise it is dropped, not queued.
     */
    fun runIfAttached() {
        if ((secondary as androidx.fragment.app.Fragment).isDetached()) {
            return
        }
        (primary as Runnable).run()
    }

    /**
     * Drops messages below minLevel. It then looks for a formatter registered for the value's
     * class, then for each superclass in turn, and the first match wins; interfaces are not
     * searched. Without a match it uses toString, and a null value logs as null.
     */
    fun logObject(priority: Int, value: Any?) {
        val settings = primary as LogSettings
        if (priority < settings.minLevel) {
            return
        }
        val message: String
        if (value != null) {
            val formatters = settings.objectFormatters
            var formatter: ObjectFormatter? = null
            if (formatters != null) {
                var type: Class<*>? = value.javaClass
                do {
                    formatter = formatters.get(type) as ClassFormatter?
                    type = type!!.superclass
                } while (formatter == null && type != null)
            }
            message = if (formatter != null) formatter.format(value) else value.toString()
        } else {
            message = "null"
        }
        logMessage(priority, message)
    }

    /**
     * Below minLevel nothing is logged; a null message is logged as an empty string.
     */
    fun logString(priority: Int, message: String?) {
        if (priority < (primary as LogSettings).minLevel) {
            return
        }
        logMessage(priority, message ?: "")
    }

    /**
     * The output is the message plus a line separator, then the formatted throwable; a null or
     * empty message leaves only the throwable part.
     */
    fun logThrowable(priority: Int, message: String?, t: Throwable?) {
        val settings = primary as LogSettings
        if (priority < settings.minLevel) {
            return
        }
        logMessage(
            priority,
            StringBuilder()
                .append(
                    if (message != null && message.length != 0) {
                        Builders.startingWith(message).append(LineBreak.SEPARATOR).toString()
                    } else {
                        ""
                    },
                )
                .append(settings.throwableFormatter.format(t))
                .toString(),
        )
    }

    /**
     * Optionally prefixes the current thread name and the caller's stack trace, then prints
     * through the LogPrinter in secondary, either inside a border or as plain concatenated
     * sections.
     */
    fun logMessage(priority: Int, message: String) {
        val settings = primary as LogSettings
        val tag = settings.tag
        val withThread = settings.withThread
        var stackTrace: String? = null
        val threadName: String? =
            if (withThread) {
                settings.threadFormatter.format(Thread.currentThread())
            } else {
                null
            }
        if (settings.withStackTrace) {
            val stackTraceFormatter: StackTraceFormatter = settings.stackTraceFormatter
            val fullTrace = Throwable().stackTrace
            val length = fullTrace.size
            // Finds the first frame after the last one inside the logger package.
            var start = length - 1
            // Example: with 6 frames and logger-package frames at indices 0 to 2, the scan from
            // index 5 stops at 2, so start is 3 and the 3 caller frames are kept; with no logger
            // frame, start ends at 0 and all frames are kept.
            while (true) {
                if (start < 0) {
                    start = 0
                    break
                }
                if (fullTrace[start].className.startsWith(LoggerPackage.NAME)) {
                    start++
                    break
                }
                start--
            }
            val count = length - start
            val callerTrace = arrayOfNulls<StackTraceElement>(count)
            System.arraycopy(fullTrace, start, callerTrace, 0, count)
            val callerTraceCopy = arrayOfNulls<StackTraceElement>(count)
            System.arraycopy(callerTrace, 0, callerTraceCopy, 0, count)
            stackTrace = stackTraceFormatter.format(callerTraceCopy)
        }
        val interceptors = settings.interceptors
        if (interceptors != null) {
            val iterator = interceptors.iterator()
            if (iterator.hasNext()) {
                throw Failures.unexpectedElement(iterator)
            }
        }
        (secondary as LogPrinter).println(
            priority,
            tag,
            if (settings.withBorder) {
                // The border formatter receives all three parts, where a disabled thread or stack
                // part is null.
                settings.borderFormatter.format(arrayOf(threadName, stackTrace, message))
            } else {
                // Each present section is followed by a line separator and absent ones add
                // nothing, so with both options off only the message is printed.
                StringConcat.concat(
                    StringBuilder().append(
                        if (threadName != null) {
                            Builders.startingWith(threadName).append(LineBreak.SEPARATOR).toString()
                        } else {
                            ""
                        },
                    ),
                    if (stackTrace != null) {
                        Builders.startingWith(stackTrace).append(LineBreak.SEPARATOR).toString()
                    } else {
                        ""
                    },
                    message,
                )
            },
        )
    }

    /**
     * Reads the whole file in 16 KiB chunks. A missing file or invalid JSON yields an empty
     * object, so every field falls back to its default: null strings, 0 for the status index and 0
     * for both times.
     */
    fun readPersistedInstallation(): InstallationEntry {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(16384)
        val persistedInstallationJson: JSONObject =
            try {
                FileInputStream(getPersistedInstallationFile()).use { inputStream ->
                    while (true) {
                        val read = inputStream.read(chunk, 0, 16384)
                        if (read < 0) {
                            break
                        }
                        buffer.write(chunk, 0, read)
                    }
                    JSONObject(buffer.toString())
                }
            } catch (e: IOException) {
                JSONObject()
            } catch (e: JSONException) {
                JSONObject()
            }
        val fid = persistedInstallationJson.optString("Fid", null)
        val statusIndex = persistedInstallationJson.optInt("Status", 0)
        val authToken = persistedInstallationJson.optString("AuthToken", null)
        val refreshToken = persistedInstallationJson.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = persistedInstallationJson.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = persistedInstallationJson.optLong("ExpiresInSecs", 0L)
        val fisError = persistedInstallationJson.optString("FisError", null)
        // Both flag bits are set unconditionally, giving 3, so the flag test below always passes
        // and only registrationStatus decides.
        val setFlags = ((0 or 2).toByte().toInt() or 1).toByte()
        val registrationStatus = StatusCodes.valuesOf(5)[statusIndex]
        // A status value of 0 from the table is rejected here with NullPointerException.
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val flags = ((setFlags.toInt() or 2).toByte().toInt() or 1).toByte()
        if (flags.toInt() == 3 && registrationStatus != 0) {
            return InstallationEntry(
                fid,
                registrationStatus,
                expiresInSecs,
                authToken,
                refreshToken,
                fisError,
                tokenCreationEpochInSecs,
            )
        }
        val sb = StringBuilder()
        if (registrationStatus == 0) {
            sb.append(" registrationStatus")
        }
        if ((flags.toInt() and 1) == 0) {
            sb.append(" expiresInSecs")
        }
        if ((flags.toInt() and 2) == 0) {
            sb.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(Shortcuts.joinMessage("Missing required properties:", sb))
    }

    fun getStorageValue(caseId: WorkId): RunToken? {
        // Reads the token for the id while holding the registry lock object.
        return synchronized(secondary!!) {
            (primary as TokenRegistry).tokenFor(caseId)
        }
    }

    fun getStorageEntry(uid: WorkId): RunToken? {
        // Unlike getStorageValue, this removes the token from the registry, under the same lock.
        return synchronized(secondary!!) {
            (primary as TokenRegistry).remove(uid)
        }
    }

    override fun a() {
        // Forwards only when a listener is present; with a null primary the call does nothing.
        val listener = primary as h_2?
        listener?.a()
    }

    /**
     * Offset is always 0, and the arguments are reordered into the platform's order, with flags
     * last.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun onCancelled() {
        updateDramaState(false)
    }

    override fun onShown() {
        (secondary as DramaPlayActivity).pauseVideo()
    }

    /**
     * Renders the buffer at the given timestamp instead of at once.
     */
    override fun releaseOutputBufferAtTime(index: Int, renderTimestampNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    /**
     * A timeout of 0 polls without waiting. INFO_OUTPUT_BUFFERS_CHANGED is consumed by the loop,
     * so callers never see it, while other status codes are returned unchanged.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = (primary as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    override fun getOutputFormat(): MediaFormat = (primary as MediaCodec).outputFormat

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun getInputBuffer(index: Int): ByteBuffer? = (primary as MediaCodec).getInputBuffer(index)

    /**
     * Builds a new object on every call: kind 25 makes a ContextService from the held context and
     * provided dependency; any other kind makes an EventStore with fresh clocks, the default
     * config and the schema from primary, passing the package-name provider without resolving it.
     */
    override fun get(): Any {
        when (kind) {
            25 -> {
                val context = (primary as ContextHolder).context as Context
                val dependency = (secondary as InstanceProvider).get() as ServiceDependency
                return ContextService(context, dependency)
            }

            else -> {
                val wallClock = WallClock()
                val uptimeClock = UptimeClock()
                val schema = (primary as InstanceProvider).get()
                val packageNameProvider = secondary as InstanceProvider
                val storeSchema = schema as StoreSchema
                val config = StoreConfig.DEFAULT
                return EventStore(wallClock, uptimeClock, config, storeSchema, packageNameProvider)
            }
        }
    }

    override fun dequeueInputBufferIndex(): Int {
        // A timeout of 0 returns at once, with a negative value when no input buffer is free.
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? =
        (primary as MediaCodec).getOutputBuffer(index)

    /**
     * Passing false discards the buffer without rendering it.
     */
    override fun releaseOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Level 40 or above empties the LRU; levels 10 to 19 halve it, for example 30 MB to 15 MB; any
     * other level leaves it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = secondary as BitmapLruCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Picks the returned flow from the subtype of the current item, read once, so a later item
     * change is not reflected in the result. A null item returns the default flow from secondary,
     * and an unknown subtype throws.
     */
    override fun l(): ValueFlow {
        val value = (primary as MutableValueFlow).value as b0_2?
        if (value is x_2) {
            return value.a.i.e as ReadOnlyValueFlow
        }
        if (value is y_2) {
            return value.a.e.e as ReadOnlyValueFlow
        }
        if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z_2) {
            return value.a.D.h as MutableValueFlow
        }
        if (value is a0_2) {
            return value.a.l()
        }
        if (value != null) {
            throw NoWhenBranchMatchedException()
        }
        return secondary as MutableValueFlow
    }

    override fun m(internalError: c_2) {
        (primary as h_2).m(internalError)
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * Offset is always 0; only the platform crypto info from cryptoInfo is passed to the codec.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: SampleCryptoInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags)
    }

    override fun onAdFailedToLoad(error: LoadFailure) {
        (primary as LoaderCallbacks).onLoadFailed(error)
    }

    override fun onAdReceived(ad: hr1) {
        (primary as LoaderCallbacks).onLoaded(ad)
    }

    override fun onClosed(switchResolution: Boolean) {
        updateDramaState(switchResolution)
    }

    /**
     * Calls stop() only on API 30 to 32. The finally block makes sure the codec is unregistered
     * from loudness control on API 35 and above and then released, even if stop() throws.
     */
    override fun release() {
        val loudnessControl = secondary as LoudnessControl?
        val codec = primary as MediaCodec
        try {
            val sdkInt = Platform.sdkInt
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } finally {
            val sdkInt2 = Platform.sdkInt
            if (sdkInt2 >= 35 && loudnessControl != null) {
                loudnessControl.unregister(codec)
            }
            codec.release()
        }
    }

    override fun onConfirmed() {
        updateDramaState(true)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedRelay(this, listener, 1),
            handler,
        )
    }

    /**
     * The incoming timeoutError is not forwarded; instead, the banner's creative type selects
     * which error goes to the listener. A null creative type and types 4 to 7 only log, and
     * unmatched values throw.
     */
    override fun v(timeoutError: a_2) {
        val listener = primary as h_2
        val banner = secondary as e0_2
        val creativeType = banner.creativeType
        when (
            if (creativeType == null) {
                -1
            } else {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z_2
                    .`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$n_2`[creativeType.ordinal]
            }
        ) {
            -1 -> MolocoLogger.error(banner.q, "creativeType is null", Throwable())
            1 -> listener.v(a_2.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            2 -> listener.v(a_2.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            3 -> listener.v(a_2.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            4, 5, 6 -> MolocoLogger.error(
                banner.q,
                "Template creative types should not be used with AggregatedBanner. Use TemplateBannerView instead.",
            )

            7 -> MolocoLogger.error(banner.q, "Unknown creative type for timeout error")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Two-level cache: the class picks a lazily created per-type map, and the type arguments,
     * wrapped as TypeKey, pick the entry. runCatching also stores failures, so a failing
     * computation is not retried. Under concurrency getOrPut may run the compute function more
     * than once, but only one result is stored.
     */
    override fun getSerializer(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val cacheRef = (secondary as ClassValueMap).get(key.java) as LazyReference
        val existing = cacheRef.reference.get()
        // Reuses the existing per-type map when the reference holds one; otherwise it is created
        // through the factory.
        val byTypes = (existing ?: cacheRef.getOrCreate(SerializerByTypesFactory())) as SerializerByTypes
        val typeKeys = types.map { TypeKey(it) }
        val serializers = byTypes.serializers as ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>>
        return serializers.getOrPut(typeKeys) {
            runCatching {
                (primary as (KClass<Any>, ArrayList<KType>) -> KSerializer<Any?>?).invoke(key, types)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, input: LoadInputStream): Any {
        val manifest = (primary as ManifestParser).parse(uri, input) as FilterableManifest
        val streamKeys = secondary as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(streamKeys) as FilterableManifest else manifest
    }

    override fun onBannerAdLoaded(ad: bl_2) {
        (secondary as AdLoadDispatcher).dispatch("banner", ad)
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * Bitmaps whose byte size fits the LRU's maxSize go into the strong LRU. Larger ones first
     * drop any strong entry with the same key, so lookup cannot return a stale bitmap, and are
     * then kept in the weak cache; for example, a 12 MB bitmap with a 10 MB limit goes to the weak
     * cache.
     */
    override fun save(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val sizeBytes = com.bumptech.glide.g_2.B(bitmap)
        val cache = secondary as BitmapLruCache
        if (sizeBytes <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, sizeBytes))
            return
        }
        cache.remove(key)
        (primary as WeakBitmapCache).keep(key, bitmap, extras, sizeBytes)
    }
}
