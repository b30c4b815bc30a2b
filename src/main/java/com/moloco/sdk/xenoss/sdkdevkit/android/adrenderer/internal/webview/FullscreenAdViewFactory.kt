/*
 * Builds the fullscreen ad view. Each invoke creates a new ComposeView, gives it a fixed resource
 * id and composes FullscreenWebViewAdContent from the call's arguments plus the contentKey and
 * content lambda held by the factory. Its function type matches the view builder that
 * WebViewFactory takes, so it can be passed in as that builder.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.platform.ComposeView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewExtraData

import one.drama.shorts.R

import t30.c1_2

import v2.g_2

/**
 * Creates a [ComposeView] that hosts the fullscreen WebView ad content.
 */
@Suppress("LongParameterList")
internal class FullscreenAdViewFactory(
    private val contentKey: Long,
    private val content: (Boolean, c1_2) -> Unit,
) : (
    Context,
    WebView,
    Int,
    c1_2,
    (View) -> Unit,
    () -> Unit,
    () -> Unit,
    AdViewExtraData?,
    g_2,
    Boolean,
) -> View {
    override fun invoke(
        context: Context,
        webView: WebView,
        viewId: Int,
        canClose: c1_2,
        onButtonRendered: (View) -> Unit,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        extraData: AdViewExtraData?,
        adSize: g_2,
        isWebViewProtectedFromTermination: Boolean,
    ): View {
        val composeView =
            ComposeView(context).apply {
                // Every view from this factory gets this same id, whatever viewId is passed;
                // viewId goes to the composable instead.
                id = R.id.moloco_fullscreen_ad_view_id
                setContent {
                    // Arguments are reordered for the composable: viewId follows canClose, and
                    // contentKey and content come between the callbacks and extraData.
                    FullscreenWebViewAdContent(
                        webView,
                        canClose,
                        viewId,
                        onButtonRendered,
                        onClose,
                        onCloseOrSkipButtonShown,
                        contentKey,
                        content,
                        extraData,
                        adSize,
                        isWebViewProtectedFromTermination,
                    )
                }
            }
        return composeView
    }
}
