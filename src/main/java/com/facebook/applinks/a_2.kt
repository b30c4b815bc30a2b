/*
 * Holds a single class whose instance plays one of many unrelated roles, chosen by the constructor
 * used. Each constructor puts its collaborators into the untyped slots c, d and e and sets the tag
 * b_4. Every instance method then casts those slots back to the types its role needs. The roles
 * are: a MediaCodec adapter, a Glide header and decode helper over a file descriptor, media
 * extractor selection, a presenter lifecycle helper, a constraint-layout measurer, a native crash
 * report builder and a server bid token cache. The companion object adds deferred app-link
 * fetching and parsing, JSON-to-Bundle conversion, a cached su probe and a library id reorder. A
 * caller must build the instance with the constructor that matches the methods it will call,
 * because a mismatched cast throws ClassCastException.
 */
package com.facebook.applinks

import app.render.h2_2
import app.render.j2_2
import app.render.p0_2
import app.render.z_2

import app.storage.a1_2
import app.storage.o0_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.n0
import androidx.lifecycle.y0_2
import androidx.media3.exoplayer.source.b2_2
import androidx.media3.exoplayer.source.d1_2

import app.core.n1_2

import app.animation.l1_2

import bc.w_2
import bc.y_2

import ads.render.h_2

import com.android.installreferrer.api.InstallReferrerClient
import com.apmps.insight.entity.Header
import com.apmps.insight.nativecrash.NativeImpl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.facebook.appevents.l_2
import com.facebook.internal.i0_2
import com.facebook.internal.p_2
import com.facebook.internal.r_2
import com.facebook.k_2
import com.facebook.o
import com.facebook.v_2
import com.google.android.gms.measurement.internal.zzpg
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.m0_2

import cs.c_2

import app.dispatch3.i1_2
import app.dispatch3.s0_2

import app.media2.g_2

import io.bidmachine.InstallInfoProvider

import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import tasks.s_2

import lm.c2_2
import lm.q0_2

import oe.b_2

import one.drama.shorts.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import purchase.f_2

import app.drama3.t_2

import app.core7.x_2

import pi.i_2

import kotlinx.coroutines.CoroutineScope
import q30.l0_2
import q30.x0_2

import qm.k0_2

import app.sessions.j_2

import rj.q_2

import v5.m_2
import v5.n_2

import xa.d_2

import xh.a0_2
import xh.b0_2

import app.util.c0_2

/**
 * Implements many interfaces, but an instance can only serve the ones its constructor prepared.
 * Each override reads c, d or e as a concrete type, so a call meant for another role fails at the
 * cast.
 */
class a_2 : w_2, k0_2, gc.a_2, s_2, f_2, ni.s_2, i_2, qk.i_2 {
    companion object {
        const val f = 0

        @JvmField
        var g: a_2? = null

        // Cached result of the root check
        @JvmField
        var h: Boolean? = null

        /**
         * Launches a coroutine on the scope stored in a.c, using the dispatcher returned by a.d's
         * c(), and runs an h_2 block inside it. Bits in i null out the optional arguments: bit 8
         * drops g1 and bit 0x10 drops g3. For example, i = 24 passes null for both, and i = 0
         * passes both through.
         */
        @JvmStatic
        fun B(
            a: a_2,
            adElement: h00.a_2,
            eventType: g_2,
            g1: s00.g_2?,
            g3: s00.g_2?,
            i: Int
        ) {
            val g4 = if (i and 8 != 0) null else g1
            val g5 = if (i and 0x10 != 0) null else g3
            l0_2.t(
                a.c as CoroutineScope, (a.d as g00.i_2).c(), null,
                h_2(a, adElement, eventType, g4, g5, null, 8), 2
            )
        }

        @JvmStatic
        fun E(message: String) {
            MolocoLogger.debugBuildLog(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}][sbt] $message"
            )
        }

        /**
         * Fetches deferred app-link data for this install. It builds a DEFERRED_APP_LINK request
         * body with device and attribution fields, the package name and, if enabled, the install
         * referrer. It posts the body to pathPrefix + "/activities" and parses applink_args with
         * M. It stamps tap time, native class and native URL into both the JSON arguments and the
         * Bundle, then publishes the target URI to FacebookDeepLinkHelper.deepLink. A
         * JSONException while building the body becomes k_2. Any error from the request or
         * response is swallowed, leaving whatever appLinkData was reached.
         */
        @JvmStatic
        fun F(context: Context, pathPrefix: String, callback: fn.a_2?) {
            val obj = JSONObject()
            var appLinkData: a_2? = null
            try {
                obj.put("event", "DEFERRED_APP_LINK")
                i0_2.G(
                    obj,
                    com.facebook.internal.g_2.b(context),
                    l50.g_2.m(context),
                    o.f(context),
                    context
                )
                i0_2.H(o.a(), obj)
                obj.put("application_package_name", context.packageName)
                // The install referrer is attached only when the ReferrerForDeepLink feature check
                // passes. If eg.a_2 reports l_2 as blocked, or the lookup throws, the referrer is
                // treated as absent and the request still goes out.
                if (r_2.b(p_2.ReferrerForDeepLink)) {
                    val installReferrer: String? = if (!eg.a_2.b(l_2::class.java)) {
                        try {
                            l_2.c
                            c_2.m()
                        } catch (e1: Throwable) {
                            eg.a_2.a(l_2::class.java, e1)
                            null
                        }
                    } else {
                        null
                    }
                    if (installReferrer != null) {
                        obj.put("install_referrer", installReferrer)
                    }
                }
            } catch (e1: JSONException) {
                throw k_2("An error occurred while preparing deferred app link", e1)
            }
            // For example, a pathPrefix of "123" produces the request path "123/activities".
            val graphPath = "$pathPrefix/activities"
            try {
                v_2.j
                val response = y8.f_2.w(null, graphPath, obj, null).c().b_4
                // A response without a JSON body leaves appLinkData null, so no deep link is
                // published.
                if (response != null) {
                    val appLinkArgs = response.optString("applink_args")
                    // -1 marks a missing click_time. The tap time is written only when the server
                    // sent a value.
                    val clickTime = response.optLong("click_time", -1L)
                    val appLinkClass = response.optString("applink_class")
                    val appLinkUrl = response.optString("applink_url")
                    // TextUtils.isEmpty covers both a missing key and an empty string, since
                    // optString returns "" in either case.
                    if (!TextUtils.isEmpty(appLinkArgs)) {
                        appLinkData = M(appLinkArgs)
                        if (appLinkData != null) {
                            if (clickTime != -1L) {
                                try {
                                    // Each value must be written into both d (the JSON
                                    // method_args) and e (the Bundle). The Bundle was built once
                                    // from the JSON in M and does not follow later JSON edits.
                                    val arguments = appLinkData.d as JSONObject?
                                    arguments?.put("com.facebook.platform.APPLINK_TAP_TIME_UTC", clickTime)
                                    val extras = appLinkData.e as Bundle?
                                    extras?.putString("com.facebook.platform.APPLINK_TAP_TIME_UTC", clickTime.toString())
                                } catch (e1: JSONException) {
                                    o.a
                                }
                            }
                            // optString yields an empty string, not null, when the key is missing.
                            // So the class and URL keys are written, as "", even when the server
                            // omits them.
                            if (appLinkClass != null) {
                                try {
                                    val arguments = appLinkData.d as JSONObject?
                                    arguments?.put("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClass)
                                    val extras = appLinkData.e as Bundle?
                                    extras?.putString("com.facebook.platform.APPLINK_NATIVE_CLASS", appLinkClass)
                                } catch (e1: JSONException) {
                                    o.a
                                }
                            }
                            if (appLinkUrl != null) {
                                try {
                                    val arguments = appLinkData.d as JSONObject?
                                    arguments?.put("com.facebook.platform.APPLINK_NATIVE_URL", appLinkUrl)
                                    val extras = appLinkData.e as Bundle?
                                    extras?.putString("com.facebook.platform.APPLINK_NATIVE_URL", appLinkUrl)
                                } catch (e1: JSONException) {
                                    o.a
                                }
                            }
                        }
                    }
                }
            } catch (e1: Exception) {
                o.a
            }
            app.analytics2.FacebookDeepLinkHelper.LOG.debug("Facebook deeplink received, appLinkData: $appLinkData")
            if (appLinkData != null) {
                // deepLink is assigned even when targetUri is null. A result without target_url
                // therefore clears any earlier stored link.
                val targetUri = appLinkData.c as Uri?
                app.analytics2.FacebookDeepLinkHelper.deepLink = targetUri
                if (targetUri != null) {
                    app.analytics2.FacebookDeepLinkHelper.deepLink = targetUri
                    val iterator = app.analytics2.FacebookDeepLinkHelper.pendingLinks.iterator()
                    if (iterator.hasNext()) {
                        throw n1_2.g(iterator)
                    }
                }
            }
        }

        /**
         * Parses the applink_args JSON string. It accepts only version "2" with bridge_args.method
         * equal to "applink". The result is an a_2 with d holding method_args, c holding the
         * parsed target_url Uri (if present) and e holding a Bundle copy of method_args. Null
         * input, another version or method, a missing required key, or a nested array inside
         * method_args all return null.
         */
        @JvmStatic
        fun M(s: String?): a_2? {
            if (s == null) return null
            try {
                val obj = JSONObject(s)
                val version = obj.getString("version")
                // getString and getJSONObject throw JSONException when version, bridge_args or
                // method is missing. The catch below turns that into a null result instead of a
                // crash.
                if (obj.getJSONObject("bridge_args").getString("method") == "applink" && version == "2") {
                    val appLinkData = a_2(0, false)
                    val methodArgs = obj.getJSONObject("method_args")
                    appLinkData.d = methodArgs
                    if (methodArgs.has("ref")) {
                        (appLinkData.d as JSONObject).getString("ref")
                    } else if ((appLinkData.d as JSONObject).has("referer_data")) {
                        val refererData = (appLinkData.d as JSONObject).getJSONObject("referer_data")
                        if (refererData.has("fb_ref")) {
                            refererData.getString("fb_ref")
                        }
                    }
                    if ((appLinkData.d as JSONObject).has("target_url")) {
                        val uri = Uri.parse((appLinkData.d as JSONObject).getString("target_url"))
                        appLinkData.c = uri
                        if (!eg.a_2.b(a_2::class.java) && uri != null) {
                            try {
                                val query = uri.getQueryParameter("al_applink_data")
                                if (query != null) {
                                    try {
                                        JSONObject(query)
                                    } catch (e1: JSONException) {
                                    }
                                }
                            } catch (e1: Throwable) {
                                eg.a_2.a(a_2::class.java, e1)
                            }
                        }
                    }
                    if ((appLinkData.d as JSONObject).has("extras")) {
                        val extras = (appLinkData.d as JSONObject).getJSONObject("extras")
                        if (extras.has("deeplink_context")) {
                            val deeplinkContext = extras.getJSONObject("deeplink_context")
                            if (deeplinkContext.has("promo_code")) {
                                deeplinkContext.getString("promo_code")
                            }
                        }
                    }
                    // The Bundle is produced last, so it reflects method_args exactly as parsed
                    // here. A k_2 from i0 (nested arrays) is caught below and makes the whole
                    // parse return null.
                    appLinkData.e = i0(appLinkData.d as JSONObject)
                    return appLinkData
                }
            } catch (e1: JSONException) {
                o.a
            } catch (e1: k_2) {
                o.a
            }
            return null
        }

        // Looks for an su binary in the usual places; the result is cached
        @JvmStatic
        fun U(): Boolean {
            // The first call walks the path list and stops at the first file that exists. The
            // answer is kept in h, so later calls return without touching the file system.
            val cached = h
            if (cached != null) return cached
            val paths = arrayOf(
                "/data/local/su",
                "/data/local/bin/su",
                "/data/local/xbin/su",
                "/system/xbin/su",
                "/system/bin/su",
                "/system/bin/.ext/su",
                "/system/bin/failsafe/su",
                "/system/sd/xbin/su",
                "/system/usr/we-need-root/su",
                "/sbin/su",
                "/su/bin/su"
            )
            for (path in paths) {
                try {
                    if (File(path).exists()) {
                        h = true
                        return true
                    }
                } catch (e1: Throwable) {
                    d_2.a
                    b_2.c(e1, "NPTH_CATCH")
                }
            }
            h = false
            return false
        }

        /**
         * Recursively converts a JSONObject into a Bundle. Nested objects become nested Bundles.
         * Arrays are typed by their first element: objects become a Parcelable array of Bundles,
         * nested arrays throw k_2, and anything else becomes a String array. Every scalar is
         * stored as its toString text. For example, {"a":1,"b":[true,2],"c":{}} gives a="1",
         * b=["true","2"] and c as an empty Bundle.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun i0(json: JSONObject): Bundle {
            val bundle = Bundle()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.get(key)
                when (value) {
                    is JSONObject -> {
                        bundle.putBundle(key, i0(value))
                    }
                    is JSONArray -> {
                        // An empty array cannot be typed by its first element, so it always
                        // becomes an empty String array.
                        if (value.length() == 0) {
                            bundle.putStringArray(key, arrayOf())
                        } else {
                            when (value.get(0)) {
                                is JSONObject -> {
                                    val bundles = arrayOfNulls<Bundle>(value.length())
                                    for (i in 0 until value.length()) {
                                        // getJSONObject throws JSONException if a later element is
                                        // not an object. An array must be uniform when its first
                                        // element is an object.
                                        bundles[i] = i0(value.getJSONObject(i))
                                    }
                                    bundle.putParcelableArray(key, bundles)
                                }
                                is JSONArray -> {
                                    throw k_2("Nested arrays are not supported.")
                                }
                                else -> {
                                    val strings = arrayOfNulls<String>(value.length())
                                    for (i in 0 until value.length()) {
                                        // Mixed scalars are allowed here because every element is
                                        // turned into its string form. For example, [1,"x",false]
                                        // becomes ["1","x","false"].
                                        strings[i] = value.get(i).toString()
                                    }
                                    bundle.putStringArray(key, strings)
                                }
                            }
                        }
                    }
                    else -> {
                        bundle.putString(key, value.toString())
                    }
                }
            }
            return bundle
        }

        /**
         * Passes the dispatcher from a.d's d() and a g_2 block built from adElement to l0_2.z, and
         * returns whatever that call yields.
         */
        @JvmStatic
        suspend fun v(a: a_2, adElement: h00.a_2): Any? {
            return l0_2.z(
                (a.d as g00.i_2).d(),
                com.moloco.sdk.acm.eventprocessing.g_2(adElement, null, 19)
            )
        }

        /**
         * Passes Dispatchers.IO and a c_2 block carrying s, the instance, b, l and list to l0_2.z,
         * and suspends until it completes.
         */
        @JvmStatic
        suspend fun w(
            a: a_2,
            s: String,
            b: com.moloco.sdk.acm.db.b_2,
            l: Long,
            list: ArrayList<*>
        ) {
            x0_2.a
            l0_2.z(
                kotlinx.coroutines.Dispatchers.IO,
                com.moloco.sdk.acm.eventprocessing.c_2(s, a, b, l, list, null)
            )
        }

        // Reorders the first 16 characters of a library build id in byte pairs and appends the rest
        @JvmStatic
        fun z(s: String?): String {
            val builder = StringBuilder()
            try {
                if (s!!.length < 16) {
                    builder.append(s)
                } else {
                    builder.append(s[6])
                    builder.append(s[7])
                    builder.append(s[4])
                    builder.append(s[5])
                    builder.append(s[2])
                    builder.append(s[3])
                    builder.append(s[0])
                    builder.append(s[1])
                    builder.append(s[10])
                    builder.append(s[11])
                    builder.append(s[8])
                    builder.append(s[9])
                    builder.append(s[14])
                    builder.append(s[15])
                    builder.append(s[12])
                    builder.append(s[13])
                    if (s.length >= 32) {
                        builder.append(s, 16, 32)
                        builder.append('0')
                    }
                }
            } catch (e1: Throwable) {
                d_2.a
                b_2.c(e1, "NPTH_CATCH")
            }
            // Uppercasing uses the default locale, so the output case depends on the device locale
            // settings.
            return builder.toString().uppercase(Locale.getDefault())
        }
    }

    /**
     * Role tag fixed by each constructor, for example 24 for the plain Context form, 27 for the
     * transition map and 26 for the codec adapter. In this class only R branches on it, picking
     * the input type by the value 3.
     */
    @JvmField
    val b_4: Int

    /**
     * c, d and e are untyped slots whose meaning depends on the constructor. Some constructors
     * fill them in a different order (compare the e, c, d order of the four-argument form with the
     * c, d, e order of the five-argument form), so each caller must pass values in the order its
     * role expects.
     */
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /**
     * Leaves c, d and e null. M builds its app-link result this way and fills the slots
     * afterwards.
     */
    constructor(i: Int, z: Boolean) {
        b_4 = i
    }

    constructor(context: Context) {
        b_4 = 24
        d = null
        c = context
    }

    constructor(o1: Any?, i: Int) {
        b_4 = i
        c = o1
    }

    /**
     * The first argument goes to e, not c. Here the slot order is e, c, d.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, i: Int) {
        b_4 = i
        e = o1
        c = o2
        d = o3
    }

    /**
     * Unlike the four-argument form, arguments map to c, d, e in order. The boolean is not stored.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, z: Boolean, i: Int) {
        b_4 = i
        c = o1
        d = o2
        e = o3
    }

    /**
     * Transition role. c is the coroutine scope and d supplies dispatchers. e maps view id to the
     * transition registered for it. The concurrent map lets u insert while J and t look up without
     * extra locking.
     */
    constructor(coroutineScope: b10.c_2, coroutineDispatchers: g00.i_2) {
        b_4 = 27
        c = coroutineScope
        d = coroutineDispatchers
        e = ConcurrentHashMap<Int, r00.a_2>()
    }

    constructor(
        metricsDAO: com.moloco.sdk.acm.db.h_2,
        timeProviderService: ud.a_2,
        requestScheduler: ay.k_2,
        applicationLifecycle: x_2
    ) {
        b_4 = 7
        c = metricsDAO
        d = requestScheduler
        e = applicationLifecycle
    }

    /**
     * Only the application context is kept, so this object does not hold on to an Activity. The
     * referrer client built from it lives in d, and the optional provider lives in e.
     */
    constructor(installInfoProvider: InstallInfoProvider?, context: Context) {
        b_4 = 16
        e = installInfoProvider
        val applicationContext = context.applicationContext
        c = applicationContext
        val client = InstallReferrerClient.newBuilder(applicationContext).build()
        d = client
    }

    /**
     * e is a lazy value built from this instance. The y0_2 initializer runs on first access, not
     * in the constructor.
     */
    constructor(eventHandlers: Set<*>, metricsRecorder: com.moloco.sdk.acm.recorder.c_2) {
        b_4 = 9
        c = eventHandlers
        d = metricsRecorder
        e = lazy(y0_2(this, 17))
    }

    /**
     * Bid token cache role. e starts with an empty token string, which x and y treat as "no cached
     * token".
     */
    constructor(bidTokenParser: y8.f_2, timeProviderService: com.moloco.sdk.internal.services.i_2) {
        b_4 = 8
        c = bidTokenParser
        d = timeProviderService
        e = com.moloco.sdk.internal.services.bidtoken.m_2("", "", com.moloco.sdk.internal.services.bidtoken.f_2.a)
    }

    /**
     * Builds a format from a builder whose k field is the given string. c() hands this format to
     * the track output, and j() may replace it when the timestamp offset changes.
     */
    constructor(k: String) {
        b_4 = 25
        val builder = a0_2()
        builder.k = k
        c = b0_2(builder)
    }

    constructor(list: List<*>, i: Int) {
        b_4 = i
        // Tag 23 prepares one path animation in c and one opacity animation in d for each mask,
        // index-aligned with the mask list kept in e. Any other tag stores the format list in c
        // and an empty array of the same size in d, which N fills with track outputs.
        when (i) {
            23 -> {
                e = list
                c = ArrayList<Any?>(list.size)
                d = ArrayList<Any?>(list.size)
                for (i2 in 0 until list.size) {
                    val targets = c as ArrayList<Any?>
                    val shapeData = (list[i2] as com.airbnb.lottie.model.content.Mask).maskPath
                    targets.add(com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(shapeData.keyframes))
                    val animation = (list[i2] as com.airbnb.lottie.model.content.Mask).opacity
                    (d as ArrayList<Any?>).add(animation.createAnimation())
                }
            }
            else -> {
                c = list
                d = arrayOfNulls<v5.c0_2>(list.size)
                e = h2_2(a6.a_2(this, 11))
            }
        }
    }

    constructor(holder: k1.b_2) {
        b_4 = 18
        e = holder
        c = z9.g_2(this, 15)
    }

    constructor(context: Context, locationManager: LocationManager) {
        b_4 = 22
        e = m.h0_2()
        c = context
        d = locationManager
    }

    constructor(container: c3.e_2) {
        b_4 = 10
        c = ArrayList<c3.d_2>()
        d = d3.b_2()
        e = container
    }

    /**
     * MediaCodec adapter. When rj.w_2.a is below 21, the buffer arrays are cached in d and e,
     * because getInputBuffer and getOutputBuffer need API 21. On newer levels d and e stay null
     * and buffers are fetched by index.
     */
    constructor(codec: MediaCodec) {
        b_4 = 26
        c = codec
        if (rj.w_2.a < 21) {
            d = codec.inputBuffers
            e = codec.outputBuffers
        }
    }

    constructor(i: Int) {
        b_4 = i
        when (i) {
            // Tag 2 prepares a multipart body with a fresh random UUID boundary, and e collects
            // the parts added by I. Every other tag creates the three node queues that H fills and
            // X checks.
            2 -> {
                val boundary = UUID.randomUUID().toString()
                c = t_2.v(boundary)
                d = a50.p0_2.g
                e = ArrayList<o0_2>()
            }
            else -> {
                c = a2.p_2(0)
                d = a2.p_2(0)
                e = a2.p_2(0)
            }
        }
    }

    /**
     * Glide helper over a ParcelFileDescriptor. A null parsers list or array pool fails right away
     * in checkNotNull, before any slot is used. e wraps the descriptor so it can be rewound
     * between reads.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool?) {
        b_4 = 4
        com.bumptech.glide.util.Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        c = arrayPool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null")
        d = parsers
        e = com.bumptech.glide.load.data.g_2(descriptor)
    }

    /**
     * Creates a Handler, stores it in c, and registers the j5.v_2 callback in d for stream events
     * on audioTrackHolder.a, delivered through that handler.
     */
    constructor(audioTrackHolder: j5.w_2) {
        b_4 = 17
        e = audioTrackHolder
        c = b5.o0_2.o(null)
        val handler = c as Handler
        val callback = j5.v_2(this, 0)
        d = callback
        audioTrackHolder.a.registerStreamEventCallback(h5.y_2(handler, 1), callback)
    }

    /**
     * The context is held weakly, so this listener registration does not keep the context alive.
     * The listener in d is delivered on a handler obtained from the player.
     */
    constructor(player: h5.z_2, context: Context) {
        b_4 = 15
        e = player
        c = WeakReference(context)
        val listener = h5.x_2(this)
        d = listener
        val handler = player.x.a(player.v, null)
        context.registerDeviceIdChangeListener(h5.y_2(handler, 0), listener)
    }

    /**
     * Asks each parser in turn for the image type and returns the first answer that is not
     * UNKNOWN. Each attempt opens a fresh stream on the rewound descriptor, because a parser may
     * have consumed bytes. The stream is released and the descriptor rewound again whether the
     * parser returns or throws, and exceptions propagate after that cleanup.
     */
    @Throws(IOException::class)
    override fun A(): ImageType {
        val parsers = d as List<*>
        val rewinder = e as com.bumptech.glide.load.data.g_2
        val arrayPool = c as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as sb.e_2
            var stream: y_2? = null
            val type: ImageType
            try {
                stream = y_2(FileInputStream(rewinder.d().fileDescriptor), arrayPool)
                type = parser.b(stream)
            } catch (e3: Throwable) {
                if (stream != null) stream.release()
                rewinder.d()
                throw e3
            }
            if (stream != null) stream.release()
            rewinder.d()
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Adds the lines of flog.txt from the crash directory as a JSON array under native_log. A
     * missing file adds nothing. A null read result adds an empty array. A read failure is logged
     * and the key is left out.
     */
    fun C(report: db.a_2) {
        val crashDir = (e as t20.c_2).e as File
        val file = File(crashDir, "flog.txt")
        if (!file.exists()) return
        try {
            val content = kb.d_2.c(file.absolutePath)
            val array = JSONArray()
            if (content != null) {
                for (line in "\n".toPattern().split(content)) {
                    array.put(line)
                }
            }
            report.c("native_log", array)
        } catch (e3: Throwable) {
            d_2.a
            b_2.c(e3, "NPTH_CATCH")
        }
    }

    /**
     * Launches a coroutine on scope c using d's d() dispatcher, running an n0 block with this
     * instance, the phase, the event and the details.
     */
    fun D(adPhase: g00.a_2, eventType: g_2, details: g00.k_2?) {
        l0_2.t(c as CoroutineScope, (d as g00.i_2).d(), null, n0(this, adPhase, eventType, details, null, 11), 2)
    }

    /**
     * Forwards the result to the handler in e, together with the string stored in c and the list
     * stored in d.
     */
    override fun G(s: String?, i: Int, e1: Throwable?, bs: ByteArray?, map: Map<*, *>?) {
        (e as zzpg).y(true, i, e1, bs, c as String?, d as ArrayList<*>?)
    }

    /**
     * Routes a node by the ordinal of type into the three queues. Ordinal 0 goes to c and e.
     * Ordinal 1 goes to d and e. Ordinal 2 goes to e when node.h is set, otherwise to c. Ordinal 3
     * goes to e when node.h is set, otherwise to d. X later reports whether any queue holds nodes.
     */
    fun H(node: p0_2, type: z_2) {
        val p1 = c as a2.p_2
        val p2 = d as a2.p_2
        val p3 = e as a2.p_2
        when (type.ordinal) {
            0 -> {
                p1.b(node)
                p3.b(node)
            }
            1 -> {
                p2.b(node)
                p3.b(node)
            }
            2 -> {
                if (node.h != null) {
                    p3.b(node)
                    return
                }
                p1.b(node)
            }
            3 -> {
                if (node.h != null) {
                    p3.b(node)
                    return
                }
                p2.b(node)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a multipart part with the given name and the value as its body, then appends it to
     * the list in e.
     */
    fun I(name: String, value: String) {
        val part: o0_2 = fm.b_2.j(name, null, a1_2.b(value, null))
        (e as ArrayList<o0_2>).add(part)
    }

    /**
     * If no transition is registered for view.id, both runnables run at once. Otherwise, when
     * switchContext is set, it first runs a j_2 step for the view on d's dispatcher, then calls b
     * and finally c with the flag false.
     */
    suspend fun J(
        view: View,
        eventType: g_2,
        switchContext: Boolean,
        runnable: Runnable?,
        runnable1: Runnable?
    ) {
        val transition = (e as ConcurrentHashMap<Int, r00.a_2>)[view.id]
        if (transition == null) {
            runnable?.run()
            runnable1?.run()
        } else {
            if (switchContext) {
                l0_2.z((d as g00.i_2).d(), j_2(view, null, 0))
            }
            transition.b(view, eventType)
            transition.c(view, eventType, runnable, runnable1, false)
        }
    }

    /**
     * Collects logcat lines for the crashed process. If logcat.txt is missing, NativeImpl.a is
     * asked to write it first. Only the last 512000 characters are read. A line is kept when its
     * first 31 characters contain the pid padded with spaces, so pid 1234 matches " 1234 ". A read
     * error stops reading silently. The reader is always closed, and the array (possibly empty) is
     * always added under logcat.
     */
    fun K(report: db.a_2) {
        val crashDir = (e as t20.c_2).e as File
        val file = File(x50.b_2.c(xa.f_2.a, crashDir.name), "logcat.txt")
        if (!file.exists()) {
            NativeImpl.a(file.absolutePath, 512.toString(), 1.toString())
        }
        val array = JSONArray()
        val pidMarker = a0.r_2.o(StringBuilder(" "), ((e as t20.c_2).d as gb.c_2).a["pid"] as String?, " ")
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            if (file.length() > 512000L) {
                reader.skip(file.length() - 512000L)
            }
            while (true) {
                val line = reader.readLine() ?: break
                // Lines of 32 characters or fewer are searched whole. Longer lines are searched
                // only in their first 31 characters, so a pid appearing later in the message text
                // does not match.
                if ((if (line.length > 32) line.substring(0, 31) else line).contains(pidMarker)) {
                    array.put(line)
                }
            }
        } catch (e3: Throwable) {
        }
        sz.j_2.g(reader)
        report.c("logcat", array)
    }

    /**
     * Builds an EC public key from parameters in c, the public point in d and an optional id in e.
     * Missing parameters or point throw GeneralSecurityException. The point and the parameters'
     * curve are passed to ym.f_2.b before anything else. The id must be present exactly when the
     * parameters' a() requires one. The variant then chooses the output prefix: en.b_2.k uses
     * c0_2.a with no id, i and j use c0_2.a(id), h uses c0_2.b(id), and any other variant throws
     * IllegalStateException.
     */
    @Throws(GeneralSecurityException::class)
    fun L(): en.e_2 {
        val parameters = c as en.c_2?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val publicPoint = d as ECPoint?
            ?: throw GeneralSecurityException("Cannot build without public point")
        ym.f_2.b(publicPoint, parameters.b.b.curve)
        if ((c as en.c_2).a() && e as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(c as en.c_2).a() && e as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val variant = (c as en.c_2).d
        val outputPrefix: hn.a_2 = when {
            variant == en.b_2.k -> c0_2.a
            variant == en.b_2.j || variant == en.b_2.i -> c0_2.a(e as Int?)
            variant == en.b_2.h -> c0_2.b(e as Int?)
            else -> throw IllegalStateException("Unknown EcdsaParameters.Variant: " + (c as en.c_2).d)
        }
        return en.e_2(c as en.c_2, d as ECPoint, outputPrefix, e as Int?)
    }

    /**
     * Creates one track output of type 3 for each closed-caption format in c and stores it at the
     * same index in d. Each format must be CEA-608 or CEA-708, otherwise the check rejects it. A
     * format without an id gets one from idGenerator. Each output is declared with container type
     * video/mp2t and the caption MIME type, plus fields copied from the source format.
     */
    fun N(output: m_2, idGenerator: c7.h0_2) {
        val outputs = d as Array<v5.c0_2?>
        for (i in outputs.indices) {
            idGenerator.a()
            idGenerator.b()
            val trackOutput = output.track_3(idGenerator.e, 3)
            val format = (c as List<*>)[i] as androidx.media3.common.b_2
            val mimeType = format.o
            com.bumptech.glide.g_2.m(
                mimeType,
                "Invalid closed caption MIME type provided: %s",
                "application/cea-608" == mimeType || "application/cea-708" == mimeType
            )
            var id = format.a
            if (id == null) {
                idGenerator.b()
                id = idGenerator.f
            }
            val builder = y4.r_2()
            builder.a = id
            builder.m = y4.l0_2.p("video/mp2t")
            builder.n = y4.l0_2.p(mimeType)
            builder.e = format.e
            builder.d = format.d
            builder.K = format.L
            builder.q = format.r
            a0.r_2.B(builder, trackOutput)
            outputs[i] = trackOutput
        }
    }

    // Assembles the native crash report from the files in the crash directory
    fun O(): JSONObject? {
        try {
            val report = db.a_2()
            val reportJson = report.a
            val header = Header(c as Context)
            val headerStore = bj.k_2.c()
            val crashInfo = ((e as t20.c_2).d as gb.c_2).a
            // start_time in the crash info selects which saved header to restore. A missing or
            // unparsable value falls back to the current time.
            val startTime: Long = try {
                val value = if (crashInfo != null && !crashInfo.isEmpty()) crashInfo["start_time"] as String? else null
                value?.toLong() ?: System.currentTimeMillis()
            } catch (e3: Throwable) {
                d_2.a
                b_2.c(e3, "NPTH_CATCH")
                System.currentTimeMillis()
            }
            // When a header was stored for that start time, it is merged into the fresh header
            // before the report takes it.
            val storedHeader = headerStore.e(startTime)
            if (storedHeader != null) {
                header.e(storedHeader)
                header.k()
                header.l()
            }
            Header.g(header)
            report.b(header)
            report.c("is_native_crash", 1)
            report.c("repack_time", System.currentTimeMillis())
            report.c("crash_uuid", ((e as t20.c_2).e as File).name)
            val crashFiles = e as t20.c_2?
            val crashDetails = if (crashFiles != null) (crashFiles.d as gb.c_2).a else null
            if (crashDetails != null) {
                val processName = crashDetails["process_name"] as String?
                if (processName != null) {
                    report.c("process_name", processName)
                }
                // Numeric fields are decoded with Long.decode, which also accepts hex such as
                // "0x1F". A bad value only drops that one field, since each decode has its own
                // catch.
                val processStartTime = crashDetails["start_time"] as String?
                if (processStartTime != null) {
                    try {
                        report.a(java.lang.Long.decode(processStartTime))
                    } catch (e3: Throwable) {
                        d_2.a
                        b_2.c(e3, "NPTH_CATCH")
                    }
                }
                val pid = crashDetails["pid"] as String?
                if (pid != null) {
                    try {
                        report.c("pid", java.lang.Long.decode(pid))
                    } catch (e3: Throwable) {
                        d_2.a
                        b_2.c(e3, "NPTH_CATCH")
                    }
                }
                val crashThreadName = crashDetails["crash_thread_name"] as String?
                if (crashThreadName != null) {
                    report.c("crash_thread_name", crashThreadName)
                }
                val crashTime = crashDetails["crash_time"] as String?
                if (crashTime != null) {
                    try {
                        report.c("crash_time", java.lang.Long.decode(crashTime))
                    } catch (e3: Throwable) {
                        d_2.a
                        b_2.c(e3, "NPTH_CATCH")
                    }
                }
                val files = e as t20.c_2?
                var data: String?
                if (files != null) {
                    // The data field prefers nb.d_2.a(). When that is null or empty, it falls back
                    // to signal_line from the crash info.
                    data = (files.c as nb.d_2).a()
                    if (data == null || data.isEmpty()) {
                        data = ((e as t20.c_2).d as gb.c_2).a["signal_line"] as String?
                    }
                } else {
                    data = null
                }
                report.c("data", data)
            }
            // Each loaded library's id is rewritten through z before it is added as a lib_name and
            // lib_uuid pair.
            val libUuids = ((e as t20.c_2).c as nb.d_2).e
            if (!libUuids.isEmpty()) {
                val array = JSONArray()
                for (libName in libUuids.keys as Set<String>) {
                    val libUuid = z(libUuids[libName] as String?)
                    try {
                        val obj = JSONObject()
                        obj.put("lib_name", libName)
                        obj.put("lib_uuid", libUuid)
                        array.put(obj)
                    } catch (e4: JSONException) {
                        d_2.a
                        b_2.c(e4, "NPTH_CATCH")
                    }
                }
                report.c("crash_lib_uuid", array)
            }
            val callbackFile = File((e as t20.c_2).e as File, "callback.json")
            // Callback data comes from d if set, otherwise from callback.json. With neither, only
            // storage info is attached and has_callback is "false". The total_cost fields below
            // are then skipped as well.
            if (!callbackFile.exists() && d as JSONObject? == null) {
                xa.f_2.a
                db.a_2.j(reportJson, yr.e_2.d())
                report.d("has_callback", "false")
            } else {
                try {
                    var callback = d as JSONObject?
                    if (callback == null) {
                        val content = kb.d_2.c(callbackFile.absolutePath)
                        callback = JSONObject(content)
                    }
                    db.a_2.o(reportJson, callback)
                    report.d("has_callback", "true")
                    if (reportJson.opt("storage") == null) {
                        xa.f_2.a
                        db.a_2.j(reportJson, yr.e_2.d())
                    }
                    sz.j_2.f(report, report.m(), xa.b_2.NATIVE)
                } catch (e6: Throwable) {
                    d_2.a
                    b_2.c(e6, "NPTH_CATCH")
                }
                // total_cost is java_end minus crash_time in milliseconds. The second field holds
                // whole seconds: 12500 − 10000 gives "2500" and "2". If either time is missing,
                // the value stays −1, and the seconds field shows 0 because −1 / 1000 truncates to
                // 0.
                var totalCost = -1L
                val crashTimeMillis = reportJson.optLong("crash_time", -1L)
                val javaEnd = reportJson.optLong("java_end", -1L)
                if (javaEnd != -1L && crashTimeMillis != -1L) {
                    totalCost = javaEnd - crashTimeMillis
                }
                try {
                    report.n("total_cost", totalCost.toString())
                    report.d("total_cost", (totalCost / 1000L).toString())
                } catch (e6: Throwable) {
                }
            }
            val javaStackFile = File((e as t20.c_2).e as File, "javastack.txt")
            var javaStack = ""
            if (javaStackFile.exists()) {
                try {
                    javaStack = kb.h_2.a(javaStackFile.absolutePath)
                } catch (e7: Throwable) {
                    d_2.a
                    b_2.c(e7, "NPTH_CATCH")
                }
            }
            // The abort message is appended after the Java stack with a newline, or used alone
            // when there is no stack.
            val abortMessageFile = File((e as t20.c_2).e as File, "abortmsg.txt")
            if (abortMessageFile.exists()) {
                val abortMessage = lb.i_2.a(abortMessageFile)
                javaStack = if (!javaStack.isEmpty()) javaStack + "\n" + abortMessage else abortMessage
            }
            try {
                if (!javaStack.isEmpty()) {
                    report.c("java_data", javaStack)
                }
            } catch (e8: Throwable) {
                d_2.a
                b_2.c(e8, "NPTH_CATCH")
            }
            K(report)
            C(report)
            com.facebook.appevents.o.R(reportJson)
            val map = HashMap<String, String>()
            if (U()) {
                map["is_root"] = "true"
                report.c("is_root", "true")
            } else {
                map["is_root"] = "false"
                report.c("is_root", "false")
            }
            map["has_fds_file"] =
                if (File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "fds.txt").exists()) "true" else "false"
            val logcatFile = File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "logcat.txt")
            map["has_logcat_file"] = if (logcatFile.exists() && logcatFile.length() > 128L) "true" else "false"
            map["has_maps_file"] =
                if (File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "maps.txt").exists()) "true" else "false"
            map["has_tombstone_file"] = if (x50.b_2.f((e as t20.c_2).e as File).exists()) "true" else "false"
            map["has_meminfo_file"] =
                if (File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "meminfo.txt").exists()) "true" else "false"
            map["has_threads_file"] =
                if (File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "threads.txt").exists()) "true" else "false"
            // Reads the count that follows "Total FD Count:" in fds.txt. Above 960 marks fd_leak
            // as true. A count of 0 or less, for example when the file is absent, leaves out both
            // fd_leak and fd_count.
            val fdCounter: nb.b_2 = nb.a_2()
            fdCounter.c = "Total FD Count:"
            fdCounter.b = File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "fds.txt")
            fdCounter.d = ":"
            fdCounter.e = -2
            val fdCount = fdCounter.a()
            if (fdCount > 0) {
                if (fdCount > 960) {
                    map["fd_leak"] = "true"
                } else {
                    map["fd_leak"] = "false"
                }
                report.c("fd_count", fdCount)
            }
            val threadCounter: nb.b_2 = nb.a_2()
            threadCounter.c = "Total Threads Count:"
            threadCounter.b = File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "threads.txt")
            threadCounter.d = ":"
            threadCounter.e = -2
            val threadCount = threadCounter.a()
            if (threadCount > 0) {
                // For example, 351 threads sets threads_leak to true, and 350 sets it to false.
                if (threadCount > 350) {
                    map["threads_leak"] = "true"
                } else {
                    map["threads_leak"] = "false"
                }
                report.c("threads_count", threadCount)
            }
            val memoryCounter: nb.b_2 = nb.a_2()
            memoryCounter.c = "VmSize:"
            memoryCounter.b = File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "meminfo.txt")
            memoryCounter.d = "\\s+"
            memoryCounter.e = -1
            val memorySize = memoryCounter.a()
            if (memorySize > 0) {
                // A 64-bit runtime is never flagged. Otherwise the threshold is 3891200 on a
                // 64-bit device and 2867200 on other devices. For example, a VmSize of 3000000 is
                // flagged only on a device that is not 64-bit.
                val threshold = if (NativeImpl.f()) Long.MAX_VALUE else if (Header.f()) 3891200L else 2867200L
                if (memorySize > threshold) {
                    map["memory_leak"] = "true"
                } else {
                    map["memory_leak"] = "false"
                }
                report.c("memory_size", memorySize)
            }
            map["sdk_version"] = "0.0.1"
            map["has_java_stack"] = (reportJson.opt("java_data") != null).toString()
            val pthreadsFile = File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "pthreads.txt")
            val leakedThreads = x_2.D(
                pthreadsFile,
                File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "rountines.txt")
            )
            // The count of leaked threads is always reported. The list itself is written to
            // leakd_threads.txt only when non-empty, and write errors are ignored.
            map["leak_threads_count"] = leakedThreads.length().toString()
            if (leakedThreads.length() > 0) {
                try {
                    kb.d_2.j(
                        File(x50.b_2.c(xa.f_2.a, ((e as t20.c_2).e as File).name), "leakd_threads.txt"),
                        leakedThreads
                    )
                } catch (e9: Throwable) {
                }
            }
            report.d("has_logcat", report.k().toString())
            report.d("is_64_devices", Header.f().toString())
            report.d("is_64_runtime", NativeImpl.f().toString())
            report.d("is_x86_devices", Header.h().toString())
            // The flag map is merged into the report, and the finished JSON is saved as
            // upload.json in the crash directory before it is returned. Any failure in the whole
            // build is logged and gives null.
            report.q(map)
            kb.d_2.k(File((e as t20.c_2).e as File, "upload.json"), reportJson)
            return reportJson
        } catch (e1: Throwable) {
            d_2.a
            b_2.c(e1, "NPTH_CATCH")
            return null
        }
    }

    fun P(): Boolean {
        return kb.d_2.n((e as t20.c_2).e as File)
    }

    fun Q(): i1.o {
        return (e as k1.b_2).b.c
    }

    /**
     * Returns the read position of the current extractor input. Tag 3 reads the v5.h_2 input set
     * by V, and other tags read the my.j_2 input set by W. The result is −1 before any input
     * exists.
     */
    fun R(): Long {
        return when (b_4) {
            3 -> {
                val input = e as v5.h_2?
                if (input != null) input.e else -1L
            }
            else -> {
                val input = e as my.j_2?
                if (input != null) input.e else -1L
            }
        }
    }

    /**
     * Returns the presenter, creating it lazily. First it tries to restore one from the registry
     * using presenter_id from the saved Bundle in e. Failing that, it instantiates the factory's
     * class with its no-arg constructor and registers it under an id such as "Name/123456789/42".
     * It also adds a listener that a0 uses to unregister it. e is cleared afterwards, so saved
     * state is applied only once. Without a factory, d is returned unchanged.
     */
    fun S(): qt.b_2? {
        val presenterFactory = c as sa.d_2?
        if (presenterFactory != null) {
            if (d as qt.b_2? == null && e as Bundle? != null) {
                val registry = pt.b_2.N()
                val presenterId = (e as Bundle).getString("presenter_id")
                d = (registry.c as HashMap<Any?, Any?>)[presenterId] as qt.b_2?
            }
            if (d as qt.b_2? == null) {
                val presenter: qt.b_2
                try {
                    // newInstance needs an accessible no-arg constructor. Any failure here is
                    // rethrown as an unchecked RuntimeException.
                    presenter = (presenterFactory.b_4 as Class<*>).newInstance() as qt.b_2
                } catch (e1: Exception) {
                    throw RuntimeException(e1)
                }
                d = presenter
                val registry = pt.b_2.N()
                val created = d as qt.b_2
                val id = created.javaClass.simpleName + "/" + System.nanoTime() + "/" +
                        (Math.random() * 2.147483647E09).toInt()
                (registry.c as HashMap<Any?, Any?>)[id] = created
                (registry.d as HashMap<Any?, Any?>)[created] = id
                val listener = pt.a_2(registry, created)
                (created as qt.a_2).b.add(listener)
                if (d as qt.b_2? != null) {
                    val state = e as Bundle?
                    state?.getBundle("presenter")
                    Thread.currentThread()
                }
            }
            e = null
        }
        return d as qt.b_2?
    }

    fun T(): Long {
        return (e as k1.b_2).b.d
    }

    // Picks the first extractor whose sniff accepts the input
    @Throws(b2_2::class)
    fun V(
        dataReader: e5.h_2,
        uri: Uri,
        responseHeaders: Map<*, *>,
        position: Long,
        length: Long,
        output: d1_2
    ) {
        // The input is stored before the early return, so R reports the new position even when an
        // extractor was already chosen. An extractor in d is reused, and in that case init is not
        // called again.
        val input = v5.h_2(dataReader, position, length)
        e = input
        if (d as v5.k_2? != null) {
            return
        }
        val extractors = (c as n_2).a_6(uri, responseHeaders)
        val failureDetails = q0_2.y(extractors.size)
        // With exactly one candidate, sniffing is skipped and that extractor is used directly.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        d = extractor
                        input.g = 0
                        break
                    }
                    failureDetails.e(extractor.sniffFailureDetails)
                } catch (e1: EOFException) {
                } catch (e1: Throwable) {
                    com.bumptech.glide.g_2.x(d as v5.k_2? != null || input.e == position)
                    input.g = 0
                    throw e1
                }
                // After each attempt, the check requires that either an extractor was chosen or
                // the read position has not moved. Sniffing may only peek. Resetting g to 0
                // rewinds the peek so the next extractor starts from the same bytes.
                com.bumptech.glide.g_2.x(d as v5.k_2? != null || input.e == position)
                input.g = 0
            }
            // When no extractor accepts the stream, it throws b2_2 with the joined extractor names
            // and the collected sniff failure details.
            if (d as v5.k_2? == null) {
                val message = "None of the available extractors (" +
                        a8.a_2(", ", 1).b(c2_2.A(q0_2.A(extractors), a5.c_2(1))) +
                        ") could read the stream."
                throw b2_2(message, failureDetails.g<Any?>())
            }
        } else {
            d = extractors[0]
        }
        (d as v5.k_2).init(output)
    }

    // Picks the first extractor whose sniff accepts the input
    fun W(
        dataReader: px.h_2,
        uri: Uri,
        responseHeaders: Map<*, *>,
        position: Long,
        length: Long,
        output: s0_2
    ) {
        // Same selection logic as V for the my.* types. Failure throws i1_2 after passing the
        // collected details to q0_2.z.
        val input = my.j_2(dataReader, position, length)
        e = input
        if (d as my.m_2? != null) {
            return
        }
        val extractors = (c as my.p_2).a(uri, responseHeaders)
        val failureDetails = q0_2.y(extractors.size)
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.d(input)) {
                        d = extractor
                        input.g = 0
                        break
                    }
                    failureDetails.e(extractor.sniffFailureDetails)
                } catch (e1: EOFException) {
                } catch (e1: Throwable) {
                    nx.a_2.h(d as my.m_2? != null || input.e == position)
                    input.g = 0
                    throw e1
                }
                nx.a_2.h(d as my.m_2? != null || input.e == position)
                input.g = 0
            }
            if (d as my.m_2? == null) {
                val message = "None of the available extractors (" +
                        a8.a_2(", ", 1).b(c2_2.A(q0_2.A(extractors), a5.c_2(17))) +
                        ") could read the stream."
                val details = failureDetails.g<Any?>()
                val error = i1_2(message, null, false, 1)
                q0_2.z(details)
                throw error
            }
        } else {
            d = extractors[0]
        }
        (d as my.m_2).c(output)
    }

    /**
     * True when at least one of the three queues filled by H still holds a node.
     */
    fun X(): Boolean {
        return !(((c as a2.p_2).c as j2_2).isEmpty() && ((e as a2.p_2).c as j2_2).isEmpty() &&
                ((d as a2.p_2).c as j2_2).isEmpty())
    }

    /**
     * Copies the widget's two behaviours and current size into the shared measure object in d and
     * runs the measurer. A behaviour of 3 together with a positive W and a constraint kind of 4 is
     * measured as behaviour 1. The measured width, height, baseline and the h field are written
     * back to the widget. j is reset to 0 so the object can be reused. The return value is the i
     * flag set by the measurer.
     */
    fun Y(mode: Int, measurer: androidx.constraintlayout.widget.f_2, widget: c3.d_2): Boolean {
        val measure = d as d3.b_2
        val behaviours = widget.p0
        val matchConstraints = widget.t
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.q()
        measure.d = widget.k()
        measure.i = false
        measure.j = mode
        val horizontalMatch = if (measure.a == 3) 1 else 0
        val verticalMatch = if (measure.b == 3) 1 else 0
        val horizontalRatio = if (horizontalMatch != 0 && widget.W > 0.0f) 1 else 0
        val verticalRatio = if (verticalMatch != 0 && widget.W > 0.0f) 1 else 0
        if (horizontalRatio != 0 && matchConstraints[0] == 4) {
            measure.a = 1
        }
        if (verticalRatio != 0 && matchConstraints[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.O(measure.e)
        widget.L(measure.f)
        widget.E = measure.h
        widget.I(measure.g)
        measure.j = 0
        return measure.i
    }

    /**
     * Makes sure a presenter exists through S, then attaches the view to it.
     */
    fun Z(view: rt.f_2?) {
        S()
        val presenter = d as qt.b_2?
        if (presenter != null) {
            val base = presenter as qt.a_2
            base.a = view
            base.b(view)
        }
    }

    override fun a(bundle: Bundle) {
        (c as MediaCodec).setParameters(bundle)
    }

    /**
     * Detaches the view from the presenter and removes any pending handler messages. When z is
     * true, every registered listener also removes the presenter from both registry maps, and d is
     * dropped so the next S creates a new one.
     */
    fun a0(z: Boolean) {
        val presenter = d as qt.b_2?
        if (presenter != null) {
            val base = presenter as qt.a_2
            base.a()
            base.c.removeCallbacksAndMessages(null)
            base.a = null
            if (z) {
                for (listener in ((d as qt.b_2) as qt.a_2).b as CopyOnWriteArrayList<pt.a_2>) {
                    val registry = listener.b
                    (registry.c as HashMap<Any?, Any?>).remove((registry.d as HashMap<Any?, Any?>).remove(listener.a))
                }
                d = null
            }
        }
    }

    /**
     * The offset is always 0. MediaCodec takes flags as the last argument, so the parameter order
     * differs from this method's.
     */
    override fun b(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (c as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Must run before a presenter exists, because S reads this state only when creating one. The
     * Bundle is deep-copied through a Parcel round trip, read with rt.a_2.a as class loader, so
     * later changes by the caller do not reach the stored copy.
     */
    fun b0(bundle: Bundle?) {
        if (d as qt.b_2? != null) {
            throw IllegalArgumentException("onRestoreInstanceState() should be called before onResume()")
        }
        rt.a_2.a
        val parcel = Parcel.obtain()
        parcel.writeValue(bundle)
        val bytes = parcel.marshall()
        parcel.recycle()
        val copy = Parcel.obtain()
        copy.unmarshall(bytes, 0, bytes.size)
        copy.setDataPosition(0)
        val value = copy.readValue(rt.a_2.a)
        copy.recycle()
        e = value as Bundle?
    }

    /**
     * Must run before j. It keeps the timestamp adjuster in d, creates a type 5 track, stores it
     * in e and declares the format held in c.
     */
    override fun c(timestampAdjuster: rj.v_2, extractorOutput: di.m_2, idGenerator: c7.h0_2) {
        d = timestampAdjuster
        idGenerator.a()
        idGenerator.b()
        val output = extractorOutput.track_2(idGenerator.e, 5)
        e = output
        output.a(c as b0_2)
    }

    /**
     * Saves the presenter's registry id so that S can find the same instance again after
     * restoration.
     */
    fun c0(): Bundle {
        val bundle = Bundle()
        S()
        if (d as qt.b_2? != null) {
            bundle.putBundle("presenter", Bundle())
            val registry = pt.b_2.N()
            val presenter = d as qt.b_2
            bundle.putString("presenter_id", (registry.d as HashMap<Any?, Any?>)[presenter] as String?)
        }
        return bundle
    }

    override fun d(index: Int, renderTimestampNs: Long) {
        (c as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    fun d0(value: i1.o) {
        (e as k1.b_2).b.c = value
    }

    /**
     * Repeats while the codec returns −3, the MediaCodec code for changed output buffers. Below
     * level 21 it refreshes the cached output array each time. Every other code, such as −1 for
     * try again or −2 for format changed, goes back to the caller.
     */
    override fun e(info: MediaCodec.BufferInfo): Int {
        val codec = c as MediaCodec
        var index: Int
        do {
            index = codec.dequeueOutputBuffer(info, 0L)
            if (index == -3 && rj.w_2.a < 21) {
                e = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    fun e0(value: v2.d_2) {
        (e as k1.b_2).b.a = value
    }

    override fun f(): MediaFormat {
        return (c as MediaCodec).outputFormat
    }

    fun f0(value: v2.m_2) {
        (e as k1.b_2).b.b = value
    }

    override fun flush() {
        (c as MediaCodec).flush()
    }

    override fun g(index: Int): ByteBuffer? {
        if (rj.w_2.a >= 21) {
            return (c as MediaCodec).getInputBuffer(index)
        }
        return (d as Array<ByteBuffer>)[index]
    }

    fun g0(value: Long) {
        (e as k1.b_2).b.d = value
    }

    override fun h(): Int {
        return (c as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Clears the container's minimum sizes so the new width and height are applied unclamped, then
     * restores them with negatives raised to 0. For example, a minimum of −5 comes back as 0.
     * Finally it sets t0 on the root container and calls U.
     */
    fun h0(container: c3.e_2, t0: Int, width: Int, height: Int) {
        val minWidth = container.b0_3
        val minHeight = container.c0
        container.b0_3 = 0
        container.c0 = 0
        container.O(width)
        container.L(height)
        container.b0_3 = if (minWidth < 0) 0 else minWidth
        container.c0 = if (minHeight < 0) 0 else minHeight
        val root = e as c3.e_2
        root.t0 = t0
        root.U()
    }

    override fun i(index: Int): ByteBuffer? {
        if (rj.w_2.a >= 21) {
            return (c as MediaCodec).getOutputBuffer(index)
        }
        return (e as Array<ByteBuffer>)[index]
    }

    /**
     * Writes one sample stamped by the adjuster from c(), which must have been set first. With a
     * stored last timestamp, the time is that value plus the offset. Otherwise the adjuster's c()
     * supplies it. If the time or the offset is still C.TIME_UNSET (−9223372036854775807), the
     * data is dropped. When the offset differs from the format's q, a copy with o set to it is
     * declared first.
     */
    override fun j(data: q_2) {
        rj.a_2.i(d as rj.v_2?)
        rj.w_2.a
        val adjuster = d as rj.v_2
        val timestamp = synchronized(adjuster) {
            val lastTimestamp = adjuster.c
            if (lastTimestamp != -9223372036854775807L) lastTimestamp + adjuster.b else adjuster.c()
        }
        val offsetAdjuster = d as rj.v_2
        val offset = synchronized(offsetAdjuster) {
            offsetAdjuster.b
        }
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = c as b0_2
            if (offset != format.q) {
                val builder = format.a()
                builder.o = offset
                val updated = b0_2(builder)
                c = updated
                (e as di.v_2).a(updated)
            }
            val size = data.a()
            (e as di.v_2).d(size, data)
            (e as di.v_2).c(timestamp, 1, size, 0, null)
        }
    }

    /**
     * Collects the child widgets that have behaviour 3 on either axis, then sets the container's
     * s0.b_4 flag.
     */
    fun j0(container: c3.e_2) {
        val widgets = c as ArrayList<c3.d_2>
        widgets.clear()
        val size = container.q0.size
        for (i in 0 until size) {
            val widget = container.q0[i] as c3.d_2
            val behaviours = widget.p0
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget)
            }
        }
        container.s0.b_4 = true
    }

    override fun k(listener: ky.h_2, handler: Handler?) {
        (c as MediaCodec).setOnFrameRenderedListener(pi.a_2(this, listener, 1), handler)
    }

    /**
     * Returns true as soon as any parser reports alpha, using the same fresh stream and rewind
     * steps as A.
     */
    @Throws(IOException::class)
    override fun l(): Boolean {
        val parsers = d as List<*>
        val rewinder = e as com.bumptech.glide.load.data.g_2
        val arrayPool = c as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as sb.e_2
            var stream: y_2? = null
            val hasAlpha: Boolean
            try {
                stream = y_2(FileInputStream(rewinder.d().fileDescriptor), arrayPool)
                hasAlpha = parser.a(stream, arrayPool)
            } catch (e3: Throwable) {
                if (stream != null) stream.release()
                rewinder.d()
                throw e3
            }
            if (stream != null) stream.release()
            rewinder.d()
            if (hasAlpha) {
                return true
            }
        }
        return false
    }

    override fun m(index: Int, cryptoInfo: bi.c_2, presentationTimeUs: Long) {
        (c as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, 0)
    }

    override fun n() {
    }

    /**
     * Returns the first orientation other than −1. −1 means the parser could not tell, so the next
     * parser is tried.
     */
    @Throws(IOException::class)
    override fun o(): Int {
        val parsers = d as List<*>
        val rewinder = e as com.bumptech.glide.load.data.g_2
        val arrayPool = c as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as sb.e_2
            var stream: y_2? = null
            val orientation: Int
            try {
                stream = y_2(FileInputStream(rewinder.d().fileDescriptor), arrayPool)
                orientation = parser.e(stream, arrayPool)
            } catch (e4: Throwable) {
                if (stream != null) stream.release()
                rewinder.d()
                throw e4
            }
            if (stream != null) stream.release()
            rewinder.d()
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    override fun onAdFailedToLoad(error: qk.x_2) {
        val callback = d as ub.m_2
        js.a_2.a(r9.j_2(error, callback))
    }

    override fun onAdLoaded(o1: Any?) {
    }

    override fun onFailure(e1: Throwable) {
        (c as View).visibility = View.GONE
    }

    /**
     * Swaps the placeholder for the loaded button at the same child index. The button takes the
     * placeholder's layout params and the placeholder id. Missing layout params throw before any
     * view is changed.
     */
    override fun onSuccess(o1: Any?) {
        val button = o1 as View
        val parent = d as ViewGroup
        val placeholder = c as View
        val layoutParams = placeholder.layoutParams
            ?: throw IllegalStateException("The media route button placeholder missing layout params.")
        button.id = R.id.exo_media_route_button_placeholder
        button.layoutParams = layoutParams
        val indexOfChild = parent.indexOfChild(placeholder)
        parent.removeView(placeholder)
        parent.addView(button, indexOfChild)
        button.visibility = View.VISIBLE
        (e as f7.s_2).b.h(button, true)
    }

    /**
     * On SDK 34, when HARDWARE is requested and both bc.q_2 gates pass, it decodes as ARGB_8888
     * and converts the result with bc.q_2.d, then recycles the intermediate bitmap.
     * inPreferredConfig is set back to HARDWARE on both the success and the failure path, so the
     * caller's options are unchanged. Otherwise it decodes directly with the given options.
     */
    override fun p(options: BitmapFactory.Options): Bitmap? {
        val fileDescriptor = (e as com.bumptech.glide.load.data.g_2).d().fileDescriptor
        val sdkInt = Build.VERSION.SDK_INT
        var bitmap: Bitmap? = null
        if (sdkInt == 34) {
            if (options.inPreferredConfig == Bitmap.Config.HARDWARE && (bc.q_2.b_4.get() as Boolean) && bc.q_2.c(this)) {
                val config = Bitmap.Config.HARDWARE
                com.bumptech.glide.util.Preconditions.checkArgument(options.inPreferredConfig == config, "")
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val converted: Bitmap?
                try {
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                    converted = if (bitmap == null) null else bc.q_2.d(bitmap)
                } catch (e1: Throwable) {
                    bitmap?.recycle()
                    options.inPreferredConfig = Bitmap.Config.HARDWARE
                    throw e1
                }
                bitmap?.recycle()
                options.inPreferredConfig = config
                return converted
            }
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    }

    override fun q(resource: ub.z_2<*>, options: sb.k_2): ub.z_2<*>? {
        val drawable = resource.get() as Drawable
        // Only BitmapDrawable and GifDrawable are handled; any other drawable returns null.
        if (drawable is BitmapDrawable) {
            return (d as l1_2).q(bc.d_2.d(drawable.bitmap, c as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool), options)
        }
        if (drawable is com.bumptech.glide.load.resource.gif.GifDrawable) {
            return (e as gc.d_2).q(resource, options)
        }
        return null
    }

    /**
     * Error code 422001 also triggers ou.g_2.a().c(null) before the result is forwarded. Every
     * error ends in the same e.e call that s uses.
     */
    override fun r(error: mu.a_2) {
        if (error.c == 422001) {
            ou.g_2.a().c(null)
        }
        (e as ku.b_2).e(c as pu.f_2, d as lu.a_2)
    }

    /**
     * The cached buffer arrays are dropped before the codec is released, so they are not touched
     * after release.
     */
    override fun release() {
        d = null
        e = null
        (c as MediaCodec).release()
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (c as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun s(event: pu.e_2) {
        ku.e_2.c()
        val key = event.a()
        ku.e_2.g(key, event)
        ou.g_2.a().c(null)
        (e as ku.b_2).e(c as pu.f_2, d as lu.a_2)
    }

    override fun setOutputSurface(surface: Surface) {
        (c as MediaCodec).setOutputSurface(surface)
    }

    override fun setVideoScalingMode(mode: Int) {
        (c as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Same lookup as J, but it skips the transition's b step and passes flag through to c.
     */
    suspend fun t(
        view: View,
        eventType: g_2,
        flag: Boolean,
        switchContext: Boolean,
        runnable: Runnable?,
        runnable1: Runnable?
    ) {
        val transition = (e as ConcurrentHashMap<Int, r00.a_2>)[view.id]
        if (transition == null) {
            runnable?.run()
            runnable1?.run()
        } else {
            if (switchContext) {
                l0_2.z((d as g00.i_2).d(), j_2(view, null, 0))
            }
            transition.c(view, eventType, runnable, runnable1, flag)
        }
    }

    /**
     * Registers the transition for view.id before starting it, so later J or t calls for the same
     * view find it.
     */
    suspend fun u(view: View, transition: r00.a_2, eventType: g_2, switchContext: Boolean) {
        (e as ConcurrentHashMap<Int, r00.a_2>)[view.id] = transition
        if (switchContext) {
            l0_2.z((d as g00.i_2).d(), j_2(view, null, 0))
        }
        transition.b(view, eventType)
    }

    /**
     * Keeps the token with the later expiry. An empty cache takes the new token without parsing.
     * If the new token fails to parse, the cache is left alone. If the cached token fails to
     * parse, the new one replaces it. Otherwise the new token wins only with a strictly greater
     * expiry. For example, equal expiries of 1000 keep the cached token.
     */
    suspend fun x(newToken: com.moloco.sdk.internal.services.bidtoken.m_2) {
        E("[Thread: ${Thread.currentThread().name}] Acquired lock, checking for new token expiry")
        if ((e as com.moloco.sdk.internal.services.bidtoken.m_2).a == "") {
            e = newToken
            E("[Thread: ${Thread.currentThread().name}] Updated cache with new bidToken as existing token was empty")
            return
        }
        val newResult = l0_2.z(
            com.moloco.sdk.internal.bidtoken.b_2.a,
            com.moloco.sdk.acm.eventprocessing.g_2(newToken.a, null, 3)
        ) as com.moloco.sdk.internal.n0
        if (newResult !is m0_2) {
            E("[Thread: ${Thread.currentThread().name}] New token parsing failed. Cache not updated.")
            return
        }
        val newInfo = newResult.a as com.moloco.sdk.internal.bidtoken.a_2
        c
        val currentResult = l0_2.z(
            com.moloco.sdk.internal.bidtoken.b_2.a,
            com.moloco.sdk.acm.eventprocessing.g_2((e as com.moloco.sdk.internal.services.bidtoken.m_2).a, null, 3)
        ) as com.moloco.sdk.internal.n0
        if (currentResult is m0_2) {
            val currentInfo = currentResult.a as com.moloco.sdk.internal.bidtoken.a_2
            if (newInfo.a > currentInfo.a) {
                e = newToken
                E("[Thread: ${Thread.currentThread().name}] Updated cache with new bidToken")
            } else {
                E("[Thread: ${Thread.currentThread().name}] New token's expiration is not greater than the existing token's expiration. Cache not updated.")
            }
        } else {
            e = newToken
            E("[Thread: ${Thread.currentThread().name}] Current token parsing failed. Updated cache with new bidToken")
        }
    }

    /**
     * Classifies the cached token. An empty token, a parse failure or an already expired token
     * gives NEEDS_REFRESH. Expiry is in seconds and is converted to milliseconds. If 15 minutes
     * (900000 ms) or less remain, the result is EXPIRING. For example, expiry 1000000 s and now
     * 999500000 ms leave 500000 ms, which is EXPIRING. Anything longer gives NO_REFRESH_NEEDED.
     */
    suspend fun y(): com.moloco.sdk.internal.services.bidtoken.b_2 {
        if ((e as com.moloco.sdk.internal.services.bidtoken.m_2).a.length == 0) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}] cached bidToken is empty, needs refresh"
            )
            return com.moloco.sdk.internal.services.bidtoken.b_2.NEEDS_REFRESH
        }
        val cachedToken = (e as com.moloco.sdk.internal.services.bidtoken.m_2).a
        val result = l0_2.z(
            com.moloco.sdk.internal.bidtoken.b_2.a,
            com.moloco.sdk.acm.eventprocessing.g_2(cachedToken, null, 3)
        ) as com.moloco.sdk.internal.n0
        if (result is com.moloco.sdk.internal.l0_2) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}] Failed to parse cached token for expiration, needs refresh"
            )
            return com.moloco.sdk.internal.services.bidtoken.b_2.NEEDS_REFRESH
        }
        if (result !is m0_2) {
            throw NoWhenBranchMatchedException()
        }
        val tokenInfo = result.a as com.moloco.sdk.internal.bidtoken.a_2
        d
        val currentTimeMillis = System.currentTimeMillis()
        if (ds.a_2.c(tokenInfo, currentTimeMillis)) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}] Bid token expired, needs refresh"
            )
            return com.moloco.sdk.internal.services.bidtoken.b_2.NEEDS_REFRESH
        }
        val expiryTimeMillis = TimeUnit.SECONDS.toMillis(tokenInfo.a)
        val nearExpiryThresholdMillis = TimeUnit.MINUTES.toMillis(15L)
        var expiring = true
        if (ds.a_2.c(tokenInfo, currentTimeMillis) || expiryTimeMillis - currentTimeMillis > nearExpiryThresholdMillis) {
            expiring = false
        }
        val builder = n1_2.v(currentTimeMillis, "[sbt] currentTimeInMillis: ", ", expiryTimeMillis: ")
        builder.append(expiryTimeMillis)
        n1_2.C(builder, ", nearExpiryThresholdMillis: ", nearExpiryThresholdMillis, ", expiring: ")
        MolocoLogger.debugBuildLog("ServerBidTokenCache", builder.append(expiring).toString())
        if (expiring) {
            MolocoLogger.info(
                "ServerBidTokenCache",
                "[Thread: ${Thread.currentThread().name}] Bid token is near expiry. It will expire soon"
            )
            return com.moloco.sdk.internal.services.bidtoken.b_2.EXPIRING
        }
        MolocoLogger.info(
            "ServerBidTokenCache",
            "[Thread: ${Thread.currentThread().name}] Bid token has not expired"
        )
        MolocoLogger.info(
            "ServerBidTokenCache",
            "[Thread: ${Thread.currentThread().name}] Bid token doesn't need refresh"
        )
        return com.moloco.sdk.internal.services.bidtoken.b_2.NO_REFRESH_NEEDED
    }
}
