/*
 * Bundles unrelated callbacks and helpers into one class whose behaviour varies only in
 * resolveValue. That method picks which static zz call to return based on the type given to the
 * constructor. The companion keeps shared instances for several types. It also clears the job held
 * in VastActivity.p and sorts a JSON permissions list by status. The instance methods cover these
 * tasks: mapping indexes to s30_2 constants, building an Admob ads provider, choosing a codec
 * adapter by SDK level and reading an HTTP response body.
 */
package app.heartbeat

import ads.admob.AdmobAdapter
import ads.admob.AdmobAdsProvider
import ads_mobile_sdk.s30_2
import android.app.Application
import android.graphics.Bitmap
import app.ads4.AdsProvider
import app.ads4.AdsProviderFactory
import app.core.IndexedProvider
import app.drama3.LogTimestampStrategy
import app.drama3.MediaAdapter
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.explorestack.protobuf.c5_2
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrk
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import eventvalue.EventValueListener
import imageinfo.BitmapLoadInfo
import imageload.BitmapLoadListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject
import playback.MimeTypeUtils
import playback.PlaybackConstants
import playback.PlaybackLog
import session.SessionStartListener
import sessionend.SessionEndListener
import spans.SpannableText
import supplier.ValueSupplier

/**
 * type is read only by resolveValue; every other override behaves the same for every instance.
 */
open class TypedValueFactory(val type: Int) : ValueSupplier, IndexedProvider,
    BitmapLoadListener, c5_2, EventValueListener, SessionStartListener, SessionEndListener, CodecAdapterFactory,
    AdsProviderFactory {

    companion object {
        /**
         * Shared instances, one per listed type; TYPE_24 and TYPE_26 both reach resolveValue's
         * else branch.
         */
        val TYPE_16 = TypedValueFactory(16)

        val TYPE_17 = TypedValueFactory(17)
        val TYPE_18 = TypedValueFactory(18)
        val TYPE_19 = TypedValueFactory(19)
        val TYPE_20 = TypedValueFactory(20)
        val TYPE_21 = TypedValueFactory(21)
        val TYPE_22 = TypedValueFactory(22)
        val TYPE_23 = TypedValueFactory(23)
        val TYPE_24 = TypedValueFactory(24)
        val TYPE_26 = TypedValueFactory(26)

        /**
         * Reads VastActivity.p twice, and sets it to null only on the branch where the job was
         * active; an inactive job stays in the field.
         */
        fun cancelVastJob() {
            val job = VastActivity.p
            if (job != null && job.isActive) {
                val job2 = VastActivity.p
                if (job2 != null) {
                    job2.cancel(null)
                }
                VastActivity.p = null
            }
        }

        @Throws(JSONException::class)
        fun parsePermissions(jSONObject: JSONObject): com.facebook.applinks.a_2 {
            // Expects an object "permissions" that holds an array "data"; getJSONObject and
            // getJSONArray throw JSONException if either is missing.
            val jSONArray = jSONObject.getJSONObject("permissions").getJSONArray("data")
            val arrayList = ArrayList<String>()
            val arrayList2 = ArrayList<String>()
            val arrayList3 = ArrayList<String>()
            val length = jSONArray.length()
            for (i in 0..<length) {
                val optJSONObject = jSONArray.optJSONObject(i)
                val optString = optJSONObject.optString("permission")
                // optString returns an empty string for a missing key, so entries with no
                // "permission" name, or with the name "installed", are skipped.
                if (optString.length != 0 && optString != "installed") {
                    val optString2 = optJSONObject.optString("status")
                    if (optString2 != null) {
                        // Each hash case is followed by an equals check, so only the exact
                        // statuses "granted", "declined" and "expired" put a permission into one
                        // of the three lists; any other status drops it.
                        when (optString2.hashCode()) {
                            -1309235419 -> {
                                if (optString2 == "expired") {
                                    arrayList3.add(optString)
                                }
                            }

                            280295099 -> {
                                if (optString2 == "granted") {
                                    arrayList.add(optString)
                                }
                            }

                            568196142 -> {
                                if (optString2 == "declined") {
                                    arrayList2.add(optString)
                                }
                            }
                        }
                    }
                }
            }
            // Built with the arguments 6 and false, then c, d and e get the granted, declined and
            // expired lists in that order.
            val permissions = com.facebook.applinks.a_2(6, false)
            permissions.c = arrayList
            permissions.d = arrayList2
            permissions.e = arrayList3
            return permissions
        }
    }

    /**
     * Maps 0 to 5 to six s30_2 constants in order; any other index, including a negative one,
     * returns UNSPECIFIED, the same as 0.
     */
    override fun provide(i: Int): Any? {
        var swVar: s30_2? = null
        if (i == 0) {
            swVar = s30_2.UNSPECIFIED
        } else if (i == 1) {
            swVar = s30_2.TAILORED_WARNING_CT_BASE
        } else if (i == 2) {
            swVar = s30_2.TAILORED_WARNING_CT
        } else if (i == 3) {
            swVar = s30_2.TAILORED_WARNING_CT_ACCOUNT_INFO
        } else if (i == 4) {
            swVar = s30_2.TAILORED_WARNING_SUSPICIOUS_BASE
        } else if (i == 5) {
            swVar = s30_2.TAILORED_WARNING_SUSPICIOUS
        }
        return swVar ?: s30_2.UNSPECIFIED
    }

    /**
     * The session, event value and bitmap callbacks are empty, so this object does nothing when
     * registered for those events.
     */
    override fun onSessionStart() {
    }

    override fun onEventValue(i: Int, obj: Any?) {
    }

    override fun onSessionEnd() {
    }

    override fun onBitmapLoaded(bitmap: Bitmap, info: BitmapLoadInfo) {
    }

    /**
     * Each call builds a new AdmobAdapter and AdmobAdsProvider around the given application.
     */
    override fun createProvider(application: Application): AdsProvider {
        return AdmobAdsProvider(AdmobAdapter(application))
    }

    fun isSpannableText(charSequence: CharSequence): Boolean {
        return charSequence is SpannableText
    }

    /**
     * Reads the whole stream in 1024-byte chunks and decodes it as UTF-8 only after the last read,
     * so a multibyte character split across chunks still decodes correctly. A read result of 0 or
     * -1 ends the loop. Failures while flushing or closing are swallowed by runCatching, while any
     * error during reading closes the streams and is rethrown.
     */
    @Throws(IOException::class)
    fun readResponseBody(httpURLConnection: HttpURLConnection): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        try {
            inputStream = httpURLConnection.inputStream
            val bArr = ByteArray(1024)
            while (true) {
                val read = inputStream.read(bArr)
                if (read <= 0) {
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val charset = StandardCharsets.UTF_8
                    val body = String(byteArray, charset)
                    runCatching { byteArrayOutputStream.flush() }
                    runCatching { byteArrayOutputStream.close() }
                    runCatching { inputStream.close() }
                    return body
                } else {
                    byteArrayOutputStream.write(bArr, 0, read)
                }
            }
        } catch (e: Throwable) {
            runCatching { byteArrayOutputStream.flush() }
            runCatching { byteArrayOutputStream.close() }
            if (inputStream != null) {
                runCatching { inputStream.close() }
            }
            throw e
        }
    }

    // Picks the adapter factory by SDK level
    @Throws(IOException::class)
    override fun createCodecAdapter(request: CodecConfiguration): CodecAdapter {
        val sdkInt = PlaybackConstants.SDK_INT
        // Because of the >= 31 test, the asynchronous MediaAdapter path is taken only at level 31
        // or above. Level 30, for example, goes to LogTimestampStrategy(28).
        if (sdkInt >= 23 && sdkInt >= 31) {
            // The track type comes from the format's sample MIME type; it is logged under its name
            // and passed to MediaAdapter.
            val trackType = MimeTypeUtils.getTrackType(request.format.sampleMimeType)
            PlaybackLog.log(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + PlaybackConstants.trackTypeName(
                    trackType
                )
            )
            return MediaAdapter(trackType).createCodecAdapter(request)
        }
        return LogTimestampStrategy(28).createCodecAdapter(request)
    }

    /**
     * Dispatches on type as follows. 16 goes to zzrk.zza; 17, 18 and 21 go to zzpc getters. 19 and
     * 22 go to zzpc values converted with toInt, so they come back as boxed Int. 20 goes to zzqm
     * and 23 to zzqp. Any other type, such as 24 or 26, goes to zzpc.zza.
     */
    override fun resolveValue(): Any {
        return when (type) {
            16 -> {
                zzrk.zza()
            }

            17 -> {
                zzpc.zzN()
            }

            18 -> {
                zzpc.zzf()
            }

            19 -> {
                zzpc.zzas().toInt()
            }

            20 -> {
                zzqm.zzc()
            }

            21 -> {
                zzpc.zzj()
            }

            22 -> {
                zzpc.zzB().toInt()
            }

            23 -> {
                zzqp.zzg()
            }

            else -> {
                zzpc.zza()
            }
        }
    }
}
