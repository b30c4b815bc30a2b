/*
 * Handles every click for this listener class in one method, choosing a branch by the integer type
 * and casting target to the class that branch expects. Most branches pass the target and the
 * clicked view to a static method of the target's class. The other branches act directly: they
 * toggle a check icon on the feedback screen, open a privacy sheet, close the fullscreen video
 * player, finish an interstitial or app-open activity, clear a search field or switch password
 * visibility. Type and target must be paired at construction, because a mismatched target throws
 * ClassCastException only when the view is clicked.
 */
package app.feedback

import ads_mobile_sdk.ds0
import ads_mobile_sdk.lv2
import ads_mobile_sdk.r00_2
import ads_mobile_sdk.xo1

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View

import app.adapter2.DelegatingAdapter

import holders.ActivityHolder

import inputs.PasswordToggle
import inputs.SearchInputController
import inputs.SecureInputHolder

import privacy.PrivacySheetLauncher

import runnables.ActivityTask

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeInterstitialActivity
import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton
import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.p0_2
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t0_2
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity

import io.bidmachine.PrivacySheetData
import io.bidmachine.nativead.view.VideoPlayerActivity

import sdk.SdkContext

import video.VideoSurface

import videoplayer.VideoPlaybackController

// Click listener whose action is chosen by [type]; [target] is the object that action works on.
class ComponentClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * Needed for the unchecked cast to Function0<Unit> in branch 17.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val obj: Any? = target
        when (type) {
            0 -> {
                // Type 0 expects an adapter whose host is an AdvancedFeedbackActivity, and the
                // activity flips its own check icon.
                val itemAdapter = obj as HostedListAdapter
                val activity = itemAdapter.host as AdvancedFeedbackActivity
                activity.toggleCheckIcon()
            }
            1 -> {
                // Types 1 to 3 each cast target to one class and pass it with the clicked view to
                // a static handler; type 2 hands an lv2 to r00_2 rather than to lv2's own class.
                val moreOfferContainerView = obj as ds0
                ds0.a(moreOfferContainerView, v)
            }
            2 -> {
                val moreOfferContainerView = obj as lv2
                r00_2.a(moreOfferContainerView, v)
            }
            3 -> {
                val moreOfferContainerView = obj as xo1
                xo1.a(moreOfferContainerView, v)
            }
            4 -> {
                // The cast accepts null, but the !! below then throws NullPointerException, and v
                // must be non-null as well.
                val sheetWrapper = obj as PrivacySheetData?
                val context: Context =
                    SdkContext.findDialogContext(v!!.getContext(), v)
                PrivacySheetLauncher.show(context, sheetWrapper!!.privacySheetParams)
            }
            5 -> {
                val activity = obj as VideoPlayerActivity
                // Type 5 closes the fullscreen video player; when the activity has a listener, it
                // first reports where playback stopped.
                val eventListener = activity.e
                if (eventListener != null) {
                    // Position stays 0 when there is no video view or it is not playing, so a
                    // paused player reports 0.
                    var position = 0
                    val videoView = activity.d
                    if (videoView != null && videoView.isPlaying) {
                        position = videoView.currentPosition
                    }
                    (eventListener as VideoPlaybackController).onPlayerClosed(position, false)
                }
                // Clears the static slot that MultiClickListener type 4 fills with the controller
                // before launching this activity, so the controller is no longer held there.
                VideoPlayerActivity.f = null
                // onClick runs on the main thread, so runOnUiThread runs the task at once and it
                // completes before finish() is called.
                activity.runOnUiThread(ActivityTask(activity, 11))
                activity.finish()
            }
            6 -> {
                obj as VideoSurface
            }
            7 -> {
                val countDownProgressButton = obj as CountDownProgressButton

                // Clicks are ignored until canCloseAd is true; after that the close listener must
                // be a DelegatingAdapter hosted by a NativeInterstitialActivity, and that activity
                // is finished.
                if (countDownProgressButton.canCloseAd) {
                    val fullScreenCloseListener = countDownProgressButton.fullScreenCloseListener
                    if (fullScreenCloseListener != null) {
                        ((fullScreenCloseListener as DelegatingAdapter).host as NativeInterstitialActivity).finish()
                    }
                }
            }
            8 -> {
                val topBar = obj as NativeAppOpenTopBar
                // Same gate as type 7 for the app-open top bar: clicks before canClose is true do
                // nothing.
                if (topBar.canClose) {
                    val closeListener = topBar.closeListener
                    if (closeListener != null) {
                        (closeListener as ActivityHolder).activity.finish()
                    }
                }
            }
            9 -> {
                val controller = obj as SearchInputController
                val input = controller.inputField
                if (input != null) {
                    val content = input.text
                    // Focus moves to the input only when the clicked view held focus, so clearing
                    // does not pull focus away from some other field.
                    if (v!!.hasFocus()) {
                        input.requestFocus()
                    }
                    // The text is cleared in place through its Editable, and the controller is
                    // notified even when the text was null.
                    content?.clear()
                    controller.onInputCleared()
                }
            }
            10 -> {
                (obj as SecureInputHolder).refreshState()
            }
            11 -> {
                val toggle = obj as PasswordToggle
                // Type 11 flips visibility: a masked field becomes plain (transformation set to
                // null), and any other state becomes masked.
                if (toggle.inputView != null) {
                    // The selection end is read before the change and restored after it, so a
                    // cursor at 5 stays at 5; a value of -1 (no selection) is not restored.
                    val selection: Int = toggle.inputView!!.selectionEnd
                    if (toggle.inputView != null && toggle.inputView!!
                            .transformationMethod is PasswordTransformationMethod
                    ) {
                        toggle.inputView!!.transformationMethod = null
                    } else {
                        toggle.inputView!!
                            .transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        toggle.inputView!!.setSelection(selection)
                    }
                    toggle.refreshState()
                }
            }
            12 -> {
                // Types 12, 14, 15 and 19 onward follow the type 1 pattern of calling a static
                // handler of the target's class with the clicked view.
                val maxNativeAdView = obj as MaxNativeAd
                MaxNativeAdView.b(maxNativeAdView, v)
            }
            13 -> {
                val dialog = obj as p0_2
                dialog.cancel()
            }
            14 -> {
                val button = obj as MoreOfferContainerView
                MoreOfferContainerView.c(button, v)
            }
            15 -> {
                val view = obj as SoundImageView
                SoundImageView.b(view, v)
            }
            16 -> {
                val privacyClickable = obj as h_2
                // Opens a fixed page through the target's b.a, the same call MultiClickListener
                // type 8 makes with a URL supplied by the caller.
                privacyClickable.b.a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            }
            17 -> {
                // Reached through the secondary constructor, which pairs any Function0 with type
                // 17; a null target throws here.
                val callback = obj as Function0<Unit>?
                callback!!.invoke()
            }
            18 -> {
                val wrapper = obj as t0_2

                // Invokes the function held in the wrapper's c field.
                wrapper.c.invoke()
            }
            19 -> {
                val button = obj as ComponentButton
                ComponentButton.a(button, v)
            }
            20 -> {
                val layout = obj as ComponentFrameLayout
                ComponentFrameLayout.a(layout, v)
            }
            21 -> {
                val gridView = obj as ComponentGridView
                ComponentGridView.a(gridView, v)
            }
            22 -> {
                val scrollView = obj as ComponentHorizontalScrollView
                ComponentHorizontalScrollView.a(scrollView, v)
            }
            23 -> {
                val imageView = obj as ComponentImageView
                ComponentImageView.a(imageView, v)
            }
            24 -> {
                val clickView = obj as ComponentInduceClickView
                ComponentInduceClickView.a(clickView, v)
            }
            25 -> {
                val layout = obj as ComponentLinearLayout
                ComponentLinearLayout.a(layout, v)
            }
            26 -> {
                val listView = obj as ComponentListView
                ComponentListView.a(listView, v)
            }
            27 -> {
                val layout = obj as ComponentRelativeLayout
                ComponentRelativeLayout.a(layout, v)
            }
            28 -> {
                val scrollView = obj as ComponentScrollView
                ComponentScrollView.a(scrollView, v)
            }
            else -> {
                // Default branch: type 29 and any other value not listed expect a
                // ComponentTextView, so a stray type surfaces as ClassCastException.
                val textView = obj as ComponentTextView
                ComponentTextView.a(textView, v)
            }
        }
    }

    // Runs the given function when clicked.
    constructor(function: Function0<*>) : this(function, 17)
}
