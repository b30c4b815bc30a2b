/*
 * Bundles many unrelated interface implementations into one class whose integer kind picks
 * behaviour only in get and zza, while the other methods ignore it. Among them are a load-error
 * policy that picks fallbacks and retry delays from HTTP status codes and exception chains, and a
 * MediaCodec setup that creates, configures and starts a codec, releasing it if any step throws.
 * Also present are a text encoder that packs digit pairs into one codeword, an integer
 * interpolator and a stack-trace trimmer that collapses repeated frame cycles. The companion holds
 * preset instances whose kinds select zza branches, plus the createCodec helper used by configure.
 */
package app.media

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.view.Surface

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import mediacodec.CodecAdapter
import mediacodec.CodecInfo
import mediacodec.InteractionSource
import mediacodec.SignedParams

import com.explorestack.protobuf.c5_2
import com.facebook.b0_2
import com.facebook.o
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2

import datasource.CleartextBlockedException
import datasource.HttpStatusException
import datasource.SourceException

import crash.StackTraceTrimmer

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.HashMap
import java.util.concurrent.Executors

import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory

import text.Numbers

import tasks.ValueSupplier

import device.DeviceInfo

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface

import di.provider.ServiceProvider

import app.allocator.FallbackOptions
import app.allocator.FallbackSelection
import app.allocator.FatalLoadException
import app.allocator.LoadErrorInfo
import app.allocator.LoadErrorPolicy

import app.core.shared.CodecController

import parser.ParseFailureException

import inject.InstanceProvider
import animation.ValueEvaluator
import barcode.CharEncoder
import barcode.EncodingState
import components.ComponentCreator
import adapter.SyncCodecAdapter
import cache.CacheStore
import core.SharedComponent
import checks.Checks
import executors.SerialExecutor
import module.AppModule

/**
 * The kind value is read only by get, which treats 4 specially, and by zza, which branches on 16
 * to 23 and sends every other kind to its fallback branch.
 */
class CodecFactory(@JvmField val kind: Int) :
    InteractionSource,
    InstanceProvider,
    c5_2,
    ValueEvaluator<Any>,
    StackTraceTrimmer,
    CharEncoder,
    SubtitleParserFactory,
    ValueSupplier,
    ComponentCreator,
    ServiceProvider,
    SpeculativeLoadingParametersBoundaryInterface,
    LoadErrorPolicy<Any?> {

    /**
     * Any module argument yields kind 4, so get on such an instance returns the shared component.
     */
    constructor(module: AppModule) : this(4)

    override fun createParser(format: io.bidmachine.media3.common.b_2): SubtitleParser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    /**
     * Returns false for every format, which matches createParser throwing for any format it is
     * given.
     */
    override fun supports(format: io.bidmachine.media3.common.b_2): Boolean = false

    /**
     * Only HTTP status errors are considered; any other exception type, or a status outside the
     * listed set, yields null.
     */
    override fun getRetryAction(options: FallbackOptions, info: LoadErrorInfo): FallbackSelection? {
        val error = info.exception as? HttpStatusException ?: return null
        val code = error.statusCode
        val drasticActionNeeded = code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503
        if (!drasticActionNeeded) return null
        return when {
            // More than one non-excluded location is preferred over tracks, e.g. locationCount 3
            // with 1 excluded leaves 2, giving selection 1 with 300000; selection 2 is tried only
            // when locations can't be used.
            options.locationCount - options.excludedLocationCount > 1 -> FallbackSelection(1, 300000L)
            options.trackCount - options.excludedTrackCount > 1 -> FallbackSelection(2, 60000L)
            else -> null
        }
    }

    override fun getRetryDelay(info: LoadErrorInfo): Long {
        // Walks the whole cause chain, so a matching exception wrapped inside another one still
        // counts.
        var ex: Throwable? = info.exception
        while (ex != null) {
            if (ex is ParseFailureException || ex is FileNotFoundException || ex is CleartextBlockedException
                || ex is FatalLoadException ||
                (ex is SourceException && ex.reason == 2008)
            ) return -9223372036854775807L
            ex = ex.cause
        }
        // Reached only when no exception in the chain matched; the delay grows from the error
        // count through Numbers.clampedDelay with the fixed arguments 1, 1000 and 5000.
        return Numbers.clampedDelay(info.errorCount, 1, 1000, 5000)
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int =
        if (dataType == 7) 6 else 3

    override fun getCueReplacementBehavior(format: io.bidmachine.media3.common.b_2): Int = 1

    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        // Both casts throw on null or on a non-Int value.
        val x = startValue as Int
        val y = endValue as Int
        val t = fraction
        // The product is a Float and toInt truncates, e.g. start 10, end 20, fraction 0.25 gives
        // 10 + 10 * 0.25 = 12.5, returned as 12.
        return ((x + (y - x) * t).toInt())
    }

    override fun configure(config: SignedParams): CodecAdapter {
        // Held outside the try so the catch blocks can release a codec that was created before a
        // later step threw.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            val surface = config.surface as Surface?
            // Flag 8 configures the codec with a detached surface
            val flags = if (surface == null && (config.codecInfo as CodecInfo).supportsDetachedSurface && DeviceInfo.sdkInt >= 35) 8 else 0
            codec.configure(
                config.format as MediaFormat?,
                surface,
                config.crypto as MediaCrypto?,
                flags
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            // start must follow configure; the adapter receives a codec that is already running.
            codec.start()
            Trace.endSection()
            return SyncCodecAdapter(codec, config.controller as CodecController?)
        } catch (ex: IOException) {
            // Releases the codec before rethrowing so a failed configure or start does not keep it
            // open; codec is null if createCodec itself threw.
            codec?.release()
            throw ex
        } catch (ex: RuntimeException) {
            codec?.release()
            throw ex
        }
    }

    override fun encode(state: EncodingState) {
        val msg = state.message
        // A local copy is used for counting so state.pos is unchanged until a codeword is written.
        var pos = state.pos
        val length = msg.length
        var n = 0
        // Count the digits that follow the current position
        if (pos < length) {
            var ch = msg[pos]
            // Counting stops at the first character that q1_2.t rejects or at the end of the
            // message.
            while (q1_2.t(ch) && pos < length) {
                n++
                pos++
                if (pos < length) ch = msg[pos]
            }
        }
        if (n >= 2) {
            // Two digits are packed into a single codeword
            val c0 = msg[state.pos].code
            val c1 = msg[state.pos + 1].code
            // Rechecks the two characters at state.pos even though the count above already covered
            // them.
            if (!(q1_2.t(c0.toChar()) && q1_2.t(c1.toChar()))) {
                throw IllegalArgumentException("not digits: " + c0.toChar() + c1.toChar())
            }
            // Subtracting 48 turns each ASCII digit into its value, e.g. "47" gives 4 * 10 + 7 =
            // 47, written as codeword 177, and two input characters are consumed.
            val digit = (c0 - 48) * 10 + (c1 - 48)
            state.writeCodeword((digit + 130).toChar())
            state.pos += 2
            return
        }
        val lookAhead = state.currentChar()
        // Reached when fewer than two countable characters follow; q1_2.w chooses the mode for the
        // current position.
        val current = q1_2.w(msg, state.pos, 0)
        when (current) {
            0 -> {
                // When q1_2.u accepts the character it is written as the codeword below followed
                // by its code minus 127; otherwise the code plus 1 is written, e.g. 'A' (65)
                // becomes 66.
                if (q1_2.u(lookAhead.toChar())) {
                    state.writeCodeword('\u00eb')
                    state.writeCodeword((lookAhead - 127).toChar())
                    state.pos++
                } else {
                    state.writeCodeword((lookAhead + 1).toChar())
                    state.pos++
                }
            }
            1 -> {
                // Switch branches write a latch codeword and set newEncoding without advancing
                // pos, so the same position is encoded next in the new mode.
                state.writeCodeword('\u00e6')
                state.newEncoding = 1
            }
            2 -> {
                state.writeCodeword('\u00ef')
                state.newEncoding = 2
            }
            3 -> {
                state.writeCodeword('\u00ee')
                state.newEncoding = 3
            }
            4 -> {
                state.writeCodeword('\u00f0')
                state.newEncoding = 4
            }
            5 -> {
                state.writeCodeword('\u00e7')
                state.newEncoding = 5
            }
            else -> throw IllegalStateException("Illegal mode: $current")
        }
    }

    @Synchronized
    fun getLocalInstance(): b0_2 {
        // Lazily creates the single b0_2.e on first call; the method is synchronized on this
        // instance so concurrent callers on it do not both create one.
        if (b0_2.e == null) {
            val broadcastManager = LocalBroadcastManager.getInstance(o.a())
            b0_2.e = b0_2(broadcastManager, CacheStore(4))
        }
        return b0_2.e
    }

    override fun get(): Any = when (kind) {
        4 -> SharedComponent.getInstance().also { Checks.notNull(it) }
        else -> SerialExecutor(Executors.newSingleThreadExecutor(), 0)
    }

    override fun isJavaScriptEnabled(): Boolean = false

    override fun zza(): Any = when (kind) {
        // Every branch except 16 reads zzfy.a before making its call; kinds 24 and 27 from the
        // companion reach the else branch.
        16 -> zzpx.zza()
        17 -> {
            zzfy.a
            zzpc.zzr().toInt()
        }
        18 -> {
            zzfy.a
            zzpc.zzS()
        }
        19 -> {
            zzfy.a
            zzpc.zzF()
        }
        20 -> {
            zzfy.a
            zzpc.zzg()
        }
        21 -> {
            zzfy.a
            zzpc.zzp().toInt()
        }
        22 -> {
            zzfy.a
            zzpc.zzw().toInt()
        }
        23 -> {
            zzfy.a
            zzpr.zzb()
        }
        else -> {
            zzfy.a
            zzow.zza()
        }
    }

    override fun getNoVarySearchData(): InvocationHandler? = null

    /**
     * A new empty map is returned on each call, so no headers are added.
     */
    override fun getAdditionalHeaders(): Map<String, String> = HashMap()

    override fun getVariationsId(): Int? = null

    override fun createComponent(config: SignedParams): Any = AnalyticsConnectorRegistrar.zza(config)

    override fun stackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Collapses repeated sequences of frames, such as those from deep recursion
        val map = HashMap<StackTraceElement, Int>()
        // Receives every frame that is kept; it can't be longer than the input because each copy
        // writes at most the frames it consumes.
        val copy = arrayOfNulls<StackTraceElement>(elements.size)
        var out = 0
        var i = 0
        // Counts consecutive repeats of the same cycle; while it is below 10 a repeat is still
        // copied, so up to 9 repeats in a row are kept.
        var skipLimit = 1
        while (i < elements.size) {
            val target = elements[i]
            val previous = map[target]
            var skip = false
            var next = i
            if (previous != null) {
                // The distance back to the last occurrence of this frame is taken as a candidate
                // cycle length.
                val cycle = i - previous
                // A cycle is compared only if a full copy of it fits before the end of the array.
                if (i + cycle <= elements.size) {
                    var equal = true
                    for (pos in 0 until cycle) {
                        if (elements[previous + pos] != elements[i + pos]) {
                            equal = false; break
                        }
                    }
                    if (equal) {
                        if (skipLimit < 10) {
                            System.arraycopy(elements, i, copy, out, i - previous)
                            out += (i - previous)
                            skipLimit++
                        }
                        // Together with the increment below this moves i forward by exactly one
                        // cycle, e.g. frame A repeated 20 times keeps indexes 0 to 9 and skips 10
                        // to 19, leaving 10 frames.
                        next = i + (i - previous - 1)
                        skip = true
                    }
                }
            }
            if (!skip) {
                copy[out++] = elements[i]
                // Any frame that starts no repeat resets the counter, so a new run of repeats is
                // again kept up to 9 times.
                skipLimit = 1
            }
            // Only the first frame of a skipped cycle is recorded, which is enough to detect the
            // next repeat at the same distance.
            map[target] = i
            i = next + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(out)
        System.arraycopy(copy, 0, trimmed, 0, out)
        // The original array is returned unless some frames were dropped; entries up to out are
        // all filled, so requireNoNulls does not fail.
        return if (trimmed.size < elements.size) trimmed.requireNoNulls() else elements
    }

    companion object {
        @JvmField
        var instance: CodecFactory? = null

        @JvmField
        val localInstance = CodecFactory(16)
        @JvmField
        val countSource = CodecFactory(17)
        @JvmField
        val listSourceS = CodecFactory(18)
        @JvmField
        val listSourceF = CodecFactory(19)
        @JvmField
        val listSourceG = CodecFactory(20)
        @JvmField
        val countSourceP = CodecFactory(21)
        @JvmField
        val countSourceW = CodecFactory(22)
        @JvmField
        val recordSource = CodecFactory(23)
        @JvmField
        val fallbackSource = CodecFactory(24)
        @JvmField
        val defaultSource = CodecFactory(27)

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: SignedParams): MediaCodec {
            val codecName = (config.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$codecName")
            // Creation is by exact codec name from the codec info, and any IOException from it
            // reaches configure, which rethrows it.
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }
    }
}
