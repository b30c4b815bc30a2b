/*
 * Serves tagged API responses from files and stores new ones, under a strategy for each request
 * type read from the "req_cache_strategy" value. intercept answers a request that carries a
 * RequestCacheTag from its file in the app cache dir at pssdk/rq. It does so only when the
 * strategy has a positive count and expiry and the file is younger than the expiry; otherwise the
 * request goes to the network. save is called by NetClient after a listener accepts a response,
 * and it writes the body after first evicting the oldest files of that type. Both paths reparse
 * the strategy only when its raw string changes.
 */
package com.bytedance.sdk.shortplay.internal.net

import android.text.TextUtils
import app.bridge.BridgeWrapper
import app.chain.RealInterceptorChain
import okio.Okio
import app.storage.HttpResponse
import app.storage.Interceptor
import app.storage.Protocol
import app.storage.ResponseBody
import app.storage.ResponseUtil
import com.bytedance.sdk.shortplay.internal.DeviceUtils
import com.bytedance.sdk.shortplay.internal.NetClient
import com.bytedance.sdk.shortplay.internal.PSSDKInternal
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap

class DiskCacheInterceptor : Interceptor {
    /**
     * Resolved lazily from the context; it stays null, and caching is skipped, until a context is
     * available.
     */
    private var cacheDir: File? = null
    private var strategyRawStr: String? = null
    /**
     * Maps a request type name to its strategy; rebuilt by checkIfCloudStrategyChanged.
     */
    private val requestCacheStrategies: ConcurrentHashMap<String, CloudRequestCacheStrategy?> =
        ConcurrentHashMap<String, CloudRequestCacheStrategy?>()

    /**
     * Expects a JSON object keyed by request type, such as {"list":{"expire_time":60,"count":5}}.
     * The map is cleared before parsing, so an empty string turns caching off, and a parse error
     * leaves only the entries read before it.
     */
    private fun checkIfCloudStrategyChanged() {
        val rawStr = StrategyCenterUtils.getString("req_cache_strategy", "")
        if (strategyRawStr == null || !strategyRawStr!!.equals(rawStr)) {
            strategyRawStr = rawStr
            requestCacheStrategies.clear()
            if (!TextUtils.isEmpty(rawStr)) {
                try {
                    val rawJson = JSONObject(rawStr)
                    val keys = rawJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val strategy = rawJson.getJSONObject(key)
                        val w = CloudRequestCacheStrategy(strategy)
                        requestCacheStrategies.put(key, w)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns null for an empty key or when no context is available; creates the directory when it
     * is missing, but does not create the file.
     */
    private fun getCacheFile(cacheKey: String?): File? {
        if (TextUtils.isEmpty(cacheKey)) {
            return null
        }
        if (cacheDir == null) {
            val context = PSSDKInternal.getContext()
            if (context != null) {
                val ff = File(context.cacheDir, "pssdk" + File.separator + "rq")
                cacheDir = ff
            }
        }
        val dir = cacheDir
        if (dir == null) {
            return null
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val f = File(dir, cacheKey!!)
        return f
    }

    /**
     * Shared instance that NetClient uses to save responses. NetClient's client registers a
     * separate instance for intercept, and both resolve to the same directory and read the same
     * strategy key.
     */
    object InstanceHolder {
        @JvmField
        var instance: DiskCacheInterceptor? = DiskCacheInterceptor()
    }

    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request
        val cacheTag: RequestCacheTag? =
            RequestCacheTag::class.java.cast(request.tags.get(RequestCacheTag::class))
        if (cacheTag != null) {
            checkIfCloudStrategyChanged()
            val strategy = requestCacheStrategies[cacheTag.requestType]
            // A strategy with a zero count or a zero expiry turns caching off for that type.
            if (strategy != null && strategy.maxCount > 0 && strategy.expireTime > 0) {
                val f = getCacheFile(cacheTag.getCacheKey())
                if (f != null && f.exists()) {
                    // expireTime is in ms. With expire_time 60, a file written 30 s ago is served,
                    // while one written 90 s ago is deleted and the request goes to the network.
                    val cacheOk = (f.lastModified() + strategy.expireTime
                            > System.currentTimeMillis())
                    if (cacheOk) {
                        // The X-From-Cache header marks a synthesized 200 response whose body
                        // streams from the file, with the file length as its content length.
                        val wrapper = BridgeWrapper(1)
                        wrapper.add(HEADER_CACHE_KEY, "1")
                        val source = Okio.source(FileInputStream(f))
                        val body = Okio.buffer(source)
                        val response = HttpResponse(
                            request,
                            Protocol.HTTP_1_1,
                            "OK",
                            200,
                            null,
                            wrapper.build(),
                            ResponseBody.create(body, NetClient.MEDIA_TYPE_JSON, f.length()),
                            null,
                            null,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            ResponseUtil.EMPTY_RESPONSE,
                        )
                        return response
                    } else {
                        f.delete()
                    }
                }
            }
        }
        val networkResponse: HttpResponse
        // Wraps any throwable that is not an IOException in one, so the failure surfaces as an
        // IOException.
        try {
            networkResponse = chain.proceed(realChain.request)
            return networkResponse
        } catch (e: Throwable) {
            if (e is IOException) {
                throw e
            }
            throw IOException(e)
        }
    }

    fun save(response: HttpResponse, body: String?) {
        // Skips saving when the response's received time is 0 or no user ID is known.
        if (response.receivedResponseAtMillis == 0L
            || TextUtils.isEmpty(DeviceUtils.getUserID())
        ) {
            return
        }
        val request = response.request
        val cacheTag: RequestCacheTag? =
            RequestCacheTag::class.java.cast(request.tags.get(RequestCacheTag::class))
        if (cacheTag != null) {
            checkIfCloudStrategyChanged()
            val strategy = requestCacheStrategies[cacheTag.requestType]
            if (strategy != null && strategy.maxCount > 0 && strategy.expireTime > 0) {
                val f = getCacheFile(cacheTag.getCacheKey())
                if (f != null) {
                    val parent = f.getParentFile()
                    if (parent != null && parent.exists() && parent.isDirectory) {
                        val similar = parent.listFiles(object : FilenameFilter {
                            override fun accept(dir: File?, name: String): Boolean {
                                // Groups files by the request type prefix of their name.
                                return name.startsWith(cacheTag.requestType!!)
                            }
                        })
                        // When the type already has maxCount or more files, sorts them oldest
                        // first and deletes until maxCount - 1 remain, leaving room for the new
                        // file. With maxCount 3 and 5 files, the first three are deleted and the
                        // loop stops at i = 3, where 5 - 3 < 3.
                        if (similar != null && similar.size >= strategy.maxCount) {
                            Arrays.sort(
                                similar,
                                object : Comparator<File> {
                                    override fun compare(file1: File, file2: File): Int {
                                        return java.lang.Long.compare(file1.lastModified(), file2.lastModified())
                                    }
                                })
                            for ((i, tmp) in similar.withIndex()) {
                                if (similar.size - i < strategy.maxCount) {
                                    break
                                }
                                tmp.delete()
                            }
                        }
                    }
                    // Overwrites the file, which also resets its modified time and so restarts its
                    // expiry; write errors are ignored.
                    try {
                        val fos = FileOutputStream(f)
                        fos.write(body!!.toByteArray())
                        fos.close()
                    } catch (ignore: IOException) {
                    }
                }
            }
        }
    }

    /**
     * Built from one entry of the strategy JSON; missing fields default to 0, which disables
     * caching for that type.
     */
    class CloudRequestCacheStrategy constructor(json: JSONObject) {
        val expireTime: Long
        val maxCount: Int

        init {
            val expireTime = json.optLong("expire_time", 0)
            // expire_time is given in seconds, so 60 becomes 60000 ms.
            this.expireTime = expireTime * 1000 // 转换成ms
            this.maxCount = json.optInt("count", 0)
        }
        override fun toString(): String {
            return super.toString()
        }
    }

    companion object {
        private const val TAG = "DiskCacheInterceptor"
        /**
         * Header set to "1" on responses served from the cache.
         */
        const val HEADER_CACHE_KEY: String = "X-From-Cache"

        @JvmStatic
        fun instance(): DiskCacheInterceptor {
            return InstanceHolder.instance!!
        }
    }
}
