/*
 * Gathers many unrelated interface implementations in one class; only zza reads the kind value,
 * and the other members behave the same for every instance. The companion holds preset instances
 * for kinds 15 to 23, plus static helpers for gzip compression, tab indicator bounds and a
 * straight line Path. setIndicatorBounds calls getViewBounds on two tabs and blends their left and
 * right edges by a position. isTextMimeType, getFormatPriority and createSubtitleDecoder accept
 * the same nine subtitle MIME types, so a format that passes isTextMimeType gets a priority and a
 * decoder without throwing.
 */
package app.misc2

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.util.Log
import android.view.View

import stacktrace.StackTraceTrimmer

import bm.ContentSizedView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.explorestack.protobuf.c5_2
import com.facebook.Profile
import com.facebook.b0_2
import com.facebook.k_2
import com.facebook.internal.h0_2
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.material.tabs.TabLayout

import dl.AnimationUtils

import fo.ValueEvaluator

import gr.CodecListProvider

import com.bumptech.glide.manager.Lifecycle
import app.media3.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode

import io.bidmachine.media3.common.Format
import io.bidmachine.protobuf.rendering.RenderingTaskPermission

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.zip.GZIPOutputStream

import jz.SubtitleDecoder
import jz.SubtitleDecoderFactory

import tasks.NodeOwnerHolder

import lz.LyricsDecoder
import ma.KeyframesSource
import nz.SsaDecoder
import app.core6.ComponentHolder
import oz.SubripDecoder
import pz.TtmlDecoder
import qz.Tx3gDecoder
import sz.WebvttDecoder

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
import org.json.JSONObject

import sl.DisplayUtils
import app.ads.loader.AdAssetLoader
import app.ads.loader.ResponseProcessor
import app.animation2.Keyframe
import wo.MessagingServiceState
import app.adapter2.DelegatingAdapter

open class FlagSupplier(@JvmField val kind: Int) : 
    StackTraceTrimmer, c5_2, h0_2, ResponseProcessor, ValueEvaluator, CodecListProvider, RequestManagerFactory,
    SubtitleDecoderFactory, NodeOwnerHolder, KeyframesSource, SpeculativeLoadingConfigBoundaryInterface {

    companion object {
        /**
         * Kinds 15 to 22 each pick their own branch in zza; flagDefault (23) falls to its else
         * branch.
         */
        @JvmField val flagBoolean = FlagSupplier(15)
        @JvmField val flagCodecCount = FlagSupplier(16)
        @JvmField val flagMaxFrames = FlagSupplier(17)
        @JvmField val flagFormatList = FlagSupplier(18)
        @JvmField val flagCodecPolicy = FlagSupplier(19)
        @JvmField val flagLimitA = FlagSupplier(20)
        @JvmField val flagLimitB = FlagSupplier(21)
        @JvmField val flagCodecLevel = FlagSupplier(22)
        @JvmField val flagDefault = FlagSupplier(23)

        @JvmStatic
        fun gzip(bs: ByteArray): ByteArray {
            // The inner use closes the GZIPOutputStream before toByteArray runs, which writes the
            // gzip trailer; reading the buffer inside that block would give a truncated stream.
            // Empty input still yields a valid gzip header and trailer.
            return ByteArrayOutputStream().use { baos ->
                GZIPOutputStream(baos).use { gos ->
                    gos.write(bs)
                }
                baos.toByteArray()
            }
        }

        @JvmStatic
        fun getViewBounds(tabLayout: TabLayout, tabView: View?): RectF {
            // A missing tab gives an all-zero rectangle, so setIndicatorBounds then interpolates
            // toward 0 on that side.
            if (tabView == null) {
                return RectF()
            }
            // The indicator is narrowed to the content only when it is not full width and the tab
            // reports its content size; otherwise the whole tab rectangle is used.
            if (!tabLayout.isTabIndicatorFullWidth && tabView is ContentSizedView) {
                val textViewWidth = tabView.contentWidth
                val textViewHeight = tabView.contentHeight
                val minWidth = DisplayUtils.dpToPx(tabView.getContext(), 24).toInt()
                // The width never drops below 24dp; at a density of 2, content 30px wide is
                // widened to 48px.
                val contentWidth = if (textViewWidth < minWidth) minWidth else textViewWidth

                // Integer division truncates; with left 100 and right 300 the center is 200, and a
                // 48px width gives a rectangle from 176 to 224.
                val tabViewCenterX = (tabView.right + tabView.left) / 2
                val tabViewCenterY = (tabView.bottom + tabView.top) / 2
                val halfWidth = contentWidth / 2

                return RectF(
                    (tabViewCenterX - halfWidth).toFloat(),
                    (tabViewCenterY - textViewHeight / 2).toFloat(),
                    (halfWidth + tabViewCenterX).toFloat(),
                    (tabViewCenterY + textViewHeight / 2).toFloat()
                )
            }
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat()
            )
        }

        @JvmStatic
        fun createLine(fromX: Float, fromY: Float, toX: Float, toY: Float): Path {
            return Path().apply {
                moveTo(fromX, fromY)
                lineTo(toX, toY)
            }
        }
    }

    // Keeps the first and the last 512 frames of an overlong trace.
    @Suppress("UNCHECKED_CAST")
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // With 2000 frames the result holds indices 0 to 511, then 1488 to 1999; the two copies
        // fill all 1024 slots, so no null remains when the array is cast.
        return if (stackTrace.size <= 1024) {
            stackTrace
        } else {
            arrayOfNulls<StackTraceElement>(1024).also {
                System.arraycopy(stackTrace, 0, it, 0, 512)
                System.arraycopy(stackTrace, stackTrace.size - 512, it, 512, 512)
            } as Array<StackTraceElement>
        }
    }

    @Throws(IOException::class)
    override fun parseResponse(connection: HttpURLConnection): Any {
        // An IOException from reading the connection propagates to the caller.
        return RenderingTaskPermission.parseFrom(AdAssetLoader.readResponseBytes(connection))
    }

    override fun isSoftwareOnly(father: String, codecInfo: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun supportsSecurePlayback(child: String, parent: String, codecInfo: MediaCodecInfo.CodecCapabilities): Boolean {
        // Exact, case-sensitive match: true only for the feature "secure-playback" with MIME
        // "video/avc", false for every other pair.
        return child == "secure-playback" && parent == "video/avc"
    }

    override fun createDecoderFactory(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isTextMimeType(format: Format): Boolean {
        // A null sampleMimeType matches none of the nine types and returns false.
        return format.sampleMimeType.let { mimeType ->
            mimeType == "text/x-ssa" || mimeType == "text/vtt" || mimeType == "application/x-mp4-vtt" || 
            mimeType == "application/x-subrip" || mimeType == "application/x-quicktime-tx3g" || 
            mimeType == "application/pgs" || mimeType == "application/vobsub" || 
            mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
        }
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    /**
     * Linear interpolation on floats: fraction 0.25 from 10 to 30 gives 10 + 0.25 × 20 = 15. Any
     * Number works; anything else throws ClassCastException.
     */
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val start = (startValue as Number).toFloat()
        val end = (endValue as Number).toFloat()
        return start + fraction * (end - start)
    }

    override fun getDefaultValue(): Float {
        return 0.0f
    }

    override fun g(response: JSONObject?) {
        // With no response there is nothing to read, so a warning is logged and no profile is
        // stored.
        val userId = response?.optString("id")
        if (userId == null || response == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }

        val linkUri = response.optString("link")
        // Passing a null fallback makes a missing picture key give null, so no picture Uri is
        // built.
        val pictureUri = response.optString("profile_picture", null)

        val profile = Profile(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            linkUri?.let { Uri.parse(it) },
            pictureUri?.let { Uri.parse(it) }
        )
        // The built profile is passed on together with the flag true.
        b0_2.d.d().a(profile, true)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * Valid indices run from 0 to getCodecCount() minus one.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun getMaxPrefetches(): Int {
        throw NullPointerException()
    }

    override fun getMaxPrerenders(): Int {
        throw NullPointerException()
    }

    override fun getPrefetchTTLSeconds(): Int {
        throw NullPointerException()
    }

    override fun isIdleAt(index: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun shouldPrefetch(index: Float): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getFormatPriority(format: Format): Int {
        // SSA, TTML, SubRip and VTT rank 1 and the other five types rank 2; a null or unknown MIME
        // type throws, with the type shown in the message.
        return when (val mimeType = format.sampleMimeType) {
            "text/x-ssa", "application/ttml+xml", "application/x-subrip" -> 1
            "text/vtt" -> 1
            "application/x-mp4-vtt", "application/x-quicktime-tx3g", 
            "application/pgs", "application/vobsub", "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    override fun createRequestManager(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager {
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    override fun createSubtitleDecoder(format: Format): SubtitleDecoder {
        // SSA, tx3g, VobSub and DVB decoders receive the format's initializationData; mp4-vtt and
        // PGS use instances built from fixed integer arguments; any other type throws.
        return when (val mimeType = format.sampleMimeType) {
            "text/x-ssa" -> SsaDecoder(format.initializationData)
            "text/vtt" -> WebvttDecoder()
            "application/x-mp4-vtt" -> DelegatingAdapter(22)
            "application/x-subrip" -> SubripDecoder()
            "application/x-quicktime-tx3g" -> Tx3gDecoder(format.initializationData)
            "application/pgs" -> MessagingServiceState(26)
            "application/vobsub" -> ComponentHolder(format.initializationData)
            "application/dvbsubs" -> LyricsDecoder(format.initializationData)
            "application/ttml+xml" -> TtmlDecoder()
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    override fun m(error: k_2?) {
        // A null error is logged as the text "null".
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * Only the horizontal edges move: left and right are interpolated between the two tabs by
     * AnimationUtils.lerp with position, while top and bottom keep the indicator's current values.
     */
    fun setIndicatorBounds(layout: TabLayout, startTab: View?, endTab: View?, position: Float, indicator: Drawable) {
        val startBounds = getViewBounds(layout, startTab)
        val endBounds = getViewBounds(layout, endTab)
        indicator.setBounds(
            AnimationUtils.lerp(position, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            AnimationUtils.lerp(position, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    // Reads the measurement flag selected by kind; zzfy.a is read before each lookup.
    override fun zza(): Any = when (kind) {
        // Kind 15 is the one branch that does not read zzfy.a first.
        15 -> zzpo.zzb()
        16 -> {
            zzfy.a
            // Kinds 16, 17, 20, 21 and 22 convert their result to Int; kinds 18, 19 and the else
            // branch return the value unchanged.
            zzpc.zzaq().toInt()
        }
        17 -> {
            zzfy.a
            zzpc.zzO().toInt()
        }
        18 -> {
            zzfy.a
            zzpc.zzV()
        }
        19 -> {
            zzfy.a
            zzqm.zzf()
        }
        20 -> {
            zzfy.a
            zzpc.zzx().toInt()
        }
        21 -> {
            zzfy.a
            zzpc.zzX().toInt()
        }
        22 -> {
            zzfy.a
            zzpf.zza().toInt()
        }
        else -> {
            // This branch handles kind 23 and every kind outside 15 to 22.
            zzfy.a
            zzpl.zza()
        }
    }
}
