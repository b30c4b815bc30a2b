/*
 * Assembles a VAST ad player from a DecAd and an optional companion ad. It builds a progress
 * tracker, a tracking handler from the ad's click, impression and completion URLs, player options
 * and a companion renderer. The tracker and the companion renderer share one coroutine scope on
 * the main dispatcher, so one cancel in destroy stops the coroutines started in it. Progress is
 * read from the tracker, and refresh is forwarded to it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context

import progress.MultiMapBuilder

import com.moloco.sdk.internal.services.events.TagFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.LinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CompanionAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdController

import tracking.SignedParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import t30.j1_2
import t30.n_2
import t30.u1_2

internal class VastAdRenderer(
    private val dec: DecAd,
    companionAd: CompanionAdInfo?,
    progressInterval: Int,
    context: Context,
    customUserEventBuilderService: TagFilter,
    externalLinkHandler: ExternalLinkHandler,
    private val linkHandler: LinkHandler,
) : AdController, CompanionController {

    /**
     * Made once per instance; after destroy cancels it, any coroutine launched in it is cancelled
     * at once.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val progressTracker = MultiMapBuilder(scope, progressInterval)

    /**
     * listOfNotNull turns each optional URL into a list of zero or one entry, so a missing
     * clickTracking gives an empty list, not a null element.
     */
    private val trackingHandler: SignedParams =
        SignedParams(
            customUserEventBuilderService,
            listOfNotNull(dec.clickTracking),
            listOfNotNull(dec.impressionTracking),
            listOfNotNull(dec.completionTracking),
        )

    private val eventFlow: j1_2 = n_2.b(0, 0, 7)

    private val sharedEvents: j1_2 = eventFlow

    private val adMarkup: String = dec.adMarkup

    private val playerState: DecOptions =
        DecOptions(
            dec.isSkippable,
            dec.startTimeoutMs,
            dec.completionTimeoutMs,
            dec.callSkipEndAtMs,
        )

    /**
     * Safe calls pass null for every companion field when companionAd is null, so the renderer is
     * built either way.
     */
    private val renderer: CompanionAdRenderer =
        CompanionAdRenderer(
            companionAd?.companion,
            companionAd?.offerId,
            companionAd?.campaignId,
            companionAd?.creativeId,
            scope,
            context,
            customUserEventBuilderService,
            externalLinkHandler,
            null,
            null,
        )

    override val progressFlow: u1_2
        get() = progressTracker.progressFlow

    /**
     * Cancels the shared scope first, then releases the companion renderer.
     */
    override fun destroy() {
        scope.cancel()
        renderer.destroy()
    }

    override fun refresh() = progressTracker.refresh()
}
