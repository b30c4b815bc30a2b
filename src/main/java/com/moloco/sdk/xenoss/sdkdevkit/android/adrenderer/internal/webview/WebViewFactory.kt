/*
 * Holds a WebView with its callbacks and extra data, and builds the ad view only when invoked with
 * a Context. Each call hands the captured values to viewBuilder, so a new view comes back on every
 * call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewExtraData

import t30.c1_2

import v2.g_2

/**
 * Provides a reusable way to create a WebView-based ad view with the required data.
 * The two public constructors select how the close callbacks are wired and the flag passed to the view builder.
 */
@Suppress("LongParameterList", "LongMethod")
internal class WebViewFactory private constructor(
    private val mode: Int,
    private val viewBuilder: (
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
    ) -> View,
    private val webView: WebView,
    private val viewId: Int,
    private val canClose: c1_2,
    private val onButtonRendered: (View) -> Unit,
    private val extraData: AdViewExtraData?,
    private val onClose: () -> Unit,
    private val onCloseOrSkipButtonShown: () -> Unit,
) : (Context) -> View {
    /**
     * Mode 1 constructor, chosen when extraData comes before onClose. The two overloads differ
     * only in that order, which is allowed because the two parameter types differ.
     */
    constructor(
        viewBuilder: (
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
        ) -> View,
        webView: WebView,
        viewId: Int,
        canClose: c1_2,
        onButtonRendered: (View) -> Unit,
        extraData: AdViewExtraData?,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
    ) : this(1, viewBuilder, webView, viewId, canClose, onButtonRendered, extraData, onClose, onCloseOrSkipButtonShown)

    /**
     * Mode 0 constructor, chosen when onClose comes before extraData.
     */
    constructor(
        viewBuilder: (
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
        ) -> View,
        webView: WebView,
        viewId: Int,
        canClose: c1_2,
        onButtonRendered: (View) -> Unit,
        onClose: () -> Unit,
        extraData: AdViewExtraData?,
        onCloseOrSkipButtonShown: () -> Unit,
    ) : this(0, viewBuilder, webView, viewId, canClose, onButtonRendered, extraData, onClose, onCloseOrSkipButtonShown)

    /**
     * Any mode other than 0 takes the else branch. There the sixth argument calls onClose only
     * while canClose.value is true, the seventh forwards to onCloseOrSkipButtonShown, and the flag
     * is true. For example, when canClose.value is false, mode 1's sixth callback does nothing.
     */
    override fun invoke(context: Context): View =
        when (mode) {
            // Mode 0: the sixth argument calls onCloseOrSkipButtonShown only if canClose.value is
            // true when it fires, the seventh is onClose itself, and the flag is false. With
            // FullscreenAdViewFactory as the builder, these slots are onClose,
            // onCloseOrSkipButtonShown and isWebViewProtectedFromTermination.
            0 ->
                viewBuilder(
                    context,
                    webView,
                    viewId,
                    canClose,
                    onButtonRendered,
                    { if (canClose.value) onCloseOrSkipButtonShown() },
                    onClose,
                    extraData,
                    g_2(AdViewDefaults.adSize),
                    false,
                )
            else ->
                viewBuilder(
                    context,
                    webView,
                    viewId,
                    canClose,
                    onButtonRendered,
                    { if (canClose.value) onClose() },
                    { onCloseOrSkipButtonShown() },
                    extraData,
                    g_2(AdViewDefaults.adSize),
                    true,
                )
        }
}
