/*
 * Implements many unrelated callback interfaces and routes each call to the object held in
 * delegate, cast to the type that callback needs, usually by passing it to a static helper along
 * with the call's arguments. Only a(C, I), dispatchData, onActivityResult and get branch on kind;
 * every other method takes one path whatever kind holds. The creator must pair kind with a
 * delegate of the matching type, because a wrong pairing fails with ClassCastException only when
 * the callback fires. The two constructor values are the only state, and onNativeAdLoaded does
 * nothing.
 */
package app.callbacks

import app.accessibility.AccessibilityHelper
import app.activityresult.ActivityResultListener
import app.ads.NativeAdCallback
import app.ads4.OptionViewHolder
import app.core.CodecCandidate
import app.core.CodecLookup
import function.Mapper as PlayerListener
import app.core2.ByteScanner
import app.core2.ZlibUtil
import app.core7.SharedHelper
import app.decoder.SampleTable
import app.extractor.CaptionUtil
import app.extractor.SampleConsumer
import app.extractor.SampleOutput
import app.frame.InsetsListener
import app.frame.PointerInputNode
import app.graphics.GraphicsLayerState
import app.media.TimeIndexMapper
import app.messages.MessageSupplier
import app.permission.PermissionResultListener
import app.player.PlayerControlsHelper
import androidx.media3.common.TrackGroup as ResultHandler
import app.storage.DrawingNode
import app.storage.InteractionSource
import app.storage.PagerState
import app.ui.ViewAction
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResult
import trackselection.TrackCandidate as h_2
import trackselection.TrackSelectionParams as k_2
import androidx.media3.exoplayer.trackselection.m_2
import com.applovin.impl.m5_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.CheckableImageButton
import com.ironsource.B
import com.ironsource.C
import com.ironsource.E
import com.ironsource.I
import com.ironsource.L2
import com.ironsource.N2
import com.ironsource.dc_2
import com.ironsource.p6_2
import com.ironsource.wa_2
import com.mbridge.msdk.config.component.vc.VCCpt
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.ss.mediakit.downloader.AVMDLResponse
import com.ss.mediakit.medialoader.AVMDLCopyOperation
import com.ss.mediakit.medialoader.AVMDLDataLoader
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.strategy.StrategyManager1
import com.ss.ttvideoengine.strategy.preload.PreloadListener
import com.welvelix.feedback.ui.activity.BaseFeedbackActivity
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import io.bidmachine.nativead.view.VideoPlayerActivity
import lm.l0_2
import lm.m2_2
import lm.q0_2

/**
 * Forwards each callback to [delegate]; [kind] picks the target where one callback serves several owners.
 */
class ForwardingAdapter(
    val delegate: Any?,
    val kind: Int,
) : SampleConsumer,
  m_2,
  com.mbridge.msdk.config.component.info.provider.listener.a_2,
  PermissionResultListener,
  PlayerListener,
  NativeAdCallback,
  TimeIndexMapper,
  DrawingNode,
  OptionViewHolder,
  PlayerControlsHelper,
  ViewAction,
  ActivityResultListener,
  com.applovin.impl.sdk.d_2.b_2,
  E,
  N2,
  com.mbridge.msdk.config.activity.backdispatcher.b_2,
  MessageSupplier,
  AVMDLLog.LogMessageSupplier,
  VideoSurface.OnSetSurfaceListener,
  PreloadListener,
  InsetsListener,
  OnSuccessListener<Any?> {
  /**
   * Kind 17 sends the call to L2.l and kind 18 to dc_2.l; any other kind goes to p6_2.c, so
   * delegate must be an L2, a dc_2 or a p6_2 to match.
   */
  override fun a(input: C, extra: I): B {
    when (this.kind) {
      17 -> return L2.l(this.delegate as L2, input, extra)
      18 -> return dc_2.l(this.delegate as dc_2, input, extra)
      else -> return p6_2.c(this.delegate as p6_2, input, extra)
    }
  }

  override fun apply(p0: Any?): Any? {
    when (this.kind) {
      else -> return com.applovin.impl.sdk.ad.b_2.A(this.delegate as com.applovin.impl.sdk.ad.e_2, p0 as m5_2)
    }
  }

  /**
   * Returns 1 or 0 rather than a score: 1 needs a matching MIME type and both support checks to
   * pass.
   */
  public override fun matches(p: Any?): Int {
    when (this.kind) {
      else -> {
        val format = this.delegate as io.bidmachine.media3.common.b_2
        val candidate = p as CodecCandidate
        val mimeType = candidate.mimeType
        // A candidate counts as matching if its MIME type equals either format.n or the fallback
        // MIME type; failing both returns 0 before any support check runs.
        if (mimeType != format.n && mimeType != CodecLookup.fallbackMimeType(format)) {
          return 0
        }
        return if (candidate.isFormatSupported(format, false) && candidate.isCompatible(format)) 1 else 0
      }
    }
  }

  /**
   * Builds one h_2 per track in group, in index order, each paired with its own formatSupport
   * entry; a group of three tracks yields three entries, so formatSupport needs at least
   * group.length values.
   */
  public override fun c(rendererIndex: Int, group: ResultHandler, formatSupport: IntArray): m2_2<*> {
    when (this.kind) {
      else -> {
        val parameters = this.delegate as k_2
        val builder: l0_2 = q0_2.w()
        var index: Int = 0
        while (index < group.length) {
          builder.c(h_2(rendererIndex, group, index, parameters, formatSupport[index]))
          index++
        }

        return builder.g<Any?>()
      }
    }
  }

  /**
   * Ignores source and hands back the delegate itself, so every call returns the same PagerState.
   */
  public override fun create(source: InteractionSource): PagerState {
    when (this.kind) {
      else -> return this.delegate as PagerState
    }
  }

  public override fun announceContentDescription() {
    when (this.kind) {
      else -> {
        // Passes the button's current content description back to the helper, so the announcement
        // reflects whatever text the button holds at call time.
        val button: CheckableImageButton = (this.delegate as GraphicsLayerState).iconButton
        AccessibilityHelper.applyContentDescription(button, button.contentDescription)
      }
    }
  }

  public override fun dispatchData(timeUs: Long, buffer: ByteScanner) {
    when (this.kind) {
      // Kind 11 takes its outputs from field d of its delegate and uses consume; any other kind
      // reads SharedHelper.outputs and uses consumeRaw.
      11 -> CaptionUtil.consume(timeUs, buffer, (this.delegate as com.facebook.applinks.a_2).d as Array<SampleOutput>)
      else -> CaptionUtil.consumeRaw(timeUs, buffer, (this.delegate as SharedHelper).outputs as Array<SampleOutput>)
    }
  }

  public override fun message(): Any {
    when (this.kind) {
      else -> {
        val activity = this.delegate as VideoPlayerActivity
        // The text is built on each call, so it shows the value of c at the moment the message is
        // requested.
        return "VideoPlayerActivity started, position: " + activity.c
      }
    }
  }

  public override fun onResult2(granted: Boolean) {
    when (this.kind) {
      else -> {
        val activity = this.delegate as BaseFeedbackActivity
        // A denied permission does nothing; images are picked only when granted is true.
        if (granted) {
          activity.pickImages()
        }
      }
    }
  }

  public override fun onApplyWindowInsets(view: View, insets: PointerInputNode): PointerInputNode {
    when (this.kind) {
      else -> return AndroidWebViewContainer.b(this.delegate as AndroidWebViewContainer, view, insets)
    }
  }

  override fun onActivityResult(p0: Any?) {
    when (this.kind) {
      // Kind 22 treats delegate as an MraidActivity; any other kind treats it as a VastActivity,
      // which also logs the result code and data before calling j.a().
      22 -> {
        val activity = this.delegate as MraidActivity
        // The cast is kept for its check: a null or non-ActivityResult argument throws before
        // m.a() runs.
        p0 as ActivityResult
        activity.m.a()
      }
      else -> {
        val activity = this.delegate as VastActivity
        val activityResult: ActivityResult = p0 as ActivityResult
        val tag: String = "VastActivity"
        MolocoLogger.info(tag, "Activity result received: resultCode=" + activityResult.resultCode)
        MolocoLogger.info(tag, "Activity result received: resultData=" + activityResult.data)
        activity.j.a()
      }
    }
  }

  /**
   * Left empty, so a loaded native ad causes no forwarding for any kind.
   */
  public override fun onNativeAdLoaded() {
  }

  public override fun onResult(code: Int, message: String?) {
    when (this.kind) {
      else -> StrategyManager1.a(this.delegate as StrategyManager1, code, message)
    }
  }

  public override fun onSetSurface(videoSurface: VideoSurface?, surface: Surface?): Int {
    when (this.kind) {
      else -> return TTVideoEngineImpl.f(this.delegate as TTVideoEngineImpl, videoSurface, surface)
    }
  }

  /**
   * Function1 type arguments are not checked at runtime, so any Function1 delegate passes the
   * cast.
   */
  public override fun onSuccess(result: Any?) {
    when (this.kind) {
      else -> AndroidAppSetIdDataSource.a(result, this.delegate as Function1<Any?, Unit>)
    }
  }

  public override fun a(flag: Boolean): L2 {
    when (this.kind) {
      else -> return wa_2.b(this.delegate as wa_2, flag)
    }
  }

  public override fun a() {
    when (this.kind) {
      else -> VCCpt.g(this.delegate as VCCpt)
    }
  }

  public override fun get(): String {
    when (this.kind) {
      // Kind 24 reads from an AVMDLResponse; other kinds pass an AVMDLCopyOperation to
      // AVMDLDataLoader.a.
      24 -> return AVMDLResponse.b(this.delegate as AVMDLResponse)
      else -> return AVMDLDataLoader.a(this.delegate as AVMDLCopyOperation)
    }
  }

  public override fun a(event: com.applovin.impl.sdk.d_2.a_2) {
    when (this.kind) {
      else -> com.applovin.impl.sdk.e_2.d(this.delegate as com.applovin.impl.sdk.e_2, event)
    }
  }

  public override fun a(map: Map<Any?, Any?>?) {
    when (this.kind) {
      else -> com.mbridge.msdk.config.component.info.provider.a_2.a(
        this.delegate as com.mbridge.msdk.config.component.info.provider.a_2, map)
    }
  }

  // Maps a time in microseconds to an index clamped to [0, sampleCount - 1].
  override fun clampTimeUs(timeUs: Long): Long {
      val table: SampleTable = this.delegate as SampleTable
      // Multiplies before dividing by one million so sub-second times keep their precision:
      // 2,500,000 us at rate 1000 gives 2500, which becomes 1999 if sampleCount is 2000, while a
      // negative time becomes 0.
      return ZlibUtil.clamp(timeUs * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L)
  }

}
