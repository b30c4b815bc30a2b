/*
 * Gathers many unrelated callbacks and helpers behind one class whose behavior depends on the
 * object held in delegate, which each constructor chooses along with an integer type tag. Each
 * method casts delegate to the type it needs, so an instance must be built with the matching
 * constructor or tag before that method is called; a mismatched call fails with a
 * ClassCastException. The heavier routines feed Matroska element payloads into a
 * MatroskaExtractor's state, decode MP4-embedded WebVTT cue boxes, merge chunk indexes, and, in
 * the companion, turn SVG path text into path node objects using a float buffer shared across
 * calls. The rest forwards ad, player, engagement and network-initialization events to the
 * delegate's listeners, stores consent sources and a dark-mode setting, and converts loosely typed
 * values to floats or strings.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.TextView
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.compose.runtime.d_2
import androidx.fragment.app.h1_2
import arrays.LongArrays
import banners.BannerEvents
import bidding.LoadRequest
import checks.Preconditions
import chunks.ChunkIndex
import codes.CodeMapper
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.measurement.internal.zzjk
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l_2
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import androidx.media3.common.util.ParsableByteArray as ByteReader
import common.Consumer
import common.FixedValue
import common.LocalAssetLoader
import config.FrameworkConfig
import consent.ConsentSource
import creators.Creator
import cues.Cue
import cues.CueBuilder
import emoji.EmojiSupport
import engagement.EngagementCallbackBinder
import extract.CryptoInfo
import extract.ExtractorInput
import factories.Factory
import fonts.LoadStateCallback
import gam.GamBannerAd
import holders.HolderFactory
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.a2_2
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import kotlin.math.abs
import lists.TypedContainer
import loading.LoadCallback
import logs.Logs
import lookups.Lookup
import matroska.MatroskaExtractor
import matroska.Track
import media.ColorMapping
import media.IntCollection
import media.MalformedMediaException
import modules.ScopeModule
import pangle.PangleNativeAd
import path.ArcTo
import path.CloseNode
import path.CurveTo
import path.FloatParsingTables
import path.HorizontalTo
import path.LineTo
import path.MoveTo
import path.QuadTo
import path.ReflectiveCurveTo
import path.ReflectiveQuadTo
import path.RelativeArcTo
import path.RelativeCurveTo
import path.RelativeHorizontalTo
import path.RelativeLineTo
import path.RelativeMoveTo
import path.RelativeQuadTo
import path.RelativeReflectiveCurveTo
import path.RelativeReflectiveQuadTo
import path.RelativeVerticalTo
import path.VerticalTo
import player.VodPlayerController
import reporting.ErrorReporter
import scopes.GameScope
import settings.SettingsFragment
import sources.Source
import state.ObservedValue
import strings.StringBuilders
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import app.media.cues.SubtitleParser
import supply.Supplier
import tasks.AdLoadTask
import theme.NightMode
import values.ContentEncoder
import values.ValueReader
import webvtt.CueInfoBuilder
import webvtt.CueParser
import widgets.TextViewHelper
import wrappers.AdHolder

/**
 * One instance serves one role. The type tag only changes behavior where a single interface method
 * must branch between roles, as in onAdClicked and toString; everywhere else the role is fixed by
 * what delegate holds.
 */
class DispatchHolder : EngagementSignalsCallback, SubtitleParser, Source, PAGNativeAdInteractionListener,
    BannerEvents, ITXVodPlayListener, Factory, NetworkInitializationCallback, Supplier, Creator, h1_2, Lookup {

    /**
     * Tag fixed at construction. 16 makes toString emit the consent code string, and 4 routes
     * onAdClicked to the native ad; every other value takes the default branch in both.
     */
    @JvmField
    val type: Int

    /**
     * Backing object that each method casts to its own expected type. In parsePathData it holds a
     * FloatArray that may be replaced by a larger one partway through, so code that uses it must
     * read the field again instead of keeping an earlier reference.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only the tag. delegate stays null, so any method that casts it fails until a caller
     * assigns a value.
     */
    constructor(type: Int, empty: Boolean) {
        this.type = type
    }

    /**
     * Wraps an existing delegate under a tag the caller chooses; forCode uses this with tag 13.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Builds a tag-16 consent holder over a new EnumMap filled from the argument. Later edits
     * through setSource or setSourceFromCode therefore never touch the caller's map.
     */
    constructor(sources: EnumMap<zzjk, ConsentSource>) {
        type = 16
        val copy = EnumMap<zzjk, ConsentSource>(zzjk::class.java)
        delegate = copy
        copy.putAll(sources)
    }

    /**
     * Tag-6 holder whose delegate is the asset loader that buildMraidDocument reads.
     */
    constructor(localAssetLoader: LocalAssetLoader, contentEncoder: ContentEncoder) {
        type = 6
        val cssMarginHandler = l_2()
        delegate = localAssetLoader
    }

    constructor(type: Int) {
        this.type = type
        // Picks a default delegate for the tag. Tag 2 gives the byte reader used by parse, 11 the
        // ValueReader used by readFloat and readString, 16 an empty consent map, 17 the
        // IntCollection used by record, and 29 the insertion-ordered map that addEntryIfAbsent and
        // mergeTables cast to. Every other tag, including the 0 that getInstance uses, gets a
        // plain HashMap.
        delegate = when (type) {
            2 -> ByteReader()
            8 -> LinkedHashSet<Any>()
            11 -> ValueReader(11)
            12 -> TypedContainer(14)
            16 -> EnumMap<zzjk, ConsentSource>(zzjk::class.java)
            17 -> IntCollection(0)
            29 -> LinkedHashMap<Any, Any>()
            else -> HashMap<Any, Any>()
        }
    }

    /**
     * Tag-19 holder around a TextViewHelper built for the given view.
     */
    constructor(view: TextView) {
        type = 19
        delegate = TextViewHelper(view)
    }

    /**
     * Returns an outer HTML snippet that loads the bridge script and embeds the ad markup in a
     * full-viewport iframe with no border. The iframe is sandboxed and loaded from a base64 data
     * URL. Both scripts come from the loader in delegate, and a load failure surfaces as the
     * declared IOException.
     */
    @Throws(IOException::class)
    fun buildMraidDocument(html: String): String {
        val loader = delegate as LocalAssetLoader
        val mraidJs = loader.load("mraid.js")
        val bridgeJs = loader.load("mraid-bridge.js")
        // The literal mraid.js script tag is swapped for the inlined script text, because a
        // relative src inside a data: URL document has nothing to resolve against. Only this exact
        // spelling of the tag is replaced; other spellings stay as written.
        val content = l_2.a(html).replace("<script src=\"mraid.js\"></script>", "<script>$mraidJs</script>")
        // trimIndent strips the common indentation and the blank first and last lines before the
        // markup is encoded as UTF-8. NO_PADDING leaves out trailing '=' characters in the encoded
        // frame.
        val bytes = content.trimIndent().toByteArray(Charsets.UTF_8)
        val encodedFrame = Base64.encodeToString(bytes, Base64.NO_PADDING)
        return """
            <script>$bridgeJs</script>
            <iframe id="adFrame"
                style="width:100vw; height:100vh; border:none;"
                src="data:text/html;base64,$encodedFrame"
                sandbox="allow-scripts allow-same-origin"
            >
            </iframe>
        """.trimIndent()
    }

    /**
     * Keys each block by its first time value, so a later block with the same first time is
     * dropped and the earlier one is kept. A block with an empty times array is never stored.
     * Because the map keeps insertion order, mergeTables later joins the blocks in the order they
     * were first added.
     */
    fun addEntryIfAbsent(block: ChunkIndex) {
        val blocks = delegate as LinkedHashMap<Long, ChunkIndex>
        val ids = block.timesUs
        if (ids.isNotEmpty() && !blocks.containsKey(ids[0])) {
            blocks[block.timesUs[0]] = block
        }
    }

    /**
     * Builds a load task from the request held in delegate. The request's network and callback are
     * cast to the task's parameter types, so a request that carries other types fails here.
     */
    override fun create(): Any {
        val request = delegate as LoadRequest
        return AdLoadTask(request.network as a2_2, request.callback as LoadCallback)
    }

    /**
     * Passes the scope module's GameScope through Preconditions.checkProvided on every call before
     * returning it.
     */
    override fun get(): Any {
        val gameScope = (delegate as ScopeModule).scope as GameScope
        Preconditions.checkProvided(gameScope)
        return gameScope
    }

    /**
     * Adds the value only when enabled is true. A false flag leaves the collection unchanged.
     */
    fun record(value: Int, enabled: Boolean) {
        val values = delegate as IntCollection
        if (enabled) {
            values.add(value)
            return
        }
    }

    /**
     * Acts only on the "request_result" key, and then the bundle must be non-null or the !!
     * throws. The chosen mode is written to the framework_config preferences, read back with 3 as
     * the default, and mapped to a NightMode default: 1 and 2 pass through, 3 becomes -1, and any
     * other stored value changes nothing.
     */
    override fun k(bundle: Bundle?, requestKey: String?) {
        if ("request_result" == requestKey) {
            val mode = bundle!!.getInt("bundle_choose_dark_mode")
            Logs.debugValue("darkMode = ", mode, SettingsFragment.logTag)
            val config = FrameworkConfig.getInstance((delegate as SettingsFragment).context)
            val preferences: SharedPreferences? = config.context.getSharedPreferences("framework_config", Context.MODE_PRIVATE)
            val editor = preferences?.edit()
            if (editor != null) {
                editor.putInt("dark_mode", mode)
                editor.apply()
            }
            // The mode is read back from the store rather than taken from mode. apply() updates
            // the in-memory SharedPreferences at once, so getInt sees the value just put. Example:
            // choosing 3 stores 3, reads 3 back, and calls setDefault(-1).
            val stored: SharedPreferences? = config.context.getSharedPreferences("framework_config", Context.MODE_PRIVATE)
            val storedMode = stored?.getInt("dark_mode", 3) ?: 3
            when (storedMode) {
                1 -> NightMode.setDefault(1)
                2 -> NightMode.setDefault(2)
                3 -> NightMode.setDefault(-1)
            }
        }
    }

    /**
     * Consumes a binary element's payload of contentSize bytes and records it in the extractor
     * held by delegate. Ids 161 and 163 carry block data and are handled in stages tracked by
     * blockState: 0 reads the track number, 1 reads the lacing and timing header, and 2 writes
     * samples. Repeated calls therefore skip stages already completed. Every other listed id
     * copies its raw bytes into the current track or the seek state, and an unlisted id throws
     * MalformedMediaException.
     */
    @Throws(MalformedMediaException::class)
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = delegate as MatroskaExtractor
        val varintReader = extractor.varintReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is read as an unsigned varint. lastLength gives its byte count,
                // which the size arithmetic below subtracts from contentSize.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                // Resets blockDurationUs to -9223372036854775807 (Long.MIN_VALUE + 1), so a
                // duration from an earlier block does not carry over into this one.
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                // readScratch is called with cumulative byte counts: 3, then 4, then one more per
                // lacing byte. scratch must therefore start empty for each new block.
                scratch.reset(0)
            }
            // For an unknown track number, the rest of the payload after the track number is
            // skipped and the state returns to 0 for the next block.
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            checkNotNull(track.output)
            if (extractor.blockState == 1) {
                // Reads three header bytes: a two-byte relative timecode and a flags byte. Bits 1
                // and 2 of the flags byte pick the lacing mode. Example: flags 0x86 gives (0x86
                // and 6) shr 1 = 3, the EBML branch.
                extractor.readScratch(input, 3)
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                // No lacing means one sample fills the payload after the track number and the
                // three header bytes. Example: contentSize 1000 with a one-byte track number gives
                // a 996-byte sample.
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    // The sizes array is reused across blocks. It is replaced only when too small,
                    // by the larger of double its length or the count needed, so it can be longer
                    // than blockSampleCount; only the first blockSampleCount entries are
                    // meaningful.
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(maxOf(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The fourth header byte holds the sample count minus one, so counts run from
                    // 1 to 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(maxOf(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes plus a final byte.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            // Only the sizes of all samples but the last are read here. A byte of
                            // 255 means the size continues into the next byte, and headerSize
                            // advances one byte per lacing byte. Example: bytes 255, 255, 10 give
                            // 520 and advance headerSize by three.
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.readScratch(input, nextHeaderSize)
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                    val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        headerSize = nextHeaderSize
                                        break
                                    }
                                    headerSize = nextHeaderSize
                                }
                            }
                            // The last sample takes whatever payload remains after the track
                            // number, the lacing header and the earlier samples. Example:
                            // contentSize 1000, track number length 1, headerSize 7 and an earlier
                            // total of 600 leave 392.
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw MalformedMediaException.create("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: first size is a varint, following ones are signed differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var readEnd = headerSize + 1
                                extractor.readScratch(input, readEnd)
                                // A zero first byte has no marker bit, so the varint's length
                                // cannot be found.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw MalformedMediaException.create("No valid varint length mask found", null)
                                }
                                // Finds the highest set bit of the first byte. Its position
                                // maskIndex is the number of extra bytes; that bit is cleared from
                                // the value, and the extra bytes are appended big-endian. Example:
                                // 0x81 gives length 1 and value 1, while 0x40 0x05 gives length 2
                                // and value 5.
                                var maskIndex = 0
                                var varintEnd: Int
                                var readValue: Long
                                while (true) {
                                    if (maskIndex >= 8) {
                                        readValue = 0L
                                        varintEnd = readEnd
                                        break
                                    }
                                    val mask = 1 shl (7 - maskIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    varintEnd = readEnd + maskIndex
                                    extractor.readScratch(input, varintEnd)
                                    readValue = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readEnd < varintEnd) {
                                        readValue = (readValue shl 8) or (scratch.data[readEnd].toInt() and 0xff).toLong()
                                        readEnd++
                                    }
                                    // Sizes after the first are signed differences stored with a
                                    // bias of 2^(7*length-1) - 1, which is 63 for one byte.
                                    // Example: byte 0xBF gives 63 - 63 = 0, the same size as
                                    // before, while 0xC4 gives 68 - 63 = +5.
                                    if (sampleIndex > 0) {
                                        readValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value must fit in an Int before it is added to the
                                // previous size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw MalformedMediaException.create("EBML lacing sample size out of range.", null)
                                }
                                var size = readValue.toInt()
                                val sampleSizes = extractor.blockSampleSizes
                                // Each difference is added to the previous sample's size. Example:
                                // a first size of 500 followed by a difference of -20 gives 480.
                                if (sampleIndex != 0) {
                                    size += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = size
                                totalSize += size
                                sampleIndex++
                                headerSize = varintEnd
                            }
                            // As with Xiph lacing, the last sample gets the bytes left after the
                            // header and the earlier sizes.
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: all samples share the payload equally.
                        val payloadSize = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // Every sample gets the same share of the payload left after the track
                        // number and the four header bytes. Example: 1000 bytes over 4 samples
                        // gives 250 each.
                        sizes.fill(payloadSize / count, 0, count)
                    }
                }
                val data = scratch.data
                // The relative timecode is a signed 16-bit big-endian value: the high byte keeps
                // its sign through toInt. Example: 0xFF 0xFE gives -2. The value is then scaled to
                // microseconds and added to the cluster's start time.
                val relativeTimecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xff)
                val clusterTimecodeUs = extractor.clusterTimecodeUs
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecodeUs
                // The flag is 1 for every block on a track of type 2. On other tracks it is 1 only
                // for id 163 blocks whose flags byte has its top bit set, so id 161 blocks on
                // those tracks get 0.
                extractor.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163, every sample is written and committed in this call. Sample i is stamped
            // blockTimeUs plus i times the track's default sample duration, converted from
            // nanoseconds to microseconds. Example: 20,000,000 ns and i = 2 give blockTimeUs +
            // 40,000.
            if (id == 163) {
                while (true) {
                    val sampleIndex = extractor.blockSampleIndex
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break
                    }
                    val written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false)
                    val blockTimeUs = extractor.blockTimeUs
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        extractor.blockFlags,
                        written,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161, samples are only written, and each size entry is replaced by the byte
            // count that writeSampleData returns. No sample is committed here, and blockState
            // stays at 2.
            while (true) {
                val sampleIndex = extractor.blockSampleIndex
                if (sampleIndex >= extractor.blockSampleCount) {
                    return
                }
                val sampleSizes = extractor.blockSampleSizes
                sampleSizes[sampleIndex] = extractor.writeSampleData(input, track, sampleSizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
        }
        when (id) {
            165 -> {
                // Additional block data is consumed only while a block is in progress (state 2);
                // otherwise nothing is read. The track must exist or the !! throws. Only
                // additional id 4 on a V_VP9 track is kept in blockAdditionalData; every other
                // case is skipped.
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as Track?
                    val additionalData = extractor.blockAdditionalData
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                val blockAddIdType = track.blockAddIdType
                // The bytes are kept only for the two accepted block-addition type values; any
                // other type skips the payload.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                // Unlike the neighboring cases, the bytes are read before the track-entry check,
                // so the payload is already consumed if that check throws.
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoInfo(1, bytes, 0, 0)
            }
            21419 -> {
                // A seek id has at most four bytes. It is right-aligned in a zeroed 4-byte buffer,
                // so readUnsignedInt yields its big-endian value. Example: two bytes 0x12 0x34
                // become 00 00 12 34, which is 4660.
                if (contentSize < 0 || contentSize > 4) {
                    throw MalformedMediaException.create("Unexpected SeekID size: $contentSize", null)
                }
                seekEntryIdBytes.data.fill(0.toByte())
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw MalformedMediaException.create("Unexpected id: $id", null)
        }
    }

    /**
     * Returns an already-true fixed value when EmojiSupport reports load state 1. Otherwise it
     * returns a fresh observable state starting at false and registers a LoadStateCallback that
     * holds that state and this holder.
     */
    fun emojiReadyState(): ObservedValue {
        val emojiSupport = EmojiSupport.get()
        if (emojiSupport.loadState() == 1) {
            return FixedValue(true, 8)
        }
        val state = d_2.g(false)
        emojiSupport.registerInitCallback(LoadStateCallback(state, this))
        return state
    }

    /**
     * Walks the top-level boxes in data from offset to offset+length; each box starts with a
     * 4-byte size and a 4-byte type. Boxes whose type matches the cue-box constant become one Cue
     * each, and other boxes are skipped by their size. All cues go out in a single CuesWithTiming
     * whose two time values are -9223372036854775807. The reader in delegate is reused on every
     * call, so one instance cannot parse two inputs at the same time.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer) {
        val reader = delegate as ByteReader
        // reset caps the reader's limit at offset+length and the position then moves to offset, so
        // bytesLeft counts only this range.
        reader.reset(data, offset + length)
        reader.setPosition(offset)
        val cues = ArrayList<Cue>()
        while (reader.bytesLeft() > 0) {
            com.bumptech.glide.g_2.o(reader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            var remaining = reader.readInt()
            if (reader.readInt() == 1987343459) {
                // remaining counts the bytes left in this cue box, with its own 8 header bytes
                // deducted first.
                remaining -= 8
                var cueText: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remaining > 0) {
                    com.bumptech.glide.g_2.o(remaining >= 8, "Incomplete vtt cue box header found.")
                    val boxSize = reader.readInt()
                    val boxType = reader.readInt()
                    remaining -= 8
                    // A child's size includes its 8 header bytes. Example: a child of size 20 has
                    // a 12-byte payload. The payload is decoded as UTF-8 straight from the
                    // reader's backing array and then skipped.
                    val payloadLength = boxSize - 8
                    val payload = String(reader.data, reader.position, payloadLength, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // A settings child replaces any earlier builder. A text child is trimmed of
                    // characters at or below space at both ends and then parsed. When either kind
                    // appears more than once, the last one wins.
                    if (boxType == 1937011815) {
                        val cueInfo = CueInfoBuilder()
                        CueParser.parseSettings(payload, cueInfo)
                        cueBuilder = cueInfo.toCueBuilder()
                        continue
                    }
                    if (boxType == 1885436268) {
                        cueText = CueParser.parseText(null, payload.trim { it <= ' ' }, Collections.emptyList<Any>())
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: Cue
                // The bitmap is cleared so the built cue carries only the parsed text.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText
                    cueBuilder.bitmap = null
                    cue = cueBuilder.build()
                } else {
                    val cueInfo = CueInfoBuilder()
                    cueInfo.text = cueText
                    cue = cueInfo.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // Non-cue boxes: the size still includes the 8 bytes just read, so only the rest is
            // skipped.
            remaining -= 8
            reader.skipBytes(remaining)
        }
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Tag 4 forwards the click to the native ad's callback. Every other tag treats delegate as an
     * AdHolder wrapping a GamBannerAd. A null adCallback makes the click a no-op in both cases.
     */
    override fun onAdClicked() {
        when (type) {
            4 -> {
                val nativeAd = delegate as PangleNativeAd
                nativeAd.adCallback?.reportAdClicked()
            }
            else -> {
                Log.d("\$GamBannerAd", "onAdClicked")
                val bannerAd = (delegate as AdHolder).ad as GamBannerAd
                bannerAd.adCallback?.reportAdClicked()
            }
        }
    }

    override fun onAdDismissed() {
    }

    /**
     * Always treats delegate as a banner holder whatever the tag, unlike onAdClicked.
     */
    override fun onAdImpression() {
        Log.d("\$GamBannerAd", "onAdImpression")
        val bannerAd = (delegate as AdHolder).ad as GamBannerAd
        bannerAd.adCallback?.reportAdImpression()
    }

    /**
     * Reports an impression when the native ad is shown; delegate must be a PangleNativeAd.
     */
    override fun onAdShowed() {
        val nativeAd = delegate as PangleNativeAd
        nativeAd.adCallback?.reportAdImpression()
    }

    /**
     * Both flags are cleared before the callbacks run, so a callback that checks the adapter sees
     * it as neither initialized nor initializing. The set is emptied afterwards, so each waiting
     * callback is told once and a later attempt starts with an empty set.
     */
    override fun onFail(error: String?) {
        val adapter = delegate as NetworkAdapter
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            callback.onFail(adapter, error)
        }
        adapter.initializeCallbackSet.clear()
    }

    /**
     * A RemoteException from the forwarded call is logged and swallowed, so the caller never sees
     * it; onSessionEnded and onVerticalScrollEvent do the same.
     */
    override fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle) {
        try {
            (delegate as EngagementCallbackBinder).onGreatestScrollPercentageIncreased(scrollPercentage, extras)
        } catch (re: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    /**
     * Turns player event ids into listener calls on the controller held in delegate, and ignores
     * every event while the controller has no item. 2004 reports play start, 2006 play end, 2007
     * loading and possibly a stall, and 2005 progress. -2306 and -2301 report an error that may
     * trigger one fallback retry.
     */
    override fun onPlayEvent(player: TXVodPlayer?, eventId: Int, param: Bundle?) {
        val controller = delegate as VodPlayerController
        val item = controller.item
        if (item == null) {
            return
        }
        if (eventId == 2004) {
            controller.listener?.onPlayBegin(item)
            return
        }
        var extra = 0
        if (eventId == 2006) {
            // The end is flagged as early when position and duration differ by more than 3.0 in
            // the player's units. Example: 57.5 against 61 differs by 3.5, so onPlayEnd gets true.
            if (abs(player!!.currentPlaybackTime - player.duration) > 3.0f) {
                extra = 1
            }
            controller.item?.let { controller.listener?.onPlayEnd(it, extra != 0) }
        } else if (eventId == 2007) {
            controller.listener?.onLoading(item)
            // A loading event counts as a stall only when playback started more than 1000 ms
            // earlier on the elapsedRealtime clock. Each such event raises stallCount, and the new
            // total goes to onStall. Example: the third such event reports 3.
            if (controller.startedAtMs > 0L && SystemClock.elapsedRealtime() - controller.startedAtMs > 1000L) {
                val stalls = ++controller.stallCount
                controller.item?.let { controller.listener?.onStall(it, stalls) }
            }
        } else if (eventId == 2005) {
            // A missing bundle sends progress 0 and duration 0.
            val progress = param?.getInt("EVT_PLAY_PROGRESS_MS") ?: 0
            if (param != null) {
                extra = param.getInt("EVT_PLAY_DURATION_MS")
            }
            controller.item?.let { controller.listener?.onProgress(it, progress, extra) }
        } else if (eventId == -2306 || eventId == -2301) {
            val log = VodPlayerController.log
            val builder = StringBuilders.withNumber(eventId, "[player] Jowo play error event, event=", ", description=")
            // The error description is "null" when there is no bundle, and an empty string when
            // the message is null or empty.
            val description: String?
            if (param == null) {
                description = "null"
            } else {
                val message = param.getString("EVT_MSG")
                description = if (TextUtils.isEmpty(message)) "" else message
            }
            log.error(
                builder.append(description)
                    .append(", route=").append(if (controller.startedByPreloadedUrl) "preloaded_url" else "file_id")
                    .append(", fallbackTried=").append(controller.fallbackTried)
                    .append(", ").append(VodPlayerController.describe(controller.item))
                    .toString(),
                null
            )
            // The fallback runs at most once per controller. It needs a play started from a
            // preloaded URL, no earlier fallback, and saved play-info parameters. fallbackTried is
            // set and startedByPreloadedUrl cleared before the restart, so a second error on the
            // retried play ends in finishPlayback.
            val canFallback = controller.startedByPreloadedUrl
                && !controller.fallbackTried
                && controller.playInfoParams != null
            if (canFallback) {
                controller.fallbackTried = true
                controller.startedByPreloadedUrl = false
                log.info(
                    StringBuilders.withNumber(eventId, "[player] fallback to fileId play after preload-url failure, event=", ", ")
                        .append(VodPlayerController.describe(controller.item)).toString()
                )
                controller.player.startVodPlay(controller.playInfoParams)
                return
            }
            log.info(
                StringBuilders.withNumber(eventId, "[player] skip fallback from preloaded url, event=", ", startedByPreloadedUrl=")
                    .append(controller.startedByPreloadedUrl)
                    .append(", fallbackTried=").append(controller.fallbackTried)
                    .append(", hasPlayInfoParams=").append(controller.playInfoParams != null)
                    .append(", ").append(VodPlayerController.describe(controller.item))
                    .toString()
            )
            // Offline items finish with code 1 and all others with 2.
            controller.finishPlayback(if (!controller.item.isOffline()) 2 else 1)
        }
    }

    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        try {
            (delegate as EngagementCallbackBinder).onSessionEnded(didUserInteract, extras)
        } catch (re: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    /**
     * Mirrors onFail: flags are set before notifying, and the set is cleared afterwards so each
     * callback hears the result once.
     */
    override fun onSuccess() {
        val adapter = delegate as NetworkAdapter
        adapter.isInitialized.set(true)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            callback.onSuccess(adapter)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun onVerticalScrollEvent(isDirectlyScrolled: Boolean, extras: Bundle) {
        try {
            (delegate as EngagementCallbackBinder).onVerticalScrollEvent(isDirectlyScrolled, extras)
        } catch (re: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
        }
    }

    /**
     * Applies an integer element's value to the extractor or its current track. Unsupported
     * content-encoding settings and read versions throw MalformedMediaException. Track fields
     * first require assertInTrackEntry to pass, and ids not listed are ignored.
     */
    @Throws(MalformedMediaException::class)
    fun integerElement(id: Int, value: Long) {
        val extractor = delegate as MatroskaExtractor
        if (id == 20529) {
            if (value != 0L) {
                throw MalformedMediaException.create("ContentEncodingOrder $value not supported", null)
            }
            return
        }
        if (id == 20530) {
            if (value != 1L) {
                throw MalformedMediaException.create("ContentEncodingScope $value not supported", null)
            }
            return
        }
        when (id) {
            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            155 -> {
                // The block duration goes through the same scaleTimecodeToUs conversion as the
                // cluster and cue times.
                extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            }
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                extractor.assertInCues(id)
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> {
                extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            }
            238 -> {
                extractor.blockAdditionalId = value.toInt()
            }
            241 -> {
                // Only the first cluster position is recorded while seenClusterPositionForCuePoint
                // is false; later ones are dropped until the flag is cleared again.
                if (!extractor.seenClusterPositionForCuePoint) {
                    extractor.assertInCues(id)
                    extractor.cueClusterPositions.add(value)
                    extractor.seenClusterPositionForCuePoint = true
                }
            }
            251 -> {
                extractor.blockHasReferenceBlock = true
            }
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw MalformedMediaException.create("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw MalformedMediaException.create("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw MalformedMediaException.create("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw MalformedMediaException.create("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw MalformedMediaException.create("AESSettingsCipherMode $value not supported", null)
                }
            }
            21420 -> {
                // Seek positions are relative to the segment's content start, so that offset is
                // added. Example: a value of 4000 with segment content at 52 gives 4052.
                extractor.seekEntryPosition = value + extractor.segmentContentPosition
            }
            21432 -> {
                val mode = value.toInt()
                extractor.assertInTrackEntry(id)
                // Maps the stored value 0 to 0, 1 to 2, 3 to 1 and 15 to 3. Any other value leaves
                // stereoMode as it was.
                when (mode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                // A bits-per-channel value also marks the track as having color info.
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }
            21945 -> {
                extractor.assertInTrackEntry(id)
                when (value.toInt()) {
                    // Range values 1 and 2 are stored swapped, as 2 and 1; other values leave
                    // colorRange unchanged.
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                val colorTransfer = ColorMapping.toColorTransfer(value.toInt())
                // A mapping result of -1 is not stored, so the track keeps its earlier transfer.
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                // hasColorInfo is set even when the color space has no mapping, unlike the
                // transfer case above.
                extractor.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> {
                extractor.discardPadding = value
            }
            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only projection types 0 to 3 are copied; other values leave the field unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                extractor.timecodeScale = value
            }
        }
    }

    /**
     * Joins all stored chunk indexes, in map insertion order, into one ChunkIndex whose four
     * arrays line up entry for entry. Example: blocks of 3 and 2 entries give arrays of length 5,
     * with the second block's entries at indices 3 and 4.
     */
    fun mergeTables(): ChunkIndex {
        val sizes = ArrayList<IntArray>()
        val offsets = ArrayList<LongArray>()
        val durationsUs = ArrayList<LongArray>()
        val timesUs = ArrayList<LongArray>()
        for (block in (delegate as LinkedHashMap<*, ChunkIndex>).values) {
            sizes.add(block.sizes)
            offsets.add(block.offsets)
            durationsUs.add(block.durationsUs)
            timesUs.add(block.timesUs)
        }
        val sizeArrays = sizes.toTypedArray()
        // The total is summed as a Long so an overflow past Int can be detected. The comparison
        // passed on is false when the sum does not survive the round trip through Int; for
        // example, 2^31 entries truncate to a negative Int.
        var total = 0L
        for (sizeArray in sizeArrays) {
            total += sizeArray.size.toLong()
        }
        val totalInt = total.toInt()
        com.bumptech.glide.g_2.l(
            total,
            "the total number of elements (%s) in the arrays must fit in an int",
            total == totalInt.toLong()
        )
        // The Int sizes are copied by hand, while the three Long arrays are joined by
        // LongArrays.concat.
        val allSizes = IntArray(totalInt)
        var position = 0
        for (sizeArray in sizeArrays) {
            System.arraycopy(sizeArray, 0, allSizes, position, sizeArray.size)
            position += sizeArray.size
        }
        val allOffsets = LongArrays.concat(offsets.toTypedArray())
        val allDurations = LongArrays.concat(durationsUs.toTypedArray())
        val allTimes = LongArrays.concat(timesUs.toTypedArray())
        return ChunkIndex(allSizes, allOffsets, allDurations, allTimes)
    }

    /**
     * Tries, in order, the reader's float view, its int view widened to float, and the text form
     * parsed with toFloat. A null input gives null. A text form that fails to parse is reported to
     * ErrorReporter and also gives null.
     */
    fun readFloat(value: Any?): Float? {
        val reader = delegate as ValueReader
        if (value != null) {
            val asFloat = reader.asFloat(value)
            if (asFloat != null) {
                return asFloat
            }
            val asInt = reader.asInt(value)
            if (asInt != null) {
                return asInt.toFloat()
            }
            // readString falls back to toString, so any non-null value reaches the parse step when
            // the reader's float and int views both return null.
            val text = readString(value)
            if (text != null) {
                try {
                    return text.toFloat()
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    return null
                }
            }
        }
        return null
    }

    /**
     * For tag 16, returns "1" followed by one code per consent type, in enum declaration order.
     * Types with no entry use UNSET's code, so the string has one more code than there are types.
     * Every other tag uses the inherited toString.
     */
    override fun toString(): String {
        when (type) {
            16 -> {
                val builder = StringBuilder("1")
                for (consentType in zzjk.values()) {
                    var source = (delegate as EnumMap<zzjk, ConsentSource>)[consentType]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns the reader's string view when it has one; otherwise returns toString. An exception
     * from toString is reported and yields null.
     */
    fun readString(value: Any?): String? {
        if (value == null) {
            return null
        }
        val text = (delegate as ValueReader).asString(value)
        if (text != null) {
            return text
        }
        try {
            return value.toString()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return null
        }
    }

    /**
     * Codes -30, -20, -10, 0 and 30 map to a source, with both -20 and 0 giving API. Any other
     * code stores UNSET, overwriting an earlier entry rather than leaving it in place.
     */
    fun setSourceFromCode(consentType: zzjk, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (delegate as EnumMap<zzjk, ConsentSource>)[consentType] = source
    }

    /**
     * Overwrites any earlier source for the type.
     */
    fun setSource(consentType: zzjk, source: ConsentSource) {
        (delegate as EnumMap<zzjk, ConsentSource>)[consentType] = source
    }

    companion object {
        /**
         * Shared instance created on first use with tag 0, so its delegate is a HashMap.
         */
        @JvmField
        @Volatile
        var instance: DispatchHolder? = null

        /**
         * Double-checked locking. The volatile field makes the instance built inside the lock
         * visible to threads that take the unlocked path. The second null check stops two threads
         * that both saw null from building two instances.
         */
        @JvmStatic
        fun getInstance(): DispatchHolder {
            if (instance == null) {
                synchronized(DispatchHolder::class.java) {
                    if (instance == null) {
                        instance = DispatchHolder(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * Parses SVG path data into path nodes. [floatBuffer] holds a growable FloatArray in its
         * delegate that is reused for the numeric arguments of each command.
         */
        @JvmStatic
        fun parsePathData(pathData: String, floatBuffer: DispatchHolder): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Characters at or below space, such as tabs, newlines and controls, are trimmed from
            // both ends before any command is read.
            while (index < end && pathData[index] <= ' ') {
                index++
            }
            while (end > index && pathData[end - 1] <= ' ') {
                end--
            }
            // count is how many floats the current command has put in the buffer. It is reset for
            // each command that takes arguments.
            var count = 0
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Seek the next command letter; 'e' belongs to exponents and is skipped.
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    // ORing 0x20 folds ASCII capitals to lowercase, and the product is at most
                    // zero only when lower lies between 'a' and 'z'. Example: 'M' is 77, and 77 or
                    // 32 is 109, giving (109 - 122) * (109 - 97) = -156, so the loop stops.
                    // Digits, signs, dots and both 'e' and 'E' keep the search going.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // When no letter remains before end, command becomes NUL and index moves past
                    // the end, so the outer loop stops without adding a node.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // z and Z take no numbers, so argument parsing is skipped for them.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace before each number is skipped.
                            if (next < end && pathData[next] <= ' ') {
                                next++
                                continue
                            }
                            // End index in the high 32 bits, raw float bits in the low 32 bits.
                            val packed: Long = run parse@{
                                // NaN in the low 32 bits means that no number starts here; the
                                // high 32 bits still record where scanning stopped.
                                val nanBits = Float.NaN.toRawBits().toLong() and 0xffffffffL
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or nanBits
                                }
                                var ch = pathData[next]
                                val negative = ch == '-'
                                var start: Int
                                // A '-' must be followed by a digit or '.'. Otherwise the result
                                // is NaN with scanning stopped just after the sign.
                                if (negative) {
                                    start = next + 1
                                    if (start == end) {
                                        return@parse (start.toLong() shl 32) or nanBits
                                    }
                                    ch = pathData[start]
                                    if (ch !in '0'..'9' && ch != '.') {
                                        return@parse (start.toLong() shl 32) or nanBits
                                    }
                                } else {
                                    start = next
                                }
                                val fullLength = pathData.length
                                var signBits = 0L
                                var mantissa = 0L
                                var pos = start
                                // Integer digits build the mantissa. Reads at or past the string's
                                // length yield NUL, which ends the loop as a non-digit.
                                while (pos != end) {
                                    val digit = ch.code - 48
                                    if (digit !in 0..9) {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    pos++
                                    ch = if (pos < fullLength) pathData[pos] else '\u0000'
                                }
                                var digitCount = pos - start
                                var fracEnd: Int
                                var fracStart: Int
                                var exponent: Int
                                if (pos != end && ch == '.') {
                                    fracStart = pos + 1
                                    fracEnd = fracStart
                                    // Consume four fraction digits at once while all of them are digits.
                                    while (end - fracEnd >= 4) {
                                        // Packs four chars, 16 bits each, into one Long with the
                                        // first char in the low bits. fourDigits is -1 when any of
                                        // the four is not a digit; otherwise it is their value
                                        // from 0 to 9999, which extends the mantissa just as four
                                        // single-digit steps would. Example: ".1250" adds 1250 in
                                        // one step.
                                        val chunk = pathData[fracEnd].code.toLong() or
                                            (pathData[fracEnd + 1].code.toLong() shl 16) or
                                            (pathData[fracEnd + 2].code.toLong() shl 32) or
                                            (pathData[fracEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                                -1
                                            } else {
                                                ((shifted * 281475406208040961L) ushr 48).toInt()
                                            }
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        mantissa = mantissa * 10000L + fourDigits
                                        fracEnd += 4
                                    }
                                    // Fraction digits left over, fewer than four or after a failed
                                    // chunk, are added one at a time.
                                    var fracChar = if (fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                    while (fracEnd != end) {
                                        val digit = fracChar.code - 48
                                        if (digit !in 0..9) {
                                            break
                                        }
                                        mantissa = mantissa * 10L + digit
                                        fracEnd++
                                        fracChar = if (fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                    }
                                    // exponent becomes minus the number of fraction digits, and
                                    // digitCount grows by the same amount. Example: "3.25" gives
                                    // mantissa 325, exponent -2 and digitCount 3.
                                    exponent = fracStart - fracEnd
                                    digitCount -= exponent
                                    ch = fracChar
                                } else {
                                    fracEnd = pos
                                    fracStart = fracEnd
                                    exponent = 0
                                }
                                // No digits at all, as in "." or "-.", gives NaN with scanning
                                // stopped at fracEnd.
                                if (digitCount == 0) {
                                    return@parse (fracEnd.toLong() shl 32) or nanBits
                                }
                                var expEnd: Int
                                var explicitExponent: Int
                                // An 'e' or 'E' starts an exponent with an optional sign. Once its
                                // value reaches 1024 no further digits are added, which keeps it
                                // small enough for Int arithmetic. Example: "1.5e3" gives mantissa
                                // 15 and exponent -1 + 3 = 2.
                                if ((ch.code or 0x20) == 101) {
                                    expEnd = fracEnd + 1
                                    val signChar = if (expEnd < fullLength) pathData[expEnd] else '\u0000'
                                    val negativeExponent = signChar == '-'
                                    if (negativeExponent || signChar == '+') {
                                        expEnd = fracEnd + 2
                                    }
                                    var expDigit = pathData[expEnd].code
                                    explicitExponent = 0
                                    while (expEnd != end) {
                                        expDigit -= 48
                                        if (expDigit !in 0..9) {
                                            break
                                        }
                                        if (explicitExponent < 1024) {
                                            explicitExponent = explicitExponent * 10 + expDigit
                                        }
                                        expEnd++
                                        expDigit = if (expEnd < fullLength) pathData[expEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        explicitExponent = -explicitExponent
                                    }
                                    exponent += explicitExponent
                                } else {
                                    expEnd = fracEnd
                                    explicitExponent = 0
                                }
                                var tooManyDigits: Boolean
                                // More than 19 significant digits may not fit in the Long
                                // mantissa. Leading zeros are discounted first. If more than 19
                                // digits still remain, the mantissa is rebuilt below, and
                                // tooManyDigits keeps the rebuilt value off the fast path.
                                if (digitCount > 19) {
                                    var leadChar = pathData[start]
                                    var leadIndex = start
                                    while (expEnd != end && (leadChar == '0' || leadChar == '.')) {
                                        if (leadChar == '0') {
                                            digitCount--
                                        }
                                        leadIndex++
                                        leadChar = if (leadIndex < fullLength) pathData[leadIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keep only as many digits as fit below 10^18 and adjust the exponent.
                                        var digit = pathData[start].code
                                        // Integer digits are taken until the mantissa reaches
                                        // 10^18, compared as unsigned.
                                        mantissa = 0L
                                        while (start != pos &&
                                            java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                        ) {
                                            digit -= 48
                                            mantissa = mantissa * 10L + digit
                                            start++
                                            digit = if (start < fullLength) pathData[start].code else 0
                                        }
                                        if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                            // The integer digits alone reached 10^18, so the
                                            // exponent is the number of integer digits not taken
                                            // plus the explicit exponent.
                                            exponent = pos - start + explicitExponent
                                        } else {
                                            var fracDigit = pathData[fracStart].code
                                            var fracIndex = fracStart
                                            while (fracIndex != fracEnd &&
                                                java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                            ) {
                                                fracDigit -= 48
                                                mantissa = mantissa * 10L + fracDigit
                                                fracIndex++
                                                fracDigit = if (fracIndex < fullLength) pathData[fracIndex].code else 0
                                            }
                                            // Otherwise fraction digits continue the mantissa, and
                                            // the exponent is minus the number of fraction digits
                                            // taken plus the explicit exponent.
                                            exponent = fracStart - fracIndex + explicitExponent
                                        }
                                        tooManyDigits = true
                                    } else {
                                        tooManyDigits = false
                                    }
                                } else {
                                    tooManyDigits = false
                                }
                                // The fast path needs a mantissa of at most 16777216 (2^24), below
                                // which every integer is exact as a float. It also needs a power
                                // of ten from 10^-10 to 10^10, so that a single multiply or divide
                                // gives the result. Example: "3.25" gives 325 / 100 = 3.25.
                                val parsed: Float = if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                                    java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                                ) {
                                    // Exact fast path: small mantissa and a power of ten from the table.
                                    val digits = mantissa.toFloat()
                                    val powers = FloatParsingTables.powersOfTen
                                    var quick = if (exponent < 0) digits / powers[-exponent] else digits * powers[exponent]
                                    if (negative) {
                                        quick = -quick
                                    }
                                    quick
                                } else if (mantissa == 0L) {
                                    if (negative) -0.0f else 0.0f
                                } else {
                                    var exact: Float? = null
                                    // Only exponents from -126 to 127 try this path. When the
                                    // product is too close to a rounding boundary, or the biased
                                    // exponent falls outside 1 to 2046, exact stays null. The text
                                    // from the number's start to expEnd then goes to
                                    // String.toFloat.
                                    if (-126 <= exponent && exponent < 128) {
                                        // Eisel-Lemire style: multiply by a 64-bit power-of-five mantissa.
                                        val factor = FloatParsingTables.pow5Mantissas[exponent + 325].toLong()
                                        // The mantissa is shifted left until its top bit is set.
                                        // The high 64 bits of its product with the table factor
                                        // are then built from 32-bit halves, using four partial
                                        // products.
                                        val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val normalized = mantissa shl leadingZeros
                                        val lowBits = normalized and 0xffffffffL
                                        val highBits = normalized ushr 32
                                        val factorLow = factor and 0xffffffffL
                                        val factorHigh = factor ushr 32
                                        val cross = factorHigh * lowBits
                                        val upper = highBits * factorHigh +
                                            ((highBits * factorLow + ((lowBits * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        // The product's top bit decides whether the significand is
                                        // taken one bit lower, and shift records that choice.
                                        val topBit = (upper ushr 63).toInt()
                                        val shiftedUpper = upper ushr (topBit + 9)
                                        var shift = leadingZeros + (topBit xor 1)
                                        val lowNine = upper and 0x1ffL
                                        // Low nine bits that are all ones, or all zeros with the
                                        // next two bits being 01, are treated as undecidable here
                                        // and left to the slower parse.
                                        if (lowNine != 511L && (lowNine != 0L || (shiftedUpper and 3L) != 1L)) {
                                            var rounded = (shiftedUpper + 1L) ushr 1
                                            // Rounding up to 2^53 overflows the 53-bit
                                            // significand, so the value is renormalized: shift
                                            // drops by one and the significand becomes 2^52.
                                            if (rounded >= 9007199254740992L) {
                                                shift--
                                                rounded = 4503599627370496L
                                            }
                                            // Bit 52, the implicit leading one, is cleared before
                                            // the biased exponent is placed above it. The double
                                            // built this way is then narrowed to float.
                                            val fraction = rounded and 0x10000000000000L.inv()
                                            val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val doubleBits = fraction or (biasedExponent shl 52)
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE
                                                }
                                                exact = java.lang.Double.longBitsToDouble(doubleBits or signBits).toFloat()
                                            }
                                        }
                                    }
                                    exact ?: pathData.substring(next, expEnd).toFloat()
                                }
                                (expEnd.toLong() shl 32) or (parsed.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Unpacks the stop position from the high 32 bits and the float bits
                            // from the low 32 bits.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN values are not stored. After each store, the buffer is replaced
                            // by one twice the new count once it is full, so the next write is
                            // always in range. The caller's initial FloatArray must hold at least
                            // one element, or the first store throws.
                            if (!value.isNaN()) {
                                val buffer = floatBuffer.delegate as FloatArray
                                val nextCount = count + 1
                                buffer[count] = value
                                if (nextCount >= buffer.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    // delegate is swapped before the copy, which is why the switch
                                    // below reads floatBuffer.delegate again instead of using
                                    // buffer.
                                    floatBuffer.delegate = grown
                                    buffer.copyInto(grown, 0, 0, buffer.size)
                                }
                                count = nextCount
                            }
                            // Any run of commas after a number is skipped, so "1,,2" reads two
                            // numbers.
                            while (next < end && pathData[next] == ',') {
                                next++
                            }
                            // Arguments end at the end of the input or at a NaN result, such as at
                            // the next command letter. The stop position then becomes the next
                            // search start.
                            if (next >= end || value.isNaN()) {
                                break
                            }
                        }
                    }
                    val values = floatBuffer.delegate as FloatArray
                    // Each command takes its arguments in fixed-size groups and emits one node per
                    // complete group; values that do not fill a last group are not used. Example:
                    // "L 1 2 3 4 5" has count 5 and yields LineTo(1,2) and LineTo(3,4). Any other
                    // letter, such as 'X', throws IllegalArgumentException.
                    when (command) {
                        'A' -> {
                            // The fourth and fifth values of each arc group become flags that are
                            // true whenever compareTo(0.0f) is not zero. Example: 1 sets a flag
                            // and 0 clears it.
                            for (i in 0..(count - 7) step 7) {
                                list.add(
                                    ArcTo(
                                        values[i], values[i + 1], values[i + 2],
                                        values[i + 3].compareTo(0.0f) != 0, values[i + 4].compareTo(0.0f) != 0,
                                        values[i + 5], values[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..(count - 6) step 6) {
                                list.add(CurveTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5]))
                            }
                        }
                        'H' -> {
                            for (i in 0..(count - 1)) {
                                list.add(HorizontalTo(values[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(LineTo(values[i], values[i + 1]))
                            }
                        }
                        'M' -> {
                            // Pairs after the first become LineTo nodes, as SVG defines for
                            // repeated moveto coordinates. A lone value with no partner emits
                            // nothing.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveTo(values[0], values[1]))
                                for (i in 2..last step 2) {
                                    list.add(LineTo(values[i], values[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(QuadTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(ReflectiveCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(ReflectiveQuadTo(values[i], values[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..(count - 1)) {
                                list.add(VerticalTo(values[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Every close command adds the same shared CloseNode instance.
                            list.add(CloseNode.instance)
                        }
                        'a' -> {
                            for (i in 0..(count - 7) step 7) {
                                list.add(
                                    RelativeArcTo(
                                        values[i], values[i + 1], values[i + 2],
                                        values[i + 3].compareTo(0.0f) != 0, values[i + 4].compareTo(0.0f) != 0,
                                        values[i + 5], values[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..(count - 6) step 6) {
                                list.add(
                                    RelativeCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3], values[i + 4], values[i + 5])
                                )
                            }
                        }
                        'h' -> {
                            for (i in 0..(count - 1)) {
                                list.add(RelativeHorizontalTo(values[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(RelativeLineTo(values[i], values[i + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveTo(values[0], values[1]))
                                for (i in 2..last step 2) {
                                    list.add(RelativeLineTo(values[i], values[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(RelativeQuadTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..(count - 4) step 4) {
                                list.add(RelativeReflectiveCurveTo(values[i], values[i + 1], values[i + 2], values[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..(count - 2) step 2) {
                                list.add(RelativeReflectiveQuadTo(values[i], values[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..(count - 1)) {
                                list.add(RelativeVerticalTo(values[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // The next command search starts where the arguments stopped.
                    index = next
                } else {
                    index = next
                }
            }
            return list
        }

        /**
         * Maps the code through CodeMapper, builds a delegate with HolderFactory, and wraps it
         * under tag 13.
         */
        @JvmStatic
        fun forCode(code: Int): DispatchHolder {
            return DispatchHolder(HolderFactory.create(CodeMapper.map(code)), 13)
        }
    }
}
