/*
 * Shows a loaded AdMob native ad inside a host container. renderAd first moves to the main thread
 * if needed, then checks the director and readiness and attaches an event callback. It next
 * inflates the layout given by nativeAdView into a NativeAdView, fills in the icon, headline, body
 * and call to action, registers the ad with that view, and swaps it into the container. isPrimary
 * chooses between format codes 5 and 4, and between the pool's two presenter stacks. release
 * destroys the ad and removes this presenter from the matching stack.
 */
package ads.admob

import adcore.AdConfigManager
import adcore.NativeAdPool
import app.ads4.NativeAdPresenter
import app.ads4.NativeAdShowCallback
import adnative.AdmobNativeAd

import android.app.Application
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.media3.exoplayer.trackselection.b_2

import com.applovin.impl.b9_2
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

import app.lifecycle.AppContext
import common.Logger

import java.util.Stack

import one.drama.shorts.R

import ads.director.AdDirector

/**
 * Presenter that shows AdMob Native Ads.
 */
class AdmobNativeAdPresenter : NativeAdPresenter() {
    val adSettings: AdConfigManager = AdConfigManager.getInstance()

    override fun isReady(): Boolean =
        nativeAd != null

    override fun renderAd(
        container: ViewGroup,
        nativeAdView: b_2,
        placement: String?,
        showCallback: NativeAdShowCallback
    ) {
        // A call made off the main thread posts the same arguments through AppContext and returns.
        // The reposted call passes this check and carries on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppContext.post(b9_2(this, container, nativeAdView, placement, showCallback, 15))
            return
        }

        val adSettings = this.adSettings
        val config = adSettings.controller
        // Primary presenters use code 5 and the others use 4. The same mapping is repeated at
        // finalAdType.
        val adType = if (this.isPrimary) 5 else 4
        if (!AdDirector.shouldShowAd(config.target as Application?, adType, placement)) {
            logger.debug("Skip showAd, should not show")
            showCallback.onAdShowFailed()
            return
        }

        // This comes after the director check, so a refused show fails without checking readiness.
        if (!this.isReady) {
            logger.error("Native Ad is not ready, fail to show", null)
            showCallback.onAdShowFailed()
            return
        }

        val adUnitId = this.adId
        val nativeAd = this.nativeAd as AdmobNativeAd?
        val isPrimary = this.isPrimary
        val finalAdType = if (isPrimary) 5 else 4
        AdmobAdUnits.resolve(
            finalAdType,
            if (isPrimary) adSettings.adConfig.primaryNativeAdUnitId else adSettings.adConfig.nativeAdUnitId
        )
        // isReady has just confirmed that nativeAd is non-null.
        nativeAd!!.setAdEventCallback(
            AdmobNativeAdEventCallback(
                this,
                nativeAd,
                finalAdType,
                placement,
                showCallback,
                container,
                adUnitId
            )
        )

        val inflater = LayoutInflater.from(container.context)
        val adView = NativeAdView(container.context)

        // With a non-null root, inflate attaches the layout to adView and returns adView, so
        // content is the NativeAdView itself.
        val content = inflater.inflate(nativeAdView.a, adView)
        val mediaContainer = content.findViewById<ViewGroup>(R.id.v_mediaViewContainer)
        var mediaView: MediaView? = null
        // If the layout has no media container, mediaView stays null and null is what gets
        // registered.
        if (mediaContainer != null) {
            mediaView = MediaView(container.context)
            mediaContainer.addView(mediaView)
        }

        // Icon
        val icon = nativeAd.getIcon()
        if (icon != null) {
            // When the ad has an icon, the layout must contain iv_icon, or the !! throws.
            val iconView = content.findViewById<ImageView>(R.id.iv_icon)!!
            iconView.setImageDrawable(icon.drawable)
            adView.setIconView(iconView)
        }

        // Headline
        val tvTitle = content.findViewById<TextView>(R.id.tv_title)!!
        tvTitle.text = nativeAd.getHeadline()
        adView.setHeadlineView(tvTitle)

        // Body, or rating, price and store when there is no body
        val tvBody = content.findViewById<TextView>(R.id.tv_body)!!
        // For example, if body is null, the rating is 4.5, the price is "0.99" and the store is
        // "S", the text becomes "⭐ 4.5 0.99 S". A rating of exactly 4.0 is left out. With none of
        // the three set, the text stays "".
        var body: String? = if (nativeAd.getBody() == null) "" else nativeAd.getBody()
        if (TextUtils.isEmpty(body)) {
            if (nativeAd.getStarRating() != null && nativeAd.getStarRating()!! > 4.0) {
                body = "⭐ " + nativeAd.getStarRating() + " "
            }
            if (!TextUtils.isEmpty(nativeAd.getPrice())) {
                body = "${body}${nativeAd.getPrice()} "
            }
            if (!TextUtils.isEmpty(nativeAd.getStore())) {
                body += nativeAd.getStore()
            }
        }
        tvBody.text = body
        adView.setBodyView(tvBody)

        // CTA Button
        val btnCta = content.findViewById<Button>(R.id.btn_cta)!!
        btnCta.text = nativeAd.getCallToAction()
        adView.setCallToActionView(btnCta)

        // Register & attach
        adView.a(nativeAd, mediaView)

        // Earlier children are removed. The ad view copies the container's width and height
        // values, which may be MATCH_PARENT or WRAP_CONTENT.
        container.removeAllViews()
        val width: Int = container.layoutParams.width
        val height: Int = container.layoutParams.height
        container.addView(adView, ViewGroup.LayoutParams(width, height))
        // Reported as shown as soon as the view is added, without waiting for it to be drawn.
        showCallback.onAdShowed()
    }

    override fun release() {
        this.nativeAd?.let {
            (it as AdmobNativeAd).destroy()
        }
        val pool = NativeAdPool.getInstance()
        // The return makes sure only one stack is touched: primaryPresenters when isPrimary is
        // true, and presenters otherwise.
        if (isPrimary) {
            (pool.primaryPresenters as Stack<Any?>).remove(this)
            return
        }
        (pool.presenters as Stack<Any?>).remove(this)
    }

    companion object {
        val logger = Logger(
            AdmobNativeAdPresenter::class.java.simpleName
        )
    }
}
