/*
 * Gathers top-level helpers for an ad and media layer. They host an ad view in Compose, tag HTTP
 * requests with a custom user-agent, append and parse query strings, follow redirects by hand,
 * probe AVC decoder performance points, pack two floats into one Long, and turn a protobuf control
 * asset into a ControlStyle. Query parsing flows from parseQueryString through parseQueryPair down
 * to the two whitespace-trimming index helpers. The only shared state is the mutable sdkInstance
 * field, which isInitialized reads. The other functions keep no state of their own and need no
 * call order.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.b_2
import collect.ArrayImmutableSequence
import collect.ImmutableSequence
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2
import effects.ActivityEffect
import http.EmptyQueryValues
import http.ParsedQuery
import http.PlayerControlsHelper
import http.QueryValuesBuilder
import http.RequestHeaderBuilder
import io.bidmachine.protobuf.AdExtension
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import media.FormatBuilder
import media.MimeTypeUtil
import mediacodec.DecoderInfo
import mediacodec.DecoderLookup
import mediacodec.DecoderLookupException
import navigation.BackPressHandler
import perf.PerformancePoints
import sdk.SdkInstance
import style.ControlStyle
import util.ValueParser

/**
 * Exposed to Java as a static field; null means it has not been set yet, which is what
 * isInitialized reports.
 */
@JvmField
var sdkInstance: SdkInstance? = null

/**
 * Builds the ad's view through viewFactory inside AndroidView, so the factory gets the
 * composition's Context. When renderAction is given it calls into it, then routes back presses to
 * ad::goNextAdPartOrDismissAd and runs ActivityEffect for the activity.
 */
@Composable
fun renderVastAdView(
    activity: Activity,
    ad: p_2,
    viewFactory: (Context, p_2) -> View,
    renderAction: u_2?
) {
    AndroidView(factory = { context -> viewFactory(context, ad) })
    if (renderAction != null) {
        (renderAction as c_2).b { }
    }
    BackPressHandler(false, ad::goNextAdPartOrDismissAd)
    ActivityEffect(activity)
}

/**
 * Builds a header value from semicolon-terminated segments: the fixed SDK token, then the mediator
 * name if info is non-null, then the Android release if known. For example, mediator M on release
 * 14 appends 'Mediator/M;Android/14;' after the token.
 */
fun RequestHeaderBuilder.appendMolocoUserAgent(info: MediationInfo?) {
    val release = Build.VERSION.RELEASE
    val builder = StringBuilder()
    builder.append("MolocoSDK/4.10.1;")
    if (info != null) {
        builder.append("Mediator/" + info.name + ";")
    }
    if (release != null) {
        builder.append("Android/" + release + ";")
    }
    this.append("X-Moloco-User-Agent", builder.toString())
}

// Adds one "name=value" (or bare "name") pair of a query string; equalsIndex is -1 when there is no '='.
fun QueryValuesBuilder.parseQueryPair(query: String, start: Int, equalsIndex: Int, end: Int) {
    // Without '=', the whole trimmed segment becomes a name with no values; a segment that trims
    // to nothing, such as '  ', adds nothing.
    if (equalsIndex == -1) {
        val nameStart = trimLeadingWhitespaceIndex(start, end, query)
        val nameEnd = trimTrailingWhitespaceIndex(nameStart, end, query)
        if (nameEnd > nameStart) {
            this.appendAll(query.substring(nameStart, nameEnd), emptyList<String>())
        }
    } else {
        // With '=', the name is trimmed within [start, equalsIndex) and the value within
        // (equalsIndex, end). A blank name drops the pair, but an empty value is kept, so 'a='
        // appends name a with an empty string.
        val nameStart = trimLeadingWhitespaceIndex(start, equalsIndex, query)
        val nameEnd = trimTrailingWhitespaceIndex(nameStart, equalsIndex, query)
        if (nameEnd > nameStart) {
            val name = query.substring(nameStart, nameEnd)
            val valueStart = trimLeadingWhitespaceIndex(equalsIndex + 1, end, query)
            val value = query.substring(valueStart, trimTrailingWhitespaceIndex(valueStart, end, query))
            this.append(name, value)
        }
    }
}

/**
 * Each entry is encoded and added after any parameters already in url; an empty map returns url
 * untouched, skipping the parse and rebuild.
 */
fun appendQueryParameters(url: String, queryParameters: Map<String, String>): String {
    if (queryParameters.isEmpty()) {
        return url
    }
    val builder = Uri.parse(url).buildUpon()
    for ((key, value) in queryParameters) {
        builder.appendQueryParameter(key, value)
    }
    return builder.build().toString()
}

// 0: no AVC decoder reports performance points, 1: reported but not covering the reference point, 2: covered.
fun queryAvcDecoderSupport(secure: Boolean): Int {
    // Looks up decoders for the normalized AVC MIME type, then for its alternative MIME type if
    // any, and scans them in that order. The first decoder with a non-empty performance-point list
    // decides the result: 2 if any point covers the reference point, else 1. A
    // DecoderLookupException, or no decoder reporting points, yields 0.
    try {
        val formatBuilder = FormatBuilder()
        formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/avc")
        val format = b_2(formatBuilder)
        val mimeType = format.o
        if (mimeType != null) {
            val decoderInfos = DecoderLookup.getDecoderInfos(mimeType, secure, false)
            val alternativeMimeType = DecoderLookup.getAlternativeMimeType(format)
            val alternativeDecoderInfos = if (alternativeMimeType == null) {
                ArrayImmutableSequence.EMPTY
            } else {
                DecoderLookup.getDecoderInfos(alternativeMimeType, secure, false)
            }
            val out = ImmutableSequence.builder()
            out.addAll(decoderInfos)
            out.addAll(alternativeDecoderInfos)
            val allDecoderInfos = out.build()
            for (i in 0 until allDecoderInfos.length) {
                val capabilities = (allDecoderInfos.get(i) as DecoderInfo).capabilities
                if (capabilities != null) {
                    val videoCapabilities = capabilities.videoCapabilities
                    if (videoCapabilities != null) {
                        val supportedPerformancePoints: List<MediaCodecInfo.VideoCapabilities.PerformancePoint>? =
                            videoCapabilities.supportedPerformancePoints
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            PerformancePoints.ensureInitialized()
                            val point = PerformancePoints.getReferencePoint()
                            for (j in 0 until supportedPerformancePoints.size) {
                                if (supportedPerformancePoints[j].covers(point)) {
                                    return 2
                                }
                            }
                            // Points exist but none covers the reference point, so later decoders
                            // in the list are never checked.
                            return 1
                        }
                    }
                }
            }
        }
    } catch (e: DecoderLookupException) {
    }
    return 0
}

/**
 * Follows redirects one hop at a time, since automatic following is off, with 500 ms connect and
 * read timeouts per hop. A non-redirect status or an empty Location returns the current URL; any
 * exception returns this call's urlString.
 */
fun resolveRedirectUrl(urlString: String): String {
    var connection: HttpURLConnection? = null
    try {
        val url = URL(urlString)
        val newConnection = url.openConnection() as HttpURLConnection
        newConnection.instanceFollowRedirects = false
        newConnection.connectTimeout = 500
        newConnection.readTimeout = 500
        connection = newConnection
        when (newConnection.responseCode) {
            301, 302, 303, 305, 307, 308 -> {
                val nextUrl = newConnection.getHeaderField("Location")
                if (nextUrl == null || nextUrl.length == 0) {
                    return url.toString()
                }
                if (ValueParser.isValidUrl(nextUrl)) {
                    // Closes this hop's connection before recursing into the next one.
                    PreloadTask.closeConnection(newConnection)
                    return resolveRedirectUrl(nextUrl)
                }
                if (URI(nextUrl).scheme == null) {
                    // Relative location: resolve it against the current URL.
                    val absoluteUrl = try {
                        URL(url, nextUrl).toString()
                    } catch (e: Exception) {
                        return nextUrl
                    }
                    // A resolution failure or a blank resolved URL falls back to the raw Location.
                    if (absoluteUrl.trim { it <= ' ' }.length == 0) {
                        return nextUrl
                    }
                    PreloadTask.closeConnection(newConnection)
                    return resolveRedirectUrl(absoluteUrl)
                }
                return nextUrl
            }
            else -> return url.toString()
        }
    } catch (e: Throwable) {
        return urlString
    } finally {
        // Runs on every exit, even after the explicit closes above, and gets null if opening the
        // connection threw.
        PreloadTask.closeConnection(connection)
    }
}

fun Long.unpackLowFloat(): Float {
    // The mask drops the high word before toInt reinterprets the rest as float bits, so a low word
    // of 0x3F800000 gives 1.0f.
    return Float.fromBits((this and 0xFFFFFFFFL).toInt())
}

fun Context.getMessagingPreferences(): SharedPreferences {
    val context = applicationContext ?: this
    // Falls back to the receiver when applicationContext is null; mode 0 is MODE_PRIVATE.
    return context.getSharedPreferences("com.google.firebase.messaging", 0)
}

fun Long.unpackHighFloat(): Float {
    // The arithmetic shift is harmless because toInt keeps only the low 32 bits of the shifted
    // value, which are the original high word.
    return Float.fromBits((this shr 32).toInt())
}

fun isInitialized(): Boolean {
    return sdkInstance != null
}

/**
 * Splits on '&' and passes each segment, with the index of its first '=', to parseQueryPair, so
 * later '=' stay in the value: 'a=b=c' gives a -> 'b=c'. Tracing 'a=1&b': the '&' at 3 adds a=1,
 * then the tail adds b with no values.
 */
fun parseQueryString(query: String): PlayerControlsHelper {
    if (query.lastIndex < 0) {
        return EmptyQueryValues.EMPTY
    }
    val builder = QueryValuesBuilder(2)
    val lastIndex = query.lastIndex
    var count = 0
    var start = 0
    var equalsIndex = -1
    // At most 1000 parameters are read; the rest of the query is ignored.
    for (index in 0..lastIndex) {
        // Checked before the next character is read, so once 1000 '&'-ended pairs are added the
        // loop stops, and the tail segment below is skipped too.
        if (count == 1000) {
            break
        }
        val charAt = query[index]
        if (charAt == '&') {
            builder.parseQueryPair(query, start, equalsIndex, index)
            start = index + 1
            count++
            equalsIndex = -1
        } else if (charAt == '=' && equalsIndex == -1) {
            equalsIndex = index
        }
    }
    if (count != 1000) {
        builder.parseQueryPair(query, start, equalsIndex, query.length)
    }
    return ParsedQuery(builder.values)
}

// The packed value holds two floats: the high 32 bits and the low 32 bits.
fun Long.shrinkPackedSize(inset: Float): Long {
    // Subtracts inset from each half and clamps at zero; width 10 and height 3 shrunk by 4 give 6
    // and 0.
    val width = Math.max(0.0f, Float.fromBits((this shr 32).toInt()) - inset)
    val height = Math.max(0.0f, Float.fromBits((this and 0xFFFFFFFFL).toInt()) - inset)
    // Width goes to the high word, height to the low word; the mask stops a sign-extended int from
    // overwriting the high word.
    return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun isNullOrEmpty(str: String?): Boolean {
    return str == null || str.isEmpty()
}

fun Long.scalePackedSize(scale: Float): Long {
    // Unlike shrinkPackedSize this does not clamp, so a negative scale gives negative dimensions.
    val width = unpackHighFloat() * scale
    val height = unpackLowFloat() * scale
    return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun convertControlAsset(`object`: Any?): ControlStyle? {
    // Anything that is not a ControlAsset, null included, returns null, and a throw from any
    // setter or color parse returns null rather than a partly filled style.
    if (`object` is AdExtension.ControlAsset) {
        return try {
            val params = ControlStyle()
            params.setMargin(`object`.margin)
            params.setPadding(`object`.padding)
            params.content = `object`.content
            params.fillColor = ValueParser.parseColor(`object`.fill)
            params.fontStyle = `object`.fontStyle
            params.setWidth(`object`.width)
            params.setHeight(`object`.height)
            params.hideAfter = `object`.hideafter.toFloat()
            // Values are android.view.Gravity constants.
            val x = `object`.x
            // An empty or unrecognized value leaves the gravity null rather than picking a
            // default.
            params.horizontalGravity = if (TextUtils.isEmpty(x)) {
                null
            } else {
                when (x) {
                    "center" -> 1
                    "left" -> 3
                    "right" -> 5
                    else -> null
                }
            }
            val y = `object`.y
            params.verticalGravity = if (TextUtils.isEmpty(y)) {
                null
            } else {
                when (y) {
                    "bottom" -> 80
                    "center" -> 16
                    "top" -> 48
                    else -> null
                }
            }
            params.opacity = `object`.opacity
            params.outlined = `object`.outlined
            params.strokeColor = ValueParser.parseColor(`object`.stroke)
            params.strokeWidth = `object`.strokeWidth
            params.style = `object`.style
            params.visible = `object`.visible
            params
        } catch (e: Throwable) {
            null
        }
    }
    return null
}

fun trimTrailingWhitespaceIndex(start: Int, end: Int, text: String): Int {
    var index = end
    // Steps back from end while the preceding character is whitespace but never past start, so the
    // result lies in [start, end] and equals start for an all-blank range.
    while (index > start && text[index - 1].isWhitespace()) {
        index--
    }
    return index
}

fun trimLeadingWhitespaceIndex(start: Int, end: Int, text: String): Int {
    var index = start
    // Mirrors the trailing trim from the left; callers compare both results to spot a blank
    // segment.
    while (index < end && text[index].isWhitespace()) {
        index++
    }
    return index
}

fun throwUnsupportedType(type: String) {
    // Always throws, so no caller continues past this call; the message names the type and points
    // to the foundation Image composable.
    val hint = "If you wish to display this $type, use androidx.compose.foundation.Image."
    throw IllegalArgumentException("Unsupported type: $type. $hint")
}
