/*
 * Packs a task code and two untyped arguments into one Runnable, so that many small, unrelated
 * jobs can be handed to threads, handlers and views through a single class. run() switches on b,
 * casts c and d to the types that branch expects, and then either does the work inline or passes
 * both values to a method of the cast type. Some branches chain into others: code 9 starts a
 * thread that runs code 10 on the same flag, and code 14 posts codes 15 and 16 to views. If b does
 * not match the real types of c and d, nothing fails when the object is built; the
 * ClassCastException is thrown only when run() executes.
 */
package androidx.media3.exoplayer.source

import app.wakelock.WakeLockHolder
import perf.PerfPrefsHolder
import adphase.AdPhaseController
import app.core2.Consumer2
import app.core2.HandlerHolder
import app.core2.NetworkMonitor
import app.core2.TelephonyCallback
import app.core2.ValueUpdate
import app.media2.BrokenCreativeEvent
import app.misc.AppConstants
import app.misc.DispatchHolder
import app.playback.PlaybackComponent
import app.reporting.ReportDispatcher
import app.render.PurchaseRequest
import ads_mobile_sdk.i03
import ads_mobile_sdk.jt1
import ads_mobile_sdk.qh2
import ads_mobile_sdk.vb3
import v5.ResultData
import common.MediaPeriodController
import settings.IdGenerator
import androidx.media3.extractor.SeekMap as MediaDuration
import androidx.media3.extractor.SeekMap.Unseekable as UnsetDuration
import safety.InstrumentationGuard
import player.UnaryOperator2
import delivery.EventPriority as Priority
import transport.RequestBuilder
import transport.RequestManager2
import video.BrokenCreativeHandler
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.r2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.ironsource.environment.thread.IronSourceThreadManager

import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Pair

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several small tasks, chosen by [b], on the objects [c] and [d]. */
class o0_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    /**
     * Every branch casts c and d without checking them first. The final else branch takes every
     * code not listed, which includes negative values and any value above 28.
     */
    override fun run() {
        when (b) {
            0 -> (c as Consumer2).accept(d as r0_2)
            1 -> (c as d1_2).i(d as ResultData)
            2 -> {
                val StoreManager = c as PerfPrefsHolder
                // The context may be null. Preferences are opened only when none are stored yet
                // and a context is present, so running this again never replaces an instance that
                // already exists.
                val context = d as Context?
                if (StoreManager.preferences == null && context != null) {
                    StoreManager.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            3 -> (c as i03).b(d as qh2)
            4 -> jt1.a(c as jt1, d as String)
            // c is cast to a nullable Int, so a null first argument is passed through unchanged.
            5 -> vb3.a(c as Int?, d as Runnable)
            6 -> {
                val floatRequest = c as PurchaseRequest
                // The operator's result is stored as the new state before the ValueUpdate is
                // built, so listeners always receive the updated state and not the previous one.
                val updatedState = (d as UnaryOperator2).apply(floatRequest.state)
                floatRequest.state = updatedState
                val listener = floatRequest.eventHandler
                val publishedState = ValueUpdate(floatRequest, updatedState, 1)
                val activityHandler = listener as HandlerHolder
                val looper = activityHandler.handler.looper
                val thread = looper.thread
                // The post is skipped when the thread of the handler's looper is no longer alive,
                // so the update is dropped instead of being queued.
                if (thread.isAlive) {
                    activityHandler.post(publishedState)
                }
            }
            7 -> {
                val Random = c as NetworkMonitor
                val iContext = d as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                iContext.registerReceiver(com.facebook.internal.d_2(Random, 3), filter)
            }
            8 -> {
                val requirementsWatcher = c as com.facebook.internal.d_2
                val iContext = d as Context
                val networkMonitor = requirementsWatcher.b as NetworkMonitor
                // A null ConnectivityManager gives code 0. A SecurityException while reading the
                // active network also gives 0.
                val manager = iContext.getSystemService("connectivity") as ConnectivityManager?
                // Map the active network to a network type code.
                val i = if (manager == null) {
                    0
                } else {
                    var networkInfo: NetworkInfo? = null
                    var securityDenied = false
                    try {
                        networkInfo = manager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        securityDenied = true
                    }
                    if (securityDenied) {
                        0
                    } else if (networkInfo == null || !networkInfo.isConnected) {
                        1
                    } else {
                        // Type 0 and types 4 and 5 all use the same subtype table. Type 1 gives 2,
                        // type 6 gives 5, type 9 gives 7, and any other type gives 8.
                        val type = networkInfo.type
                        if (type != 0) {
                            if (type == 1) {
                                2
                            } else if (type != 4 && type != 5) {
                                if (type != 6) {
                                    if (type != 9) 8 else 7
                                } else {
                                    5
                                }
                            } else {
                                // Subtypes 1 and 2 give 3, the long list gives 4, 13 gives 5 and
                                // 18 gives 2. Subtype 20 gives 9 on API 29 and above and 0 below
                                // it, and any other subtype gives 6. For example, type 0 with
                                // subtype 13 yields 5.
                                when (networkInfo.subtype) {
                                    1, 2 -> 3
                                    4, 7, 5, 6, 14, 12, 15, 11, 17, 10, 8, 9, 3 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                    else -> 6
                                }
                            }
                        } else {
                            when (networkInfo.subtype) {
                                1, 2 -> 3
                                4, 7, 5, 6, 14, 12, 15, 11, 17, 10, 8, 9, 3 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }
                    }
                }
                // On API 31 and above, a result of 5 is not reported from here. Instead, a
                // telephony callback is registered on the monitor's executor, unregistered
                // straight away, and the method returns. If that throws, 5 is reported directly as
                // a fallback.
                if (Build.VERSION.SDK_INT >= 31 && i == 5) {
                    try {
                        val telephonyManager = iContext.getSystemService("phone") as TelephonyManager
                        val callback = TelephonyCallback(networkMonitor, 0)
                        telephonyManager.registerTelephonyCallback(networkMonitor.executor as Executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                        return
                    } catch (e: RuntimeException) {
                        networkMonitor.updateNetworkType(5)
                        return
                    }
                }
                // Every other result, including 0 and 1, goes straight to the monitor.
                networkMonitor.updateNetworkType(i)
            }
            9 -> {
                val StoreManager = c as WakeLockHolder
                val atomicBoolean = d as AtomicBoolean
                val HttpParams = StoreManager.component as PlaybackComponent
                // The release happens only while the flag is set, and it runs on a new, named
                // thread rather than on the caller's thread.
                if (atomicBoolean.get()) {
                    val releaseTask = o0_2(10, HttpParams, atomicBoolean)
                    Thread(releaseTask, "ExoPlayer:WakeLockManager").start()
                }
            }
            10 -> {
                val HttpParams = c as PlaybackComponent
                val atomicBoolean = d as AtomicBoolean
                // The flag is checked again while holding the component's lock. If it was cleared
                // between starting the thread and taking the lock, the release is skipped. A null
                // wake lock also means nothing is done.
                synchronized(HttpParams) {
                    if (atomicBoolean.get()) {
                        val wakeLock = HttpParams.secondary as PowerManager.WakeLock?
                        if (wakeLock != null) {
                            wakeLock.release()
                        }
                    }
                }
            }
            11 -> {
                val MEMnode = c as MediaPeriodController
                val MEMnode2 = d as MediaDuration
                // When headers are present, the given map is replaced by an unseekable one. Even
                // then, durationUs is still read from the given map on the next lines.
                if (MEMnode.headers == null) {
                    MEMnode.seekMap = MEMnode2
                } else {
                    MEMnode.seekMap = UnsetDuration(-9223372036854775807L)
                }
                val durationUs = MEMnode2.durationUs
                MEMnode.durationUs = durationUs
                val isLengthKnown = MEMnode.isLengthKnown
                // isLive is true only when the length is unknown and the duration equals
                // -9223372036854775807L. For example, isLengthKnown false with that duration gives
                // isLive true and dataType 7; any other combination gives 1.
                MEMnode.isLive = !isLengthKnown && MEMnode2.durationUs == -9223372036854775807L
                MEMnode.dataType = if (MEMnode.isLive) 7 else 1
                val timelineChangeListener = MEMnode.listener
                timelineChangeListener.onSourceInfoRefreshed(MEMnode.durationUs, MEMnode2.isSeekable, MEMnode.isLive)
                // The listener is always told about the refreshed info first. maybeFinishPrepare
                // then runs only if preparation has not finished yet.
                if (!MEMnode.prepared) {
                    MEMnode.maybeFinishPrepare()
                }
            }
            12 -> {
                com.mbridge.msdk.config.component.pipeline.a_2.c(
                    c as com.mbridge.msdk.config.component.pipeline.a_2,
                    d as com.mbridge.msdk.config.component.base.b_2
                )
            }
            13 -> {
                val brokenCreativeHandler = c as BrokenCreativeHandler
                val brokenCreativeEvent = d as BrokenCreativeEvent
                val creativeListenerHolder = brokenCreativeHandler.listener
                // With no listener attached, the broken-creative event is dropped.
                if (creativeListenerHolder != null) {
                    ((creativeListenerHolder as DispatchHolder).delegate as AdPhaseController).handleBrokenCreative(
                        brokenCreativeEvent
                    )
                }
            }
            14 -> {
                val nativeAppOpenTopBar = c as NativeAppOpenTopBar
                val data = d as Context
                val initMarker = NativeAppOpenTopBar.INITIAL_STATE
                val iContext = data
                val packageName = iContext.packageName
                val logger = AppConstants.logger
                val packageManager = iContext.packageManager
                // The icon comes from the package info of this app. Any exception is logged and
                // leaves the drawable null, in which case nothing is posted.
                var drawable: Drawable? = null
                try {
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    val applicationInfo = packageInfo.applicationInfo
                    if (applicationInfo != null) {
                        drawable = applicationInfo.loadIcon(packageManager)
                    }
                } catch (e: Exception) {
                    AppConstants.logger.warn(null, e)
                }
                if (drawable != null) {
                    // Posting code 15 to the icon view means setImageDrawable runs on that view's
                    // thread, not on the thread running this branch.
                    nativeAppOpenTopBar.iconView.post(o0_2(15, nativeAppOpenTopBar, drawable))
                }
                val packageName2 = iContext.packageName
                val packageManager2 = iContext.packageManager
                // The label is looked up separately from the icon. If the label lookup fails, only
                // the title is skipped; the icon can still be set.
                var str: String? = null
                try {
                    val applicationInfo2 = packageManager2.getApplicationInfo(packageName2, 0)
                    str = packageManager2.getApplicationLabel(applicationInfo2).toString()
                } catch (e: Exception) {
                    AppConstants.logger.warn(null, e)
                }
                if (str != null) {
                    nativeAppOpenTopBar.titleText.post(o0_2(16, nativeAppOpenTopBar, str))
                }
            }
            15 -> {
                val nativeAppOpenTopBar = c as NativeAppOpenTopBar
                nativeAppOpenTopBar.iconView.setImageDrawable(d as Drawable)
            }
            16 -> {
                val nativeAppOpenTopBar = c as NativeAppOpenTopBar
                nativeAppOpenTopBar.titleText.setText(d as String)
            }
            17 -> {
                val screenTracker = c as ReportDispatcher
                val data = d as CountDownLatch
                // Any exception while building or dispatching the request is swallowed.
                try {
                    val appOpenAdActivity = screenTracker.transport
                    val priority: Priority = Priority.HIGHEST
                    val request = (appOpenAdActivity.requestBuilder as RequestBuilder).withPriority(priority)
                    val requestManager = RequestManager2.getInstance()
                    requestManager.dispatcher.dispatch(request, 1)
                } catch (e: Exception) {
                }
                // countDown runs on both the success and the failure path, so a thread waiting on
                // the latch is always released.
                data.countDown()
            }
            18 -> {
                // Codes 18 to 23 only cast the two values and pass them to static methods of the
                // cast class. At 282 d is passed first and c second; in the other branches c comes
                // first.
                val adjustAttribution = c as ActivityHandler
                val adjustThirdPartySharing = d as AdjustThirdPartySharing
                ActivityHandler.U(adjustThirdPartySharing, adjustAttribution)
            }
            19 -> {
                val phoneClickListener = c as ActivityHandler
                val data = d as AdjustConfig
                ActivityHandler.g(phoneClickListener, data)
            }
            20 -> {
                val appLovinFullscreenActivity = c as AppLovinFullscreenActivity
                val data = d as Long?
                AppLovinFullscreenActivity.e(appLovinFullscreenActivity, data)
            }
            21 -> {
                val appLovinFullscreenActivity = c as AppLovinFullscreenActivity
                val data = d as r2_2
                AppLovinFullscreenActivity.f(appLovinFullscreenActivity, data)
            }
            22 -> {
                val nativeAdHandler = c as com.applovin.impl.sdk.nativeAd.b_2
                val data = d as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b_2.e(nativeAdHandler, data)
            }
            23 -> {
                val appLovinAdapterAdViewListener = c as AppLovinAdapterAdViewListener
                val data = d as AppLovinAd
                AppLovinAdapterAdViewListener.a(appLovinAdapterAdViewListener, data)
            }
            24 -> {
                val arrayList = c as ArrayList<*>
                val requestQueue = d as com.facebook.x_2
                // Each pair's first element is called with its second element. All pairs are
                // handled before any entry of the queue's e list has its runnable run, and both
                // loops keep list order.
                for (item in arrayList) {
                    val pair = item as Pair<*, *>
                    val callbackPair = pair.first as com.facebook.s_2
                    callbackPair.a(pair.second as com.facebook.y_2)
                }
                for (entry in requestQueue.e) {
                    (entry as com.facebook.c_2).a.run()
                }
            }
            25 -> {
                val accessTokenAppId = c as com.facebook.appevents.b_2
                val data = d as com.facebook.appevents.f_2
                // The whole branch is skipped while the guard blocks the class. Any throwable is
                // handed to the guard, so it does not escape run().
                if (!InstrumentationGuard.isBlocked(com.facebook.appevents.j_2::class.java)) {
                    try {
                        val sessionEvents = com.facebook.appevents.j_2.a
                        // The event is added while holding the lock on the shared object. If no
                        // state is found for the app id, the event is dropped.
                        synchronized(sessionEvents) {
                            val eventsState = sessionEvents.d(accessTokenAppId)
                            if (eventsState != null) {
                                eventsState.a(data)
                            }
                        }
                        val loggerCompat = com.facebook.appevents.l_2.c
                        // If the flush behavior is not 2 and more than 100 events are held, they
                        // are flushed now with EVENT_THRESHOLD; for example, 101 held events flush
                        // at once. Otherwise, one flush is scheduled 15 seconds later, but only if
                        // no future is pending.
                        if (IdGenerator.getFlushBehavior() != 2 && com.facebook.appevents.j_2.a.c() > 100) {
                            val flushReason: com.facebook.appevents.p_2 = com.facebook.appevents.p_2.EVENT_THRESHOLD
                            com.facebook.appevents.j_2.d(flushReason)
                        } else if (com.facebook.appevents.j_2.c == null) {
                            val future = com.facebook.appevents.j_2.b.schedule(
                                com.facebook.appevents.j_2.d,
                                15,
                                TimeUnit.SECONDS
                            )
                            // Storing the future makes later events skip scheduling while this
                            // flush is still pending.
                            com.facebook.appevents.j_2.c = future
                        }
                    } catch (t: Throwable) {
                        InstrumentationGuard.handleThrowable(com.facebook.appevents.j_2::class.java, t)
                    }
                }
            }
            26 -> {
                val accessTokenAppId = c as com.facebook.appevents.b_2
                val data = d as com.facebook.appevents.v_2
                if (!InstrumentationGuard.isBlocked(com.facebook.appevents.j_2::class.java)) {
                    try {
                        com.facebook.appevents.k_2.Y(accessTokenAppId, data)
                    } catch (t: Throwable) {
                        InstrumentationGuard.handleThrowable(com.facebook.appevents.j_2::class.java, t)
                    }
                }
            }
            27 -> {
                val iContext = c as Context
                val data = d as com.facebook.appevents.l_2
                val bundle = Bundle()
                // The two arrays are parallel, and the loop's range 0..10 covers all 11 entries.
                // For each class that loads, the flag key at the same index is set to 1 and bit
                // index is set. For example, if only entries 0 and 2 load, the mask is 5.
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val flagKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bitmask of the SDK kits found on the classpath.
                var bitmask = 0
                for (index in 0..10) {
                    try {
                        Class.forName(classNames[index])
                        bundle.putInt(flagKeys[index], 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val sharedPreferences = iContext.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0. The event is logged only when the mask changes,
                // so a first run that finds no classes logs nothing. The new mask is saved before
                // the event is logged.
                val storedBitmask = sharedPreferences.getInt("kitsBitmask", 0)
                if (storedBitmask != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    data.h(bundle, "fb_sdk_initialize")
                }
            }
            28 -> {
                val onNextCommand = c as Runnable
                val data = d as CountDownLatch
                // Forwards the runnable and the latch unchanged.
                IronSourceThreadManager.b(onNextCommand, data)
            }
            else -> {
                // This branch handles every unlisted code, and d is always cast to String here.
                val controllerCommands = c as com.ironsource.sdk.controller.v_2
                com.ironsource.sdk.controller.v_2.f(controllerCommands, d as String)
            }
        }
    }
}
