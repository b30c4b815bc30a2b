/*
 * Sends the SDK's JSON POST requests through one shared HTTP client and passes decoded results to
 * listener callbacks. The client is built once with a timeout taken from the SDK config or the
 * strategy store, the disk cache interceptor, and a fresh RequestEventListener for each call. post
 * goes through doPost, which appends app_id, encrypts the body with cypher v4 or else salted AES,
 * tags cacheable request types, adds the access token and enqueues the call. The response is
 * decrypted according to its "cypher" field, retried once without v4 when the server reports a v4
 * failure code, and written to the disk cache when the listener accepts it. simplePost sends a raw
 * string and skips all of these steps.
 */
package com.bytedance.sdk.shortplay.internal

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.core.LogFormatter
import app.storage.Call
import app.storage.Callback
import app.storage.EventListener
import app.storage.EventListenerFactory
import app.storage.HttpClientBuilder
import app.storage.HttpClientHolder
import app.storage.HttpResponse
import app.storage.MediaTypes
import app.storage.PreparedRequest
import app.storage.RegexHolder
import app.storage.RequestBody
import app.storage.RequestBuilder
import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.internal.net.DiskCacheInterceptor
import com.bytedance.sdk.shortplay.internal.net.RequestCacheTag
import com.bytedance.sdk.shortplay.internal.net.RequestEventListener
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

class NetClient private constructor() {
    private val okHttpClient: HttpClientHolder

    companion object {
        const val DEFAULT_SERVER_HOST: String = "https://api.service.example"

        private const val TAG: String =
            "PSSDK.NetClient"

        /**
         * Server result codes that report a v4 cypher failure; either code makes doPost retry the
         * request with AES.
         */
        private const val SERVER_ERROR_CODE_DECODE_4_FAIL: Int = 10014

        private const val SERVER_ERROR_CODE_ENCODE_4_FAIL: Int =
            10015

        /**
         * Header sent with the value "4" when the body is v4 encrypted; when it is not, the "Salt"
         * header carries the AES salt instead.
         */
        const val HEADER_CYPHER_VER_KEY: String = "x-pgli18n"
        const val Salt: String = "Salt"
        const val HEADER_SDK_VERSION: String = "sdk-version"

        @JvmField
        val MEDIA_TYPE_JSON: RegexHolder =
            MediaTypes.toMediaType("application/json;charset=utf-8")

        @JvmStatic
        fun decryptByV4(`in`: String?): String {
            // Returns the second element of the pair from cypher4Decrypt, or an empty string when
            // the pair or its second element is null; a second element that is not a String throws
            // ClassCastException.
            val result = MVCryptUtils.getInstance().cypher4Decrypt(`in`)
            if (result != null) {
                val second = result.second
                if (second != null) {
                    return second as String
                }
            }
            return ""
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponseBody(body: String?, salt: String?, appId: String?): String? {
            val jsonObject = JSONObject(body)
            val message = jsonObject.getString("message")
            val cypher = jsonObject.optInt("cypher", -1)
            if (cypher == 4) {
                return decryptByV4(message)
            } else if (cypher == 0) {
                return message
            } else {
                DeviceUtils.printLongLog("$body, $salt/$appId")
                // With no salt, or when AES returns null, the whole raw body is returned, so the
                // caller then parses the undecrypted envelope.
                var res = body
                if (!TextUtils.isEmpty(salt)) {
                    val key = Encrypt.buildAesKey(salt)
                    val bytes: ByteArray? = Base64.decode(message, Base64.DEFAULT)
                    val out = AES.decrypt(bytes, key)
                    if (out != null) {
                        res = String(out)
                    }
                }
                return res
            }
        }

        @JvmStatic
        fun encryptByAES(jsonObject: JSONObject, salt: String?): String? {
            if (!TextUtils.isEmpty(salt)) {
                val key = Encrypt.buildAesKey(salt)
                val content =
                    Base64.encodeToString(AES.encrypt(jsonObject.toString().toByteArray(), key), 0)
                try {
                    val wrapper = JSONObject()
                    wrapper.put("message", content)
                    return wrapper.toString()
                } catch (e: JSONException) {
                }
            }
            return null
        }

        @JvmStatic
        fun encryptByV4(jsonBody: JSONObject): JSONObject? {
            try {
                val cypher4Params = MVCryptUtils.getInstance().cypher4Encrypt(jsonBody)
                if (cypher4Params != null) {
                    // Only a pair whose first element is 0 counts as success; any other status and
                    // any throwable give null, which makes doPost fall back to AES.
                    if (cypher4Params.first as Int == 0) {
                        val second = cypher4Params.second
                        if (second != null) {
                            return second as JSONObject
                        }
                    }
                }
            } catch (ex: Throwable) {
                ConsoleLogger.e("", ex)
            }
            return null
        }

        /**
         * Volatile so that the double-checked locking in getInstance publishes a fully built
         * client to other threads.
         */
        @Volatile
        private var instance: NetClient? = null

        @JvmStatic
        fun getInstance(): NetClient {
            if (instance == null) {
                synchronized(NetClient::class.java) {
                    if (instance == null) {
                        instance = NetClient()
                    }
                }
            }
            return instance!!
        }
    }

    interface RequestResultListener<T> {
        open fun onFailure(call: Call?, e: IOException?)

        /**
         * Return true to let doPost store the response body in the disk cache; simplePost ignores
         * the returned value.
         */
        fun onSuccess(response: HttpResponse?, body: T?): Boolean
    }

    interface RequestJSONResultListener : RequestResultListener<JSONObject?>

    interface RequestStringResultListener : RequestResultListener<String?>

    /**
     * 初始化网络请求类
     */
    init {
        /**
         * A missing config or a timeout of zero or less falls back to the "request_timeout"
         * strategy value, 15000 ms by default; the same value is used for the connect, read and
         * write timeouts.
         */
        var requestTimeoutMs: Long =
            if (PSSDKInternal.getConfig() == null) 0 else PSSDKInternal.getConfig().requestTimeoutMs
        if (requestTimeoutMs <= 0) {
            // 默认15s
            requestTimeoutMs = StrategyCenterUtils.getLong("request_timeout", 15 * 1000L)
        }
        ConsoleLogger.d("requestTimeoutMs is", requestTimeoutMs)
        val builder = HttpClientBuilder()
        requestTimeoutMs.apply {
            builder.setTimeout(this.toLong())
            builder.connectTimeout(this.toLong(), TimeUnit.MILLISECONDS)
            builder.readTimeout(this.toLong(), TimeUnit.MILLISECONDS)
            builder.writeTimeout(this.toLong(), TimeUnit.MILLISECONDS)
        }
        /**
         * Every call passes through the disk cache interceptor, which answers tagged requests from
         * files before the network is used.
         */
        builder.addInterceptor(DiskCacheInterceptor())
        builder.eventListenerFactory = object : EventListenerFactory {
            override fun create(call: Call): EventListener {
                return RequestEventListener()
            }
        }
        okHttpClient = HttpClientHolder(builder)
    }

    /**
     * The base host comes from the "app_request_host" strategy value, which defaults to the same
     * host as DEFAULT_SERVER_HOST, and is joined with the path.
     */
    fun getFullUrl(path: String?): String? {
        return LogFormatter.join(
            StrategyCenterUtils.getString(
                "app_request_host",
                "https://api.service.example"
            ), path
        )
    }

    fun post(
        path: String,
        requestBody: JSONObject,
        listener: RequestJSONResultListener?,
        requestType: RequestType
    ) {
        doPost(path, requestBody, listener, true, requestType)
    }

    /**
     * enableV4Encrypt is true on the first attempt and false on the single retry, so a request is
     * sent at most twice. Reads the config without a null check, so the SDK must already be
     * initialized.
     */
    private fun doPost(
        path: String,
        requestBody: JSONObject,
        listener: RequestJSONResultListener?,
        enableV4Encrypt: Boolean,
        requestType: RequestType
    ) {
        val appId = PSSDKInternal.getConfig().appId
        val url = Uri.parse(getFullUrl(path)).buildUpon().appendQueryParameter("app_id", appId)
            .build().toString()
        val builder = RequestBuilder()
        builder.url(url)
        var content: String? = null
        val jsonBody: JSONObject
        // When v4 encryption succeeds, the body is sent as the v4 JSON and no salt is made;
        // otherwise content stays null and the AES branch below runs.
        val v4Body = if (enableV4Encrypt) encryptByV4(requestBody) else null
        if (v4Body != null) {
            builder.header(HEADER_CYPHER_VER_KEY, "4")
            content = v4Body.toString()
            jsonBody = requestBody
        } else {
            jsonBody = requestBody
        }
        val salt: String
        // A fresh salt for each request is sent in the "Salt" header and kept so the response can
        // be AES decrypted with it. On the v4 path the salt is empty, so a non-v4 reply comes back
        // from decryptResponseBody as the raw body.
        salt = if (content == null) {
            Encrypt.salt()
                .let { builder.header(Salt, it); it }
                .also { content = encryptByAES(jsonBody, it) }
                .also { DeviceUtils.printLongLog("$content, $it/$appId") }
        } else {
            ""
        }

        // 加密失败时使用原始请求体
        val body = RequestBody.create(content ?: requestBody.toString(), MEDIA_TYPE_JSON)
        builder.header(HEADER_SDK_VERSION, PSSDK.getVersion())
        builder.header("os", "android")
        builder.post(body)
        // 针对需要缓存的方法tag一下
        if (requestType == RequestType.LIST
            || requestType == RequestType.DETAIL
            || requestType == RequestType.SEARCH
            || requestType == RequestType.CATEGORY
        ) {
            // The tag carries the request name and the unencrypted body, which
            // DiskCacheInterceptor uses to find the strategy and the cache file.
            builder.tags = builder.tags.plus(
                RequestCacheTag::class,
                RequestCacheTag(requestType.requestName, requestBody)
            )
        }
        // 尝试带上accesstoken
        val accesstoken = TokenHelper.getToken()
        if (!TextUtils.isEmpty(accesstoken)) {
            builder.header("accesstoken", accesstoken)
        }
        val request = PreparedRequest(builder)
        // Captured so the async callback decrypts with the salt of this very request.
        val finalSalt = salt
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: HttpResponse) {
                // With no listener, the response is neither read nor cached.
                listener?.run {
                    val httpCode = response.code
                    if (httpCode != 200) {
                        onFailure(call, IOException("response httpCode is $httpCode"))
                        return
                    }
                    try {
                        val body = response.body.string()
                        val result = decryptResponseBody(body, finalSalt, appId)
                        if (result != null) {
                            val jsonObject = JSONObject(result)
                            // Only the first attempt checks for the v4 failure codes; the retry
                            // resends the original body with AES, and this callback ends without
                            // calling onSuccess.
                            if (enableV4Encrypt) {
                                val resultCode = jsonObject.optInt("code")
                                val resultMessage = jsonObject.optString("message")
                                if (resultCode == SERVER_ERROR_CODE_ENCODE_4_FAIL || resultCode == SERVER_ERROR_CODE_DECODE_4_FAIL) {
                                    // 已经encode4失败了，采用encode1再次重试
                                    AppLogger.reportRequestServerError(
                                        response,
                                        resultCode,
                                        resultMessage
                                    )
                                    doPost(
                                        path,
                                        requestBody,
                                        listener,
                                        false,
                                        requestType
                                    )
                                    return
                                }
                            }
                            // Stores the raw encrypted body, not the decrypted result, and only
                            // when the listener returns true.
                            if (onSuccess(response, jsonObject)) {
                                DiskCacheInterceptor.instance().save(response, body)
                            }
                        } else {
                            onFailure(call, IOException("response body is null"))
                        }
                    } catch (ex: Throwable) {
                        // Any parse or decryption error, including JSONException and anything
                        // thrown inside onSuccess, is reported and turned into an IOException for
                        // onFailure.
                        APMHelper.reportCustomError("response parse fail", "NetClient", ex)
                        onFailure(call, IOException(ex))
                    }
                }
            }
        })
    }

    /**
     * Posts the string unchanged to a full URL, with no encryption, app_id, token or cache tag; a
     * null url throws before anything is enqueued. The body reaches onSuccess as raw text.
     */
    fun simplePost(url: String?, requestBody: String, listener: RequestStringResultListener?) {
        val builder = RequestBuilder()
        builder.url(url!!)
        builder.post(RequestBody.create(requestBody, MEDIA_TYPE_JSON))
        okHttpClient.newCall(PreparedRequest(builder))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    listener?.onFailure(call, e)
                }

                override fun onResponse(call: Call, response: HttpResponse) {
                    listener?.run {
                        val httpCode = response.code
                        if (httpCode != 200) {
                            onFailure(call, IOException("response code is $httpCode"))
                            return
                        }
                        val responseBody = response.body
                        if (responseBody != null) {
                            val body = responseBody.string()
                            onSuccess(response, body)
                            return
                        }
                        onFailure(call, IOException("response body is null"))
                    }
                }
            })
    }

    /**
     * requestName is the key looked up in the cloud cache strategy and, through RequestCacheTag,
     * is used for the cache files; only these four types are tagged for caching.
     */
    enum class RequestType(val requestName: String) {
        LIST("list"),
        SEARCH("search"),
        DETAIL("detail"),
        CATEGORY("category")
    }
}
