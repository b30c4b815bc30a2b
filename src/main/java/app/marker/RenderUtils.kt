/*
 * Gathers static helpers for media parsing, ad sizing and composable UI, plus an abstract metadata
 * decoder whose decodeMetadata checks the input buffer before handing it to decodeBuffer. The
 * parsing helpers each work on a reader positioned at the start of a structure: readValidatedFrame
 * checks a frame header and calls getFrameSize to consume the block-size bytes, findPesTimestamp
 * reads a clock value from one packet, and parseTrackList unpacks boxed vertex and index data. The
 * banner helpers turn a width and the screen size from getDpSize into clamped dimensions, and the
 * composable helpers resolve defaulted arguments from a bit mask inside a composer group they open
 * and close.
 */
package app.marker

import adsize.BannerDimensions
import ads_mobile_sdk.mt0
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import app.core2.BitReader
import app.core2.ByteScanner
import com.google.android.exoplayer2.metadata.Metadata
import com.moloco.sdk.a4_2
import com.moloco.sdk.b4
import com.moloco.sdk.c4_2
import com.moloco.sdk.internal.ortb.model.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.y_2
import com.moloco.sdk.z3_2
import composer.UiComposer
import countdown.CountdownButton
import cues.TextHolder
import decoding.MetadataBuffer
import engineconfig.ApiHelper
import engineconfig.EngineConfig
import engineconfig.EngineFlags
import graphics.ColorUtils
import graphics.ColorValue
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.zip.Inflater
import kotlin.math.roundToInt
import lambdas.ComposableBlock
import layout.Alignments
import layout.BoxAlignment
import layout.LayoutContent
import mediautil.ByteArrayReader
import mediautil.Checks
import mediautil.MediaUtils
import migration.DatabaseSettings
import migration.MigrationRegistry
import one.drama.shorts.R
import org.json.JSONObject
import padding.PaddingInsets
import painting.IconPainter
import provider.ContextProvider
import reporting.ErrorReporter
import sampleholder.SampleInfo
import lottie.cache.NetworkCache
import lottie.cache.NotificationContextHolder
import stacktrace.StackFormatter
import streaminfo.FrameHeader
import theme.ContentLocals
import theme.ThemeColors
import theme.ThemeLocals
import tracks.TrackData
import waveform.WaveformChannel
import wrapping.ContentWrapper

abstract class RenderUtils {
    open fun decodeMetadata(buffer: MetadataBuffer): Metadata? {
        val byteBuffer: ByteBuffer = buffer.data
        // checkArgument rejects any buffer not at position 0 or not backed by a whole array with
        // zero offset; a buffer carrying the Int.MIN_VALUE flag gives null without being decoded.
        Checks.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return if(buffer.hasFlag(Int.MIN_VALUE)) null else decodeBuffer(buffer, byteBuffer)
    }

    /**
     * decodeMetadata calls this only after its buffer checks pass and the flag test fails.
     */
    abstract fun decodeBuffer(buffer: MetadataBuffer, byteBuffer: ByteBuffer): Metadata?
    companion object {
        // Volatile so a reference written by one thread is seen by other threads without locking.
        @Volatile
        @JvmField
        var cachedSettings: NotificationContextHolder? = null

        @Volatile
        @JvmField
        var cachedConfig: NetworkCache? = null

        @JvmField
        var lastTimestamp: Long = -1

        @JvmField
        var isInitialized = false

        @JvmField
        var lastErrorState: ActivityManager.ProcessErrorStateInfo? = null

        // Returns the screen height in dp when orientation is 0 or equals the current one,
        // otherwise the width, since the two swap on rotation. Example: heightPixels 1600 at
        // density 2.0 gives 800.
        @JvmStatic
        fun getDpSize(context: Context, orientation: Int): Int {
            val resources: Resources = context.applicationContext.resources
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            if (orientation != resources.configuration.orientation && orientation != 0) {
                return (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
            }
            return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
        }

        // Copies both size fields into a fresh proto builder; toBannerSizeProto passes the same
        // two fields to the opposite setters.
        @JvmStatic
        fun toAdSizeProto(size: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2): a4_2 {
            val builder: z3_2 = a4_2.j()
            builder.d(size.a)
            builder.h(size.b)
            return builder.build() as a4_2
        }

        @JvmStatic
        fun toBannerSizeProto(size: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2): c4_2 {
            val builder: b4 = c4_2.j()
            builder.h(size.a)
            builder.d(size.b)
            return builder.build() as c4_2
        }

        // Bits of defaults mark the arguments that take their default value.
        @JvmStatic
        fun createSkipButton(icon: IconPainter?, tint: Long, background: Long, composer: UiComposer, defaults: Int): y_2 {
            // Bit 1 loads the built-in skip icon, bit 2 takes the default tint and bit 8 the
            // default background; bit 4 has no matching argument and the shape is fixed. With bit
            // 1 clear the icon must be non-null or the !! throws. The group opened here is closed
            // before returning so the composer's groups stay balanced.
            composer.startGroup(-571269297)
            val painterResource: IconPainter? = if (defaults and 1 != 0) com.bumptech.glide.d_2.o(R.drawable.ic_round_skip_next_24, composer) else icon
            val resolvedTint: Long = if (defaults and 2 != 0) a_2.c else tint
            val shape = a_2.e
            val resolvedBackground: Long = if (defaults and 8 != 0) a_2.d else background

            val button = y_2(painterResource!!, "Skip", resolvedTint, shape, resolvedBackground)
            composer.endGroup(false)
            return button
        }


        // Snapshots the main thread's stack into a JSON object; any failure, formatting included,
        // is reported under the NPTH_CATCH tag and turns into null instead of propagating.
        @JvmStatic
        fun getMainThreadStackJson(): JSONObject? {
            return try {
                val stackTrace = Looper.getMainLooper().thread.stackTrace
                val stackJson = JSONObject()
                stackJson.put("thread_number", 1)
                stackJson.put("mainStackFromTrace", StackFormatter.format(stackTrace))
                stackJson
            } catch (th: Throwable) {
                ErrorReporter.report(th, "NPTH_CATCH")
                null
            }
        }

        @JvmStatic
        fun createAdaptiveBannerSize(width: Int, context: Context, orientation: Int): BannerDimensions {
            // Picks a height from the width by tiers, caps it at the smaller of 90 and 15% of the
            // screen's dp size, then raises it to at least 50, so a cap below 50 still yields 50.
            // Examples on an 800 dp screen: width 320 gives 50; width 500 gives the fixed 68;
            // width 600 gives 600/468*60 = 76.9, rounded to 77; width 700 gives 86.5, rounded to
            // 87.
            val min: Int = kotlin.math.min(90, (getDpSize(context, orientation) * 0.15).roundToInt())
            val height: Int = when {
                width > 655 -> (width / 728.0f * 90).roundToInt()
                width > 632 -> 81
                width > 526 -> (width / 468.0f * 60).roundToInt()
                width > 432 -> 68
                else -> (width / 320.0f * 50).roundToInt()
            }
            return BannerDimensions(
                width,
                kotlin.math.max(kotlin.math.min(height, min), 50),
                null,
                52
            )
        }


        // Bits of defaults mark the arguments that take their default value.
        @JvmStatic
        fun SkipButtonComposable(alignment: BoxAlignment?, padding: PaddingInsets?, backgroundColor: Long, tint: Long, progressColor: Long, button: a0_2?, placement: h0_2?, composer: UiComposer, defaults: Int): ComposableBlock {
            // Bits 1, 2, 4, 8, 16, 32 and 128 default alignment, padding, background, tint,
            // progress colour, button and placement; bit 64 is not read. A defaulted background
            // comes from the theme's surface colour, a defaulted padding puts a_2.a on every side,
            // and a defaulted button is built with mask 15 so createSkipButton supplies every
            // value and opens its own group nested in this one. Example: defaults 129 defaults
            // only alignment and placement.
            composer.startGroup(1043664790)
            val resolvedAlignment = if (defaults and 1 != 0) Alignments.defaultAlignment else alignment

            val resolvedPadding = if (defaults and 2 != 0)
                PaddingInsets(a_2.a, a_2.a, a_2.a, a_2.a) else padding

            val resolvedBackground = if (defaults and 4 != 0) (composer.consume(ThemeLocals.colors) as ThemeColors)
                .surfaceColor() else backgroundColor

            val resolvedTint = if (defaults and 8 != 0) a_2.c else tint

            val resolvedProgress = if (defaults and 16 != 0) a_2.b else progressColor
            val resolvedButton = if (defaults and 32 != 0) createSkipButton(null, 0, 0, composer, 15) else button

            val resolvedPlacement = if (defaults and 128 != 0) null else placement

            val block = CountdownButton.create(
                resolvedAlignment,
                resolvedPadding,
                resolvedBackground,
                resolvedTint,
                resolvedProgress,
                resolvedButton,
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2.SKIP,
                resolvedPlacement,
                composer
            )
            composer.endGroup(false)
            return block
        }

        @JvmStatic
        fun createInlineBannerSize(width: Int, context: Context, orientation: Int): BannerDimensions {
            // Height is 100/320 of the width but at least 100, then capped by the smaller of 150
            // and 20% of the screen's dp size, and finally raised to at least 50. Example on an
            // 800 dp screen: width 400 gives 125, under the 150 cap; width 200 gives 63, lifted to
            // 100.
            val min: Int = kotlin.math.min(150, (getDpSize(context, orientation) * 0.2).roundToInt())
            return BannerDimensions(
                width,
                kotlin.math.max(
                    kotlin.math.min(
                        kotlin.math.max(
                            100,
                            (width / 320.0f * 100).roundToInt()
                        ), min
                    ), 50
                ), null, 28
            )
        }

        @JvmStatic
        fun ceilToInt(value: Float): Int {
            // Rounds up to the next whole number, then converts through Float; 2.1 gives 3 and
            // -2.5 gives -2.
            return Math.round(Math.ceil(value.toDouble()).toFloat())
        }

        @JvmStatic
        fun readValidatedFrame(data: ByteArrayReader, streamInfo: FrameHeader, frameStartMarker: Int, sampleInfo: SampleInfo): Boolean {
            // position keeps the frame's first byte so the CRC check below can cover the whole
            // header.
            var position: Int = data.position
            val header: Long = data.readUnsignedInt()
            // The top 16 bits of the first four bytes must equal frameStartMarker exactly; the
            // lowest of those bits then chooses whether the coded number is a frame or a sample
            // number.
            val syncCode: Long = header ushr 16
            if (syncCode == frameStartMarker.toLong()) {
                val isVariableBlockSize = (syncCode and 1L) == 1L
                val blockSizeKey: Int = ((header shr 12) and 0xfL).toInt()
                val sampleRateKey: Int = ((header shr 8) and 0xfL).toInt()
                val channelAssignment: Int = ((header shr 4) and 0xfL).toInt()
                val bitsPerSampleKey: Int = ((header shr 1) and 7L).toInt()
                val reservedBit = (header and 1L) == 1L
                // Assignments 0 to 7 encode the channel count minus one; 8 to 10 are accepted only
                // for two-channel streams, and anything above 10 fails.
                val correctChannels = if (channelAssignment <= 7) {
                    channelAssignment == streamInfo.channels - 1
                } else {
                    channelAssignment <= 10 && streamInfo.channels == 2
                }
                // Key 0 means the sample size comes from streamInfo, so it always passes.
                val correctSampleSize = bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleLookupKey
                if (correctChannels && correctSampleSize && !reservedBit) {
                    val number: Long
                    // A malformed coded number makes the frame invalid instead of throwing out of
                    // the method.
                    try {
                        number = data.readUtf8EncodedLong()
                    } catch (e: NumberFormatException) {
                        return false
                    }

                    // For fixed block sizes the number counts frames and is scaled to samples:
                    // frame 10 with a maximum block of 4096 gives 40960.
                    sampleInfo.sampleNumber = if (!isVariableBlockSize) number * streamInfo.maxBlockSizeSamples else number
                    // getFrameSize may read one or two extra bytes, so it has to run before the
                    // sample-rate step, which reads the bytes after them.
                    val frameSize: Int = getFrameSize(blockSizeKey, data)
                    if (frameSize != -1 && frameSize <= streamInfo.maxBlockSizeSamples) {
                        val sampleRate = streamInfo.sampleRate

                        // Key 0 takes the rate from streamInfo, keys up to 11 must equal its
                        // lookup key, 12 reads a byte in kHz, 13 a short in Hz and 14 a short in
                        // tens of Hz, so 4410 under key 14 is checked against 44100; key 15 fails.
                        when {
                            sampleRateKey == 0 -> {
                            }
                            sampleRateKey <= 11 -> {
                                if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                                    return false
                                }
                            }
                            sampleRateKey == 12 -> {
                                if ((data.readUnsignedByte() * 1000) != sampleRate) {
                                    return false
                                }
                            }
                            sampleRateKey > 14 -> {
                                return false
                            }
                            else -> {
                                var rate: Int = data.readUnsignedShort()
                                if (sampleRateKey == 14) {
                                    rate *= 10
                                }
                                if (rate != sampleRate) {
                                    return false
                                }
                            }
                        }

                        // CRC-8 over the frame header, up to the CRC byte itself
                        val expectedCrc = data.readUnsignedByte()
                        // The CRC byte has just been read, so crcEnd stops before it and the loop
                        // folds in only the header bytes from the saved start, one table lookup
                        // per byte beginning from 0.
                        val crcEnd = data.position - 1
                        val bytes = data.data
                        var crc = 0
                        while (position < crcEnd) {
                            crc = MediaUtils.crc8Table[crc xor (bytes[position].toInt() and 0xff)]
                            position++
                        }
                        if (expectedCrc == crc) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun createEngineConfig(context: Context): EngineConfig {
            // Flags are resolved through ApiHelper only on API level 31 and above; older devices
            // get 0.
            val provider = ContextProvider(context, 1)

            var flags = 0
            if (Build.VERSION.SDK_INT >= 31) {
                flags = ApiHelper.instance.resolveFlags(context)
            }
            val engineFlags = EngineFlags(flags)
            return EngineConfig(provider, engineFlags)
        }

        // Builds a path of migrations from start to end by taking, at each key, the entry that
        // moves farthest toward end without passing it. Going up, the descending key set makes the
        // first key in (current, end] the largest; going down, the ascending set makes the first
        // key in [end, current) the smallest. Example: start 1, end 4, entries at 1 for 2, 3 and 5
        // and at 3 for 4 give targets 3 then 4. A missing map or no usable key returns null; start
        // equal to end returns an empty list.
        @JvmStatic
        fun findNearestChain(registry: MigrationRegistry, start: Int, end: Int): List<Any?>? {
            if (start == end) return emptyList()
            val upward = if (end > start) 1 else 0
            var currentKey = start
            val resultChain = ArrayList<Any?>()

            // Each step moves currentKey strictly toward end and never past it, so the loop either
            // reaches end or returns null.
            while (if (upward != 0) currentKey < end else currentKey > end) {
                val pair = if (upward != 0) {
                    (registry.migrations[currentKey] as TreeMap<Int, Any?>?)?.let { Pair(it, it.descendingKeySet()) }
                } else {
                    (registry.migrations[currentKey] as TreeMap<Int, Any?>?)?.let { Pair(it, it.keys) }
                } ?: return null

                val treeMap = pair.first
                val candidateIndices = pair.second
                var found = false

                for (candidateIndex in candidateIndices) {
                    val isInRange = if (upward != 0) {
                        currentKey + 1 <= candidateIndex && candidateIndex <= end
                    } else {
                        end <= candidateIndex && candidateIndex < currentKey
                    }

                    if (isInRange) {
                        resultChain.add(treeMap[candidateIndex]!!)
                        found = true
                        currentKey = candidateIndex
                        break
                    }
                }

                if (!found) return null
            }

            return resultChain
        }

        @JvmStatic
        fun getDisabledAlpha(composer: UiComposer): Float {
            // The result is the fixed 0.38; the two groups opened here are closed before returning
            // so the composer's groups stay balanced.
            composer.startGroup(621183615)
            composer.startGroup(-1528360391)

            val contentColor = (composer.consume(ContentLocals.contentColor) as ColorValue).value
            if ((composer.consume(ThemeLocals.colors) as ThemeColors).isLight()) {
                ColorUtils.luminance(contentColor)
            } else {
                ColorUtils.luminance(contentColor)
            }

            composer.endGroup(false)
            composer.endGroup(false)

            return 0.38f
        }


        @JvmStatic
        fun createInlineAdaptiveBannerSize(width: Int, maxHeight: Int): BannerDimensions {
            // Heights from 1 to 49 only log a warning and are still used, while 0 or less throws;
            // example: 30 logs and returns a 30 dp height.
            if (maxHeight < 50) {
                mt0.c("The maximum height set for the inline adaptive ad size was $maxHeight dp, which is below the minimum recommended value of 50 dp.")
            }
            if (maxHeight < 1) {
                throw java.lang.IllegalArgumentException(
                    "Invalid maxHeight for inline adaptive banner: $maxHeight".toString()
                )
            }
            return BannerDimensions(
                width,
                maxHeight,
                null,
                44
            )
        }



        @JvmStatic
        fun isEventFiltered(
            settings: DatabaseSettings,
            eventViewType: Int,
            viewCategory: Int
        ): Boolean {
            // A view type above viewCategory is never filtered when downgrades are allowed.
            // Otherwise filtering needs requireMigration and then applies when there is no exempt
            // set or the set lacks eventViewType; example: requireMigration true, exemptVersions
            // {3} and type 3 give false.
            if (eventViewType > viewCategory && settings.allowDowngrade) {
                return false
            }

            val allowedEventTypes = settings.exemptVersions

            return settings.requireMigration && (allowedEventTypes == null || !allowedEventTypes.contains(eventViewType))
        }




        @JvmStatic
        fun wrapContent(content: LayoutContent): ComposableBlock {
            val wrapper = ContentWrapper(content, 1)
            return ComposableBlock(-2123382363, wrapper, true)
        }

        @JvmStatic
        fun parseTrackList(data: ByteArrayReader): ArrayList<TrackData?>? {
            // The first byte must be 0, or the result is null. After seven skipped bytes an int
            // type selects either inflating the rest as raw deflate data, since Inflater(true)
            // expects no zlib header, into a new reader, or reading the data as is; any other type
            // gives null.
            if (data.readUnsignedByte() == 0) {
                data.skipBytes(7) // 跳过
                val type = data.readInt()
                var source = data
                if (type == 1684433976) {
                    source = ByteArrayReader()
                    val inflater = Inflater(true)
                    try {
                        if (!MediaUtils.inflate(data, source, inflater)) {
                            return null
                        }
                    } finally {
                        // The inflater is ended even when inflation fails or throws, which frees
                        // its native memory.
                        inflater.end()
                    }
                } else if (type != 1918990112) {
                    return null
                }

                val list = ArrayList<TrackData?>()
                var position: Int = source.position
                val limit = source.limit
                // The data is a run of boxes, each a size int counted from the box's own first
                // byte followed by a type int; a size of 0 or less, or one that runs past the
                // limit, aborts the whole parse with null.
                while (position < limit) {
                    val end = source.readInt() + position
                    if (end <= position || end > limit) {
                        return null
                    }
                    // Only this one box type is decoded; the others are passed over by the jump to
                    // end below.
                    if (source.readInt() == 1835365224) {
                        val vertexCount = source.readInt()
                        val track: TrackData? = run parse@{
                            // The caps of 10000 vertices, 32000 coordinates and 128000 indices
                            // bound the array sizes taken from the data.
                            if (vertexCount > 10000) return@parse null
                            val vertices = FloatArray(vertexCount)
                            for (k in 0 until vertexCount) {
                                vertices[k] = java.lang.Float.intBitsToFloat(source.readInt())
                            }
                            val coordCount = source.readInt()
                            if (coordCount > 32000) return@parse null
                            val log2 = Math.log(2.0)
                            // Each index uses just enough bits for a zigzag value up to twice
                            // vertexCount; 100 vertices give ceil(log2 200) = 8 bits.
                            val indexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                            val bytes = source.data
                            val bits = BitReader(bytes, 0.toByte(), bytes.size, 7)
                            // The bit reader starts at the byte where the int reads above stopped.
                            bits.setPosition(source.position * 8)
                            val coords = FloatArray(coordCount * 5)
                            val previousIndices = IntArray(5)
                            var outIndex = 0
                            for (coord in 0 until coordCount) {
                                // Each coordinate has five components, and each component's index
                                // is a delta from the previous index of that same component;
                                // decoding 3 gives -2 and 4 gives +2.
                                for (component in 0 until 5) {
                                    val previous = previousIndices[component]
                                    val encoded = bits.readBits(indexBits)
                                    // zigzag-encoded delta to the previous index
                                    val index = ((encoded shr 1) xor -(encoded and 1)) + previous
                                    // An index outside the vertex table discards the whole list,
                                    // not just this box.
                                    if (index >= vertexCount || index < 0) return@parse null
                                    coords[outIndex] = vertices[index]
                                    previousIndices[component] = index
                                    outIndex++
                                }
                            }
                            // Rounds the bit position up to a byte boundary before the 32-bit
                            // channel count, so bit 13 becomes 16.
                            bits.setPosition((bits.getPosition() + 7) and 7.inv())
                            val channelCount = bits.readBits(32)
                            val channels = arrayOfNulls<WaveformChannel>(channelCount)
                            for (channel in 0 until channelCount) {
                                val textureId = bits.readBits(8)
                                val mode = bits.readBits(8)
                                val indexCount = bits.readBits(32)
                                if (indexCount > 128000) return@parse null
                                // Here one running delta covers every index of the channel,
                                // starting from 0, and selects one of the coordCount coordinates;
                                // its first three floats go to positions and its last two to uvs.
                                val coordBits = Math.ceil(Math.log(coordCount * 2.0) / log2).toInt()
                                val positions = FloatArray(indexCount * 3)
                                val uvs = FloatArray(indexCount * 2)
                                var coordIndex = 0
                                for (k in 0 until indexCount) {
                                    val encoded = bits.readBits(coordBits)
                                    coordIndex = ((encoded shr 1) xor -(encoded and 1)) + coordIndex
                                    if (coordIndex < 0 || coordIndex >= coordCount) return@parse null
                                    val positionOffset = k * 3
                                    val coordOffset = coordIndex * 5
                                    positions[positionOffset] = coords[coordOffset]
                                    positions[positionOffset + 1] = coords[coordOffset + 1]
                                    positions[positionOffset + 2] = coords[coordOffset + 2]
                                    val uvOffset = k * 2
                                    uvs[uvOffset] = coords[coordOffset + 3]
                                    uvs[uvOffset + 1] = coords[coordOffset + 4]
                                }
                                channels[channel] = WaveformChannel(positions, uvs, textureId, mode, 1)
                            }
                            TrackData(channels)
                        }
                        if (track == null) {
                            return null
                        }
                        list.add(track)
                    }
                    // Jumping to the box's end skips unknown boxes and any bytes the decoding left
                    // unread, so the next size int is read from the right place.
                    source.setPosition(end)
                    position = end
                }
                return list
            }
            return null
        }


        @JvmStatic
        fun getFrameSize(blockSizeKey: Int, data: ByteArrayReader): Int {
            if (blockSizeKey == 1) {
                return 192
            }
            if (blockSizeKey > 1 && blockSizeKey < 6) {
                return 576 shl blockSizeKey - 2
            }
            if (blockSizeKey == 6) {
                return data.readUnsignedByte() + 1
            } else if (blockSizeKey == 7) {
                return data.readUnsignedShort() + 1
            }
            else if (blockSizeKey in 8..15) {
                return 256 shl blockSizeKey - 8
            }
            return -1
        }

        @JvmStatic
        fun findPesTimestamp(data: ByteScanner, packetPosition: Int, pcrPid: Int): Long {
            // Returns the sentinel -9223372036854775807 unless the packet at packetPosition has
            // the 0x800000 bit clear, carries pcrPid in bits 8 to 20 of its first int, and has an
            // adaptation field of at least 7 bytes whose flags byte has 0x10 set.
            var timestamp: Long = -9_223_372_036_854_775_807L
            data.setPosition(packetPosition)
            if (data.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header: Int = data.readInt()
            if (0x800000 and header != 0) {   return -9223372036854775807L
            }
            if (((0x1fff00 and header) shr 8) != pcrPid) {  return -9223372036854775807L
            }
            if (header and 0x20 != 0) { //Adaptation field exists
                if (data.readUnsignedByte() >= 7 && (data.bytesLeft() >= 7) && (data.readUnsignedByte() and 0x10) == 0x10) { //PCR present
                    val pcrBytes = ByteArray(6)
                    data.readBytes(pcrBytes, 0, 6)
                    // Builds the 33-bit clock base from the first four bytes and the top bit of
                    // the fifth; bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
                    timestamp = pcrBytes[0].toLong() and 0xFF shl 25 or
                            (pcrBytes[1].toLong() and 0xFF shl 17) or
                            (pcrBytes[2].toLong() and 0xFF shl 9) or
                            ((pcrBytes[3].toLong() and 0xFF) shl 1) or
                            ((pcrBytes[4].toLong() and 0xFF) shr 7)
                }
            }

            return timestamp
        }


        @JvmStatic
        fun scaleFloat(sizeType: Int, size: Float, fullHeight: Int, paddedHeight: Int): Float {
            // -3.4028235E38f is the same marker clearTextSizeSpans writes for a cleared size and
            // passes through unchanged. Type 0 scales by paddedHeight, 1 by fullHeight, 2 keeps
            // size as is and any other type yields the marker; example: type 1, size 0.05 and
            // fullHeight 1080 give 54.
            if (size == -3.4028235E38f) {
                return -3.4028235E38f
            }
            if (sizeType != 0) {
                return if (sizeType == 1) {
                    size * fullHeight
                } else if (sizeType != 2) {
                    -3.4028235E38f
                } else size
            }
            return size * paddedHeight
        }

        @JvmStatic
        fun clearTextSizeSpans(cue: TextHolder) {
            // Both size fields are reset on every cue, but spans are touched only for Spanned
            // text. Spanned text that is not Spannable is copied into a SpannableString so spans
            // can be removed, with formattedText set to null alongside it; only absolute and
            // relative size spans are removed, and all other spans stay.
            val text: CharSequence? = cue.text
            cue.textSize = -3.4028235E38f
            cue.textSizeType = Int.MIN_VALUE
            if (text is Spanned) {
                if (cue.text !is Spannable) {
                    cue.text = SpannableString.valueOf(text)
                    cue.formattedText = null
                }
                val spannable = cue.text as Spannable
                for (span in spannable.getSpans(0, spannable.length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

    }

}
