/*
 * Packs a deferred call into a Runnable so it can be handed to a handler or executor and run
 * later. The three captured values are untyped; run() picks a target function by the action code
 * and casts target, extra and payload to the types that function takes, so the creator must pair
 * each code with matching arguments or the cast throws when the runnable executes. Most branches
 * are single forwarding calls; the two login branches also route failures back to the handler.
 */
package app.core

import ads_mobile_sdk.m03

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import events.EventData
import events.EventDispatcher
import events.EventListener

import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.ironsource.B2
import com.ironsource.Be

import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Runs one of several deferred calls, selected by [action], on the captured [target], [extra] and [payload].
 */
class DispatchRunnable(val target: Any?, val extra: Any?, val payload: Any?, val action: Int) :
    Runnable {

    /**
     * Convenience form for action 28: the Context goes into payload and the ne_2 value into extra,
     * matching the casts that branch performs.
     */
    constructor(target: Be, context: Context, extra: com.ironsource.ne_2) : this(target, extra, context, 28)

    /**
     * Returns nothing; each effect comes from the invoked function, and any action value outside 0
     * to 28 falls to the final branch, so a stray code is treated as a Be.d.c call and fails
     * unless its arguments are Be, pe_2 and c9_2.
     */
    override fun run() {
        when (action) {
            // The HashMap cast checks only the raw type, so map entries of any type pass through
            // to m03.a.
            0 -> (target as m03).a(
                extra as HashMap<*, *>,
                payload as Context,
            )

            // The listener receives the dispatcher's index and id as read when the runnable
            // executes, not when it was built, together with the event data.
            1 -> {
                val dispatcher = target as EventDispatcher
                val data = payload as EventData
                val index = dispatcher.index
                val id = dispatcher.id
                (extra as EventListener).onEvent(index, id, data)
            }

            // Casts marked nullable let a null extra or payload through to the callee; the
            // non-null casts in other branches throw when given null.
            2 -> com.applovin.impl.a1_2.b(
                target as com.applovin.impl.a1_2,
                extra as com.applovin.impl.w0_2?,
                payload as Activity?
            )
            3 -> com.applovin.impl.adview.a_2.n(
                target as com.applovin.impl.adview.a_2,
                extra as String,
                payload as String
            )
            4 -> com.applovin.impl.g1_2.b(
                target as com.applovin.impl.g1_2,
                extra as com.applovin.impl.h1_2?,
                payload as androidx.browser.customtabs.CustomTabsSession?
            )
            5 -> com.applovin.impl.g1_2.a(
                target as com.applovin.impl.g1_2,
                extra as List<*>?,
                payload as androidx.browser.customtabs.CustomTabsSession?
            )
            6 -> com.applovin.impl.i2_2.b(
                target as com.applovin.impl.i2_2,
                extra as com.applovin.impl.h2_2?,
                payload as List<*>?
            )
            7 -> com.applovin.impl.k4_2.f(target as com.applovin.impl.k4_2, extra as View?, payload as List<*>?)
            8 -> com.applovin.impl.k4_2.a(target as com.applovin.impl.k4_2, extra as String, payload as Runnable)
            9 -> MaxAdViewImpl.l(
                target as MaxAdViewImpl,
                extra as com.applovin.impl.mediation.ads.a_2.a_3,
                payload as com.applovin.impl.i_2
            )
            10 -> MaxFullscreenAdImpl.b_2.b(
                target as MaxFullscreenAdImpl.b_2,
                extra as com.applovin.impl.g3_2,
                payload as MaxAd
            )
            11 -> MaxFullscreenAdImpl.b_2.a(target as MaxFullscreenAdImpl.b_2, extra as String, payload as MaxError)
            12 -> com.applovin.impl.q7_2.b(
                target as com.applovin.impl.sdk.l_2,
                extra as String,
                payload as com.applovin.impl.sdk.ad.b_2
            )
            13 -> com.applovin.impl.q8_2.d(
                target as com.applovin.impl.q8_2,
                extra as com.applovin.impl.sdk.network.e_2,
                payload as AppLovinPostbackListener
            )
            14 -> com.applovin.impl.s8_2.b(
                target as WebView,
                extra as String,
                payload as com.applovin.impl.x4_2
            )
            // Arguments go to f in payload-then-extra order, so here the ad sits in payload and
            // the listener in extra, unlike branch 16 where the listener sits in payload.
            15 -> AppLovinAdServiceImpl.f(
                target as AppLovinAdServiceImpl,
                payload as AppLovinAd,
                extra as AppLovinAdLoadListener
            )
            16 -> AppLovinAdServiceImpl.b(target as AppLovinAdServiceImpl, extra as AppLovinError, payload as AppLovinAdLoadListener)
            17 -> com.applovin.impl.sdk.d_2.a(
                target as com.applovin.impl.sdk.d_2,
                extra as com.applovin.impl.sdk.ad.b_2,
                payload as com.applovin.impl.sdk.d_2.b_2
            )
            18 -> com.applovin.impl.sdk.network.b_2.e(
                target as com.applovin.impl.sdk.network.b_2,
                extra as com.applovin.impl.sdk.network.d_2,
                payload as AppLovinPostbackListener
            )
            // payload is passed without a cast, so any value, including null, reaches the callee.
            19 -> com.applovin.impl.sdk.o.a(
                target as com.applovin.impl.sdk.o,
                extra as Long?,
                payload
            )
            20 -> ImageViewUtils.e(target as com.applovin.impl.sdk.l_2, extra as Bitmap?, payload as ImageView?)
            21 -> com.applovin.impl.u5_2.e(
                target as com.applovin.impl.u5_2,
                extra as com.applovin.impl.i5_2,
                payload as com.applovin.impl.h5_2.a_2
            )
            22 -> com.applovin.impl.x2_2.I(
                target as MaxAdReviewListener,
                extra as String,
                payload as MaxAd
            )
            23 -> com.applovin.impl.x4_2.e(
                target as com.applovin.impl.x4_2,
                extra as Executor,
                payload as com.applovin.impl.x4_2.b_2,
            )
            24 -> com.applovin.impl.y1_2.a(
                target as com.applovin.impl.y1_2,
                extra as com.applovin.impl.b_2,
                payload as com.applovin.impl.x4_2
            )
            25 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = extra as LoginClient.Request
                val bundle = payload as Bundle
                // If anything in the try block throws k_2, u is called with a null bundle and the
                // exception instead of the success arguments.
                try {
                    handler.j(bundle, request)
                    handler.u(request, bundle, null)
                } catch (ex: com.facebook.k_2) {
                    handler.u(request, null, ex)
                }
            }
            26 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = extra as LoginClient.Request
                val extras = payload as Bundle
                try {
                    handler.j(extras, request)
                    handler.s(extras, request)
                } catch (error: com.facebook.q_2) {
                    // A q_2 failure is reported through r with fields taken from its request error
                    // (e, the a() result, and c as a string); any other k_2 failure passes only
                    // its message, leaving the other two slots null.
                    val requestError: FacebookRequestError = error.c
                    handler.r(request, requestError.e, requestError.a(), requestError.c.toString())
                } catch (error: com.facebook.k_2) {
                    handler.r(request, null, error.message, null)
                }
            }
            27 -> B2.Q(target as B2, extra as View?, payload as FrameLayout.LayoutParams?)
            // Reached through the secondary constructor; Be.d.b takes the Context before the ne_2
            // value, the reverse of the field order.
            28 -> Be.d.b(target as Be, payload as Context, extra as com.ironsource.ne_2)
            else -> Be.d.c(target as Be, extra as com.ironsource.pe_2, payload as com.ironsource.c9_2)
        }
    }
}
