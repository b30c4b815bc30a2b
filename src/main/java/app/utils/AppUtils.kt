package app.utils

import alignment.ContentAlignment
import alignment.ContentAlignments
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import androidx.activity.ComponentActivity
import androidx.fragment.app.r0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.activity.OnBackPressedDispatcher
import closeui.CloseIconComponent
import com.bumptech.glide.d_2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.moloco.sdk.internal.ortb.model.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef
import compose.ComposeCache
import compose.Composer
import compose.MutableState
import compose.SideEffectHolder
import compose.StateCollector
import coroutinecore.ContinuationException
import coroutinecore.CoroutineBuilders
import coroutinecore.JobCancellationException
import coroutinecore.ResultFailure
import coroutinescope.ContinuationContext
import crash.CrashUrlConfig
import flow.ValueHolder
import graphics.Painter
import app.storage.HttpResponse
import app.storage.HttpResponseBuilder
import httpbody.ContentlessResponseBody
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.io.StringReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.zip.Inflater
import json.JsonElementAdapter
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.ln
import layout.PaddingValues
import app.compose.lifecycle.LocalLifecycleOwner
import lifecycleflow.CollectWithLifecycleBlock
import app.core2.BitReader
import app.core2.ByteScanner
import app.core2.ZlibUtil
import mediaio.MediaByteReader
import mediaio.MediaInflater
import one.drama.shorts.R
import theme.ThemeColors
import theme.ThemeLocals
import uicore.ComposableFunction
import waveform.Waveform
import waveform.WaveformChannel
import waveformset.WaveformSet

/**
 * Declares a single abstract lookup by string key; apart from lookupOrNull, the companion helpers
 * never touch an AppUtils instance.
 */
abstract class AppUtils {
    /**
     * Subclasses define how a key maps to a value; lookupOrNull is the only caller in this class.
     */
    abstract fun lookup(key: String): Any?

    companion object {

        // Produces a MutableState that starts at the holder's current value and is fed by a
        // collector tied to the lifecycle from LocalLifecycleOwner, with STARTED as the minimum
        // state. Remembered values are read in a fixed order: the collect block, then the state,
        // then the effect producer, and a fourth read decides whether a SideEffectHolder is
        // installed again. Once created, the same state object is returned on every call.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectStateWhenStarted(valueHolder: ValueHolder, composer: Composer, changed: Int): MutableState<Any?> {
            // The four entries (holder, lifecycle, minimum state, coroutine context) become the
            // effect keys, and a change in any of them re-installs the SideEffectHolder below.
            val dependencies = arrayOfNulls<Any>(4)
            dependencies[0] = valueHolder
            val owner = composer.consume(LocalLifecycleOwner.local) as LifecycleOwner
            val minState = Lifecycle.State.STARTED
            val context = EmptyCoroutineContext
            val value = valueHolder.value
            val lifecycle = owner.lifecycle
            dependencies[1] = lifecycle
            dependencies[2] = minState
            dependencies[3] = context
            // Worked example: changed = 0x6 gives shifted = 0x30 and flags = 0 or 0x6 or 0 = 0x6,
            // so bits 0x1c00 are clear, (0 xor 0xc00) = 3072 exceeds 2048, and changedInt is
            // consulted for the minimum state.
            val shifted = changed shl 3
            val flags = (shifted and 0xe000) or ((changed and 0xe) or (shifted and 0x1c00))
            val lifecycleChanged = composer.changedInstance(lifecycle)
            // Using `or` rather than `||` between the groups means every changedInstance call runs
            // on each pass, even when an earlier part is already true.
            val invalid = (((flags and 0x1c00) xor 0xc00) > 2048 && composer.changedInt(minState.ordinal) || (flags and 0xc00) == 2048) or
                lifecycleChanged or composer.changedInstance(context) or composer.changedInstance(valueHolder)
            // A new CollectWithLifecycleBlock replaces the remembered one when any input changed
            // or nothing was remembered yet.
            var collectBlock = composer.rememberedValue()
            val empty = ComposeCache.empty
            if (invalid || collectBlock === empty) {
                collectBlock = CollectWithLifecycleBlock(lifecycle, minState, context, valueHolder, null, 9)
                composer.updateRememberedValue(collectBlock)
            }
            val collectFunction = collectBlock as Function2<Any?, Any?, Any?>
            // The state is created only when its slot is empty, from the holder's value at that
            // moment. Later input changes keep the same state object and only swap what feeds it.
            var stateValue = composer.rememberedValue()
            if (stateValue === empty) {
                stateValue = androidx.compose.runtime.d_2.g(value)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableState<Any?>
            val effectKeys = Arrays.copyOf(dependencies, 4)
            // A new StateCollector is remembered only when the collect block instance differs from
            // the last pass, which happens after the block above was rebuilt.
            val blockChanged = composer.changedInstance(collectFunction)
            var producer = composer.rememberedValue()
            if (blockChanged || producer === empty) {
                producer = StateCollector(collectFunction, state, null, 2)
                composer.updateRememberedValue(producer)
            }
            val effect = producer as Function2<Any?, Any?, Any?>
            val effectContext = composer.applyCoroutineContext
            val keys = Arrays.copyOf(effectKeys, effectKeys.size)
            var keysChanged = false
            // `or` keeps calling changed for every key even after one reports a change, so each
            // key is checked on every pass.
            for (key in keys) {
                keysChanged = keysChanged or composer.changed(key)
            }
            val current = composer.rememberedValue()
            // With no key change and an entry already remembered, the existing effect stays in
            // place and the state is returned as is.
            if (!keysChanged && current !== empty) {
                return state
            }
            // Installs the effect with the composer's coroutine context, replacing whatever this
            // slot held.
            composer.updateRememberedValue(SideEffectHolder(effectContext, effect))
            return state
        }

        // Returns null for a null key without calling lookup; otherwise it returns whatever the
        // subclass returns, which may itself be null.
        @JvmStatic
        fun lookupOrNull(appUtils: AppUtils, key: String?): Any? {
            key ?: return null

            return appUtils.lookup(key)
        }

        // Each bit of defaults selects the default value for the matching parameter.
        @JvmStatic
        fun closeIcon(
            alignment: ContentAlignment?,
            margin: PaddingValues?,
            backgroundColor: Long,
            iconColor: Long,
            textColor: Long,
            button: y_2?,
            iconClickListener: h0_2?,
            composer: Composer,
            defaults: Int
        ): ComposableFunction {
            // This group start and the endGroup before the return bracket every composer read in
            // between, so the two must stay paired on the single return path.
            composer.startGroup(-992573618)
            val resolvedAlignment = if ((defaults and 1) != 0) ContentAlignments.corner else alignment
            val resolvedMargin: PaddingValues?
            if ((defaults and 2) != 0) {
                // When bit 2 is set, the single value a_2.a is applied to all four sides.
                val padding = a_2.a
                resolvedMargin = PaddingValues(padding, padding, padding, padding)
            } else {
                resolvedMargin = margin
            }
            val resolvedBackground = if ((defaults and 4) != 0) (composer.consume(ThemeLocals.localColors) as ThemeColors).background() else backgroundColor
            val resolvedIconColor = if ((defaults and 8) != 0) a_2.c else iconColor
            val resolvedTextColor = if ((defaults and 0x10) != 0) a_2.b else textColor
            // With bit 0x20 set, closeButton is called with defaults 15, so all of its own
            // parameters fall back. For example, defaults 0x25 takes the corner alignment, the
            // theme background and this default button, and uses the caller's margin, colors and
            // listener.
            val resolvedButton = if ((defaults and 0x20) != 0) closeButton(null, 0L, 0L, composer, 15) else button
            val resolvedListener = if ((defaults and 0x80) != 0) null else iconClickListener
            // c_2.CLOSE is passed on every call, whatever the defaults bits.
            val icon = CloseIconComponent.create(resolvedAlignment, resolvedMargin, resolvedBackground, resolvedIconColor, resolvedTextColor, resolvedButton, c_2.CLOSE, resolvedListener, composer)
            composer.endGroup(false)
            return icon
        }

        // Each bit of defaults selects the default value for the matching parameter.
        @JvmStatic
        fun closeButton(icon: Painter?, iconColor: Long, backgroundColor: Long, composer: Composer, defaults: Int): y_2 {
            // With defaults 15, as closeIcon passes, the painter comes from
            // R.drawable.ic_round_close_24 and the colors come from a_2.c and a_2.d; a_2.e is used
            // for the component on every call.
            composer.startGroup(571957227)
            val painter = if ((defaults and 1) != 0) d_2.o(R.drawable.ic_round_close_24, composer) else icon
            val color = if ((defaults and 2) != 0) a_2.c else iconColor
            val component = a_2.e
            val background = if ((defaults and 8) != 0) a_2.d else backgroundColor
            val button = y_2(painter, "Close", color, component, background)
            composer.endGroup(false)
            return button
        }

        // Returns null when no handler is given. Otherwise it builds a java.lang.reflect.Proxy
        // that implements only `type` and is defined in AppUtils' class loader, so `type` must be
        // an interface visible to that loader or newProxyInstance throws IllegalArgumentException.
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(AppUtils::class.java.classLoader, arrayOf(type), handler))
        }

        // The preference order is 480p, then 360p, then 720p, then 1080p; for an array holding
        // only 720p and 360p, this returns the 360p entry.
        @JvmStatic
        fun pickPreferredResolution(resolutions: Array<Resolution>): Resolution? {
            return findResolution(listOf("480p", "360p", "720p", "1080p"), resolutions)
        }

        // Returns the first resolution matching the earliest name in the list.
        @JvmStatic
        fun findResolution(list: List<String>, resolutions: Array<Resolution>): Resolution? {
            // Names form the outer loop, so list order, not array order, decides the winner, and
            // an empty list or array gives null. Matching is by exact string from
            // toString(VideoRef.TYPE_VIDEO).
            for (name in list) {
                for (resolution in resolutions) {
                    if (resolution.toString(VideoRef.TYPE_VIDEO) == name) {
                        return resolution
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isHighResolution(resolution: Resolution): Boolean {
            // Only the 720p and 1080p labels count as high; any other label, including an unlisted
            // one, returns false.
            return listOf("720p", "1080p").contains(resolution.toString(VideoRef.TYPE_VIDEO))
        }

        // Caches the files directory path shared by every crash-log path helper; getFilesDirPath
        // sets it on first use and reuses it afterwards.
        @JvmField
        var filesDirPath: String? = null

        @JvmStatic
        fun getFilesDirPath(context: Context): String? {
            // The lookup runs while the cache is null or empty. If getFilesDir throws, the fixed
            // "/sdcard/" path is cached instead and the exception is only printed, so later calls
            // return that path without retrying.
            if (TextUtils.isEmpty(filesDirPath)) {
                try {
                    filesDirPath = context.getFilesDir().getAbsolutePath()
                } catch (e: Exception) {
                    filesDirPath = "/sdcard/"
                    e.printStackTrace()
                }
            }
            return filesDirPath
        }

        // Holds the cached result of getCommonCrashLogDir; once set, it is returned for every
        // later context and log name.
        @JvmField
        var commonCrashLogFile: File? = null

        @JvmStatic
        fun getCommonCrashLogDir(context: Context): File? {
            if (commonCrashLogFile == null) {

                // CrashUrlConfig.currentLogName() is read only on this first call, so a later
                // change of the log name does not reach the cached file.
                commonCrashLogFile = File(getFilesDirPath(context) + "/apmps/CrashCommonLog/" + CrashUrlConfig.currentLogName())
                return commonCrashLogFile as File
            } else {

                return commonCrashLogFile as File
            }
        }


        @JvmStatic
        fun getCommonCrashLogFile(context: Context, name: String): File {
            // Unlike getCommonCrashLogDir, this builds a new File on each call and caches nothing.
            return File(getFilesDirPath(context) + "/apmps/CrashCommonLog/" + name)
        }

        @JvmField
        var tombstoneFile: File? = null

        @JvmStatic
        fun getJavaCrashLogDir(context: Context): File {
            // Uses the parent/child File constructor, so File itself joins the cached directory
            // path and "apmps/CrashLogJava" with a separator.
            return File(getFilesDirPath(context), "apmps/CrashLogJava")
        }


        @JvmStatic
        fun getTombstoneFile(file: File): File {
            // Only names a file inside the given directory; nothing is created on disk.
            return File(file, "tombstone.txt")
        }

        // Registers the callback against the activity as a LifecycleOwner, so the dispatcher
        // enables it only while that lifecycle is at least started and detaches it when the
        // lifecycle is destroyed. A null activity throws NullPointerException at the `!!`. The
        // registered object is returned so the caller can hold or disable it.
        @JvmStatic
        fun OnBackPressedDispatcher.addBackPressCallback(activity: ComponentActivity?, onBackPressed: Function1<Any?, Unit>): r0_2 {
            val callback = r0_2(2, onBackPressed, false)
            addCallback(activity!!, callback)
            return callback
        }


        // A null play language becomes "", which normalizeLanguage turns into null, so such a play
        // always scores 4.
        @JvmStatic
        fun getLanguageMatchScore(play: ShortPlay): Int {
            val language = play.language ?: ""
            return matchLanguageScore(play.originalLanguage, play.voiceLanguage, language)
        }

        // Scores after normalizing all three values: 1 when all match, 3 when original and voice
        // match but the fallback differs, 2 when voice matches the fallback but the original
        // differs, and 4 otherwise or when any value is missing. Example: "zh", "zh_hans" and " ZH
        // " all normalize to "zh_hans" and give 1.
        @JvmStatic
        fun matchLanguageScore(original: String?, voice: String?, fallback: String?): Int {
            val originalLanguage = normalizeLanguage(original)
            val voiceLanguage = normalizeLanguage(voice)
            val fallbackLanguage = normalizeLanguage(fallback)

            if (originalLanguage != null && voiceLanguage != null && fallbackLanguage != null) {
                if (originalLanguage == voiceLanguage && voiceLanguage == fallbackLanguage) {
                    return 1
                }
                if (originalLanguage == voiceLanguage) {
                    return 3
                }
                return if (voiceLanguage == fallbackLanguage) 2 else 4
            }

            return 4
        }

        @JvmStatic
        fun normalizeLanguage(language: String?): String? {
            // Null and "" give null. A string of only spaces or control characters is not empty
            // here, so it trims to "" and that empty string is returned.
            if (TextUtils.isEmpty(language)) {
                return null
            }

            // The predicate trims every char up to and including ' ' from both ends, which covers
            // control characters as well as spaces.
            val trimmed = language!!.trim { it <= ' ' }
            // Only "zh" in any letter case is rewritten; other codes keep their case and form.
            if ("zh".equals(trimmed, ignoreCase = true)) {
                return "zh_hans"
            }
            return trimmed
        }


        // Reads a header whose first byte must be 0, skips seven more bytes, then reads the format
        // marker; a compressed body is inflated into a fresh scanner that replaces the input for
        // the rest of the parse. The body is a run of length-prefixed chunks, and only mesh chunks
        // are decoded, each into one WaveformSet. Any bound failure returns null instead of a
        // partial list.
        @JvmStatic
        fun parseWaveformData(scanner: ByteScanner): ArrayList<WaveformSet>? {
            var scanner = scanner
            if (scanner.readUnsignedByte() != 0) {
                return null
            }
            scanner.skipBytes(7)
            val magic = scanner.readInt()
            // 0x64666c38 ("dfl8"): deflate-compressed payload
            if (magic == 1684433976) {
                val inflatedScanner = ByteScanner()
                // `true` selects raw deflate data with no zlib header or checksum; end() runs on
                // every exit path, including the rethrow, to free the inflater's native memory.
                val inflater = Inflater(true)
                val inflated: Boolean
                try {
                    inflated = ZlibUtil.inflate(scanner, inflatedScanner, inflater)
                } catch (th: Throwable) {
                    inflater.end()
                    throw th
                }
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
                scanner = inflatedScanner
            } else if (magic != 1918990112) {
                // only 0x72617720 ("raw ") is accepted uncompressed
                return null
            }
            val waveList = ArrayList<WaveformSet>()
            // limit and offset are byte positions in the current scanner, which after inflation is
            // the inflated buffer.
            val limit = scanner.limit

            var offset: Int = scanner.position
            while (offset < limit) {
                // The chunk length is counted from the chunk's start, before its own length field.
                // A length of 0, a negative length or one that reaches past limit is rejected,
                // which keeps every step moving forward and inside the buffer. Example: at offset
                // 16, a length of 40 puts the next chunk at 56.
                val newPos = scanner.readInt() + offset

                if (newPos <= offset || newPos > limit) {
                    return null
                }

                val type = scanner.readInt()
                // 0x6d657368 ("mesh")
                if (type == 1835365224) {
                    val coordinateCount = scanner.readInt()
                    if (coordinateCount > 10000) return null

                    val coordinates = FloatArray(coordinateCount)
                    var i = 0

                    while (i < coordinateCount) {
                        coordinates[i] = java.lang.Float.intBitsToFloat(scanner.readInt())
                        i++
                    }

                    val vertexCount = scanner.readInt()
                    if (vertexCount > 32000) return null

                    val log2 = ln(2.0)
                    // Bits per coordinate index are ceil(log2(2 × count)), which leaves room for
                    // the zigzag sign bit; for 100 coordinates, log2(200) ≈ 7.64 gives 8 bits.
                    val coordinateIndexBits = ceil(ln((coordinateCount * 2.0)) / log2).toInt()
                    val data = scanner.data
                    val bitReader = BitReader(data, 0.toByte(), data.size, 0)
                    // The bit reader works on the scanner's whole backing array, so its bit
                    // position starts at the byte position times 8, right after the vertex count.
                    bitReader.setPosition(scanner.position * 8)
                    // Every entry holds five values, each an index into coordinates. Each of the
                    // five tracks keeps its own previous index, starting at 0.
                    val vertices = FloatArray(vertexCount * 5)
                    val lastIdxByTrack = IntArray(5)
                    var writePos = 0

                    var vertex = 0
                    while (vertex < vertexCount) {
                        var j = 0
                        while (j < 5) {
                            val prev = lastIdxByTrack[j]
                            val rawBits = bitReader.readBits(coordinateIndexBits)
                            // zigzag-decoded delta
                            val delta = (rawBits shr 1) xor -(rawBits and 1)
                            // Example: raw 5 gives (2 xor -1) = -3 and raw 4 gives 2, so odd raw
                            // values step backward; with prev 10 and raw 5, the index becomes 7.
                            val curIndex = delta + prev

                            // An index outside 0 until coordinateCount rejects the whole input
                            // rather than being clamped.
                            if (curIndex >= coordinateCount || curIndex < 0) {
                                return null
                            }

                            vertices[writePos] = coordinates[curIndex]
                            lastIdxByTrack[j] = curIndex
                            writePos++
                            j++
                        }
                        vertex++
                    }
                    // Rounds the bit position up to the next multiple of 8 so the channel table
                    // starts on a byte boundary; for example, 1035 becomes 1040, and 1040 stays
                    // 1040.
                    bitReader.setPosition((bitReader.getPosition() + 7) and 7.inv())

                    val channelCount = bitReader.readBits(32)
                    // Each channel takes at least 48 bits, so a count the remaining data cannot
                    // hold rejects the input.
                    if (channelCount < 0 || channelCount > (data.size * 8L - bitReader.getPosition()) / 48) return null
                    val waveChannels = arrayOfNulls<WaveformChannel>(channelCount)
                    var c = 0

                    while (c < channelCount) {
                        val channelType = bitReader.readBits(8)
                        val subType = bitReader.readBits(8)
                        val indexCount = bitReader.readBits(32)

                        // Caps each channel at 128000 indices before its arrays are allocated.
                        if (indexCount > 128000) {
                            return null
                        }

                        // Uses the same width rule as for coordinates, but based on vertexCount;
                        // for 300 vertices, log2(600) ≈ 9.23 gives 10 bits. Indices are again
                        // zigzag deltas, here with one previous index per channel that starts at
                        // 0.
                        val indexBits = ceil(ln((vertexCount * 2.0)) / log2).toInt()
                        val channelVertices = FloatArray(indexCount * 3)
                        val textureCoords = FloatArray(indexCount * 2)
                        var ii = 0
                        var lastIdx = 0

                        while (ii < indexCount) {
                            val rawIndexBits = bitReader.readBits(indexBits)
                            val indexDelta = (rawIndexBits shr 1) xor -(rawIndexBits and 1)
                            val curIdx = indexDelta + lastIdx

                            if (curIdx < 0 || curIdx >= vertexCount) {
                                return null
                            }

                            // Of each entry's five values, the first three go to channelVertices
                            // and the last two to textureCoords. Entry 4 supplies vertices[20..22]
                            // and vertices[23..24].
                            System.arraycopy(vertices, (curIdx * 5), channelVertices, ii * 3, 3)
                            System.arraycopy(vertices, (curIdx * 5) + 3, textureCoords, ii * 2, 2)

                            ii++
                            lastIdx = curIdx
                        }
                        // Each channel holds indexCount × 3 position values and indexCount × 2
                        // texture values, in entry order.
                        waveChannels[c] = WaveformChannel(channelVertices, textureCoords, channelType, subType, 2)

                        c++
                    }

                    waveList.add(WaveformSet(waveChannels))
                }

                // The next chunk starts at newPos wherever the bit reader stopped, so the chunk
                // length, not the decoded bits, decides where parsing resumes; non-mesh chunks are
                // skipped unread this way.
                scanner.setPosition(newPos)
                offset = newPos
            }

            return waveList
        }

        // Reads the same layout and applies the same bounds as parseWaveformData, but over
        // MediaByteReader and MediaInflater, and returns Waveform objects; a format change has to
        // go into both methods for them to accept the same input.
        @JvmStatic
        fun parseLegacyWaveformData(reader: MediaByteReader): ArrayList<Waveform>? {
            var reader = reader
            if (reader.readUnsignedByte() != 0) {
                return null
            }
            reader.skipBytes(7)
            val magic = reader.readInt()
            // 0x64666c38 ("dfl8"): deflate-compressed payload
            if (magic == 1684433976) {
                val inflatedReader = MediaByteReader()
                // Uses raw deflate as in the other parser, and end() is called on each exit path.
                val inflater = Inflater(true)
                val inflated: Boolean
                try {
                    inflated = MediaInflater.inflate(reader, inflatedReader, inflater)
                } catch (th: Throwable) {
                    inflater.end()
                    throw th
                }
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
                reader = inflatedReader
            } else if (magic != 1918990112) {
                // only 0x72617720 ("raw ") is accepted uncompressed
                return null
            }

            val waveList = ArrayList<Waveform>()
            var offset = reader.position
            val limit = reader.limit

            while (offset < limit) {
                // Applies the same forward-only chunk rule: a non-positive length or one past
                // limit returns null.
                val newPos = reader.readInt() + offset
                if (newPos <= offset || newPos > limit) {
                    return null
                }

                val type = reader.readInt()
                // 0x6d657368 ("mesh")
                if (type == 1835365224) {
                    val coordinateCount = reader.readInt()
                    if (coordinateCount > 10000) {
                        return null
                    }
                    val coordinates = FloatArray(coordinateCount)

                    for (i in 0 until coordinateCount) {
                        coordinates[i] = java.lang.Float.intBitsToFloat(reader.readInt())
                    }

                    val vertexCount = reader.readInt()
                    if (vertexCount > 32000) {
                        return null
                    }
                    val log2 = ln(2.0)
                    val coordinateIndexBits = ceil(ln((coordinateCount * 2.0)) / log2).toInt()
                    val data = reader.data
                    // Differs from the other parser only in the last constructor argument; the bit
                    // position again starts right after the vertex count.
                    val bitReader = BitReader(data, 0.toByte(), data.size, 5)
                    bitReader.setPosition(reader.position * 8)
                    val vertices = FloatArray(vertexCount * 5)
                    val lastIdxByTrack = IntArray(5)
                    var writePos = 0

                    for (vertex in 0 until vertexCount) {
                        var j = 0

                        while (j < 5) {
                            val prev = lastIdxByTrack[j]
                            val rawBits = bitReader.readBits(coordinateIndexBits)
                            // zigzag-decoded delta
                            val curIndex = ((rawBits shr 1) xor -(rawBits and 1)) + prev
                            if (curIndex >= coordinateCount || curIndex < 0) {
                                return null
                            }

                            vertices[writePos++] = coordinates[curIndex]
                            lastIdxByTrack[j] = curIndex
                            ++j
                        }
                    }

                    // Rounds up to a byte boundary before reading the 32-bit channel count.
                    bitReader.setPosition((bitReader.getPosition() + 7) and 7.inv())
                    val channelCount = bitReader.readBits(32)
                    if (channelCount < 0 || channelCount > (data.size * 8L - bitReader.getPosition()) / 48) {
                        return null
                    }
                    val waveChannels = arrayOfNulls<WaveformChannel>(channelCount)
                    var c = 0

                    while (c < channelCount) {
                        val channelType = bitReader.readBits(8)
                        val subType = bitReader.readBits(8)
                        val indexCount = bitReader.readBits(32)
                        if (indexCount > 128000) {
                            return null
                        }

                        val indexBits = ceil(ln((vertexCount * 2.0)) / log2).toInt()
                        val channelVertices = FloatArray(indexCount * 3)
                        val textureCoords = FloatArray(indexCount * 2)
                        var ii = 0
                        var lastIdx = 0

                        while (ii < indexCount) {
                            val rawIndexBits = bitReader.readBits(indexBits)
                            // Takes a zigzag delta from this channel's previous index, which
                            // starts at 0 for each channel.
                            val curIdx = ((rawIndexBits shr 1) xor -(rawIndexBits and 1)) + lastIdx
                            if (curIdx < 0 || curIdx >= vertexCount) {
                                return null
                            }

                            System.arraycopy(vertices, curIdx * 5, channelVertices, ii * 3, 3)
                            System.arraycopy(vertices, curIdx * 5 + 3, textureCoords, ii * 2, 2)
                            ++ii
                            lastIdx = curIdx
                        }

                        // Unlike in parseWaveformData, the last argument here is 0.
                        waveChannels[c] = WaveformChannel(channelVertices, textureCoords, channelType, subType, 0)
                        c++
                    }

                    waveList.add(Waveform(waveChannels))
                }

                // Resumes at the chunk end given by the length, ignoring where the bit reader
                // stopped.
                reader.setPosition(newPos)
                offset = newPos
            }

            return waveList
        }

        // Parses one JSON value with JsonElementAdapter, lifting LEGACY_STRICT to LENIENT for the
        // call and restoring the reader's original strictness in finally, even when parsing
        // throws; other strictness settings are used unchanged. A stack overflow from deep nesting
        // and memory exhaustion both come out as JsonParseException naming the reader.
        @JvmStatic
        fun parseLenientJson(reader: JsonReader): JsonElement {
            val strictness = reader.getStrictness()
            if (strictness == Strictness.LEGACY_STRICT) {
                reader.setStrictness(Strictness.LENIENT)
            }

            try {
                return JsonElementAdapter.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.setStrictness(strictness)
            }
        }

        // Parses a whole string as one JSON value and requires that nothing follows it. For "1 2",
        // the parse stops after 1, peek sees another number, and a JsonSyntaxException is thrown.
        // When the value is JsonNull, this trailing check is skipped.
        @JvmStatic
        fun parseJsonString(json: String?): JsonElement {
            val reader: java.io.Reader = StringReader(json)
            try {
                val jsonReader = JsonReader(reader)
                val element: JsonElement = parseLenientJson(jsonReader)
                if (element !is JsonNull) {
                    val token: JsonToken = jsonReader.peek()
                    if (token != JsonToken.END_DOCUMENT) {
                        throw JsonSyntaxException("Did not consume the entire document.")
                    }
                }
                return element

            } catch (e: MalformedJsonException) {
                // MalformedJsonException is an IOException, so its clause must come before the
                // IOException clause for it to map to a syntax error rather than an I/O error.
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }

        // Copies each pair into a new Bundle sized for the pair count, choosing the put method by
        // the value's runtime type, and the first matching branch wins. A String is both a
        // CharSequence and Serializable and goes through putCharSequence; a Bundle is stored with
        // putBundle before the Parcelable check; an object that is both Parcelable and
        // Serializable is stored as Parcelable. A repeated key keeps the later value, and an
        // unsupported type throws IllegalArgumentException naming the key.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toBundle(vararg pairs: Pair<String?, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.component1()
                val value = pair.component2()
                // A null value is still stored under its key, as a null String.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value)
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Short) {
                    bundle.putShort(key, value)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    // Object arrays are classified by declared component type, not by contents, in
                    // the order Parcelable, String, then other CharSequence. Any other
                    // Serializable component type stores the whole array with putSerializable.
                    val componentType = value.javaClass.componentType!!

                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }

                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    bundle.putSize(key, value)
                } else {
                    if (value !is SizeF) {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }

                    bundle.putSizeF(key, value)
                }
            }
            return bundle
        }

        // Runs block on the caller's thread without dispatching, with keyFrame as receiver and
        // scope as completion, then completes scope with the result at once unless the block
        // suspended. A thrown ContinuationException is unwrapped, and its inner exception fails
        // the scope and is rethrown. Any other throwable becomes a ResultFailure and goes through
        // normal completion.
        @JvmStatic
        fun executeCoroutineBlock(scope: ContinuationContext, result: Boolean, keyFrame: ContinuationContext, block: suspend ContinuationContext.() -> Any?): Any? {
            var blockResult: Any?

            try {
                blockResult = block.startCoroutineUninterceptedOrReturn(keyFrame, scope)
            } catch (e: ContinuationException) {
                val e3 = e.exception
                scope.makeCompleting(ResultFailure(false, e3))
                throw e3
            } catch (e2: Throwable) {
                blockResult = ResultFailure(false, e2)
            }

            // A suspended block completes scope later through its continuation, so nothing more
            // happens here.
            if (blockResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

            val outcome = scope.makeCompletingOnce(blockResult)

            // The scope still has unfinished children, and their completion finishes it later, so
            // the caller sees a suspension.
            if (outcome === CoroutineBuilders.completingWaitingChildren) {
                return COROUTINE_SUSPENDED
            }

            scope.afterCompletionUndispatched()

            // When result is false and the failure is this scope's own JobCancellationException,
            // the block's own outcome wins over the cancellation: its failure cause is thrown, or
            // its value is returned. Any other failure cause is thrown.
            if (outcome is ResultFailure) {

                val it = outcome.cause

                if (!result && it is JobCancellationException && it.coroutine === scope) {

                    if (blockResult is ResultFailure) {

                        throw blockResult.cause
                    }
                    return blockResult
                }

                throw it
            }

            return CoroutineBuilders.unboxState(outcome)
        }

        // Rebuilds the response through newBuilder so its other fields carry over. The body is
        // swapped for a ContentlessResponseBody built only from the old body's content type and
        // length.
        @JvmStatic
        fun withContentBody(response: HttpResponse): HttpResponse {
            val builder: HttpResponseBuilder = response.newBuilder()
            val body = response.body
            builder.body = ContentlessResponseBody(body.contentType(), body.contentLength())
            return builder.build()
        }
    }
}
