package app.core

import ads_mobile_sdk.al3
import ads_mobile_sdk.bn1
import ads_mobile_sdk.cn0
import ads_mobile_sdk.dh0
import ads_mobile_sdk.f63
import ads_mobile_sdk.gg0
import ads_mobile_sdk.h23
import ads_mobile_sdk.ji2
import ads_mobile_sdk.mr2
import ads_mobile_sdk.mx2
import ads_mobile_sdk.oj3
import ads_mobile_sdk.qf3
import ads_mobile_sdk.tf3
import ads_mobile_sdk.xn3

import android.app.Activity
import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

import java.util.UUID

/** Provides the object bound to the given id. */
class SwitchingProvider(val typeId: Int) : Marker3 {
    override fun get(): Any? {
        return when (typeId) {
            0 -> Build.FINGERPRINT.also { ProvidedValues.check(it) }
            1 -> infoMetadata()
            2 -> oj3()

            3 -> UUID.randomUUID().toString().also { ProvidedValues.check(it) }
            4 -> Build.HOST.also { ProvidedValues.check(it) }

            5 -> al3()
            6 -> initializeCoreDeps()
            7 -> bn1()
            8 -> imaSdkSettings()
            9 -> dh0()
            10 -> ads_mobile_sdk.a9_2()
            11 -> f63()
            12 -> gg0()
            13 -> GmsgLogHandler()
            14 -> {
                val first = h23(
                    "",
                    "",
                    Context::class.java
                )
                val second = h23(
                    "",
                    ""
                )
                val third = h23(
                    "",
                    "",
                    NetworkCapabilities::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType
                )
                val fourth = h23(
                    "",
                    "",
                    String::class.java
                )
                val fifth = h23(
                    "",
                    "",
                    View::class.java,
                    Activity::class.java
                )
                val sixth = h23(
                    "",
                    "",
                    DisplayMetrics::class.java,
                    View::class.java
                )
                val rest = arrayOfNulls<h23>(8)
                rest[0] = h23(
                    "",
                    "",
                    Array<Long>::class.java,
                    Int::class.javaObjectType
                )
                rest[1] = h23(
                    "",
                    ""
                )
                rest[2] = h23(
                    "",
                    "",
                    Context::class.java,
                    Int::class.javaObjectType
                )
                rest[3] = h23(
                    "",
                    "",
                    Int::class.javaObjectType,
                    Context::class.java,
                    Boolean::class.javaObjectType
                )
                rest[4] = h23(
                    "",
                    "",
                    Context::class.java
                )
                rest[5] = h23(
                    "",
                    "",
                    Context::class.java
                )
                rest[6] = h23(
                    "",
                    "",
                    MotionEvent::class.java,
                    DisplayMetrics::class.java
                )
                rest[7] = h23(
                    "",
                    "",
                    MotionEvent::class.java,
                    DisplayMetrics::class.java
                )
                val all = lm.g1_2.C(first, second, third, fourth, fifth, sixth, *rest)
                ProvidedValues.check(all)
                all
            }
            15 -> cn0.a
            16 -> GmsgHandler()
            17 -> qf3.a
            18 -> ji2()
            19 -> OnAdLoadFailed()
            20 -> buildWebViewAssetFailedRequest()
            21 -> tf3.a
            22 -> setAllowPlayWhenScreenOff()
            23 -> AdapterLoader()
            24 -> mr2()
            25 -> mx2()
            26 -> xn3()
            27 -> kotlinx.coroutines.flow.MutableSharedFlow<Any?>()
            28 -> shouldBlockBackgroundScroll()

            else -> {
                GsonBuilder()
                    .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
                    .create()
                    .also { ProvidedValues.check(it) }
            }
        }
    }
}
