/*
 * Keeps subtitle fetch results in memory, keyed by a normalized form of the request URL rather
 * than the raw string. Both put and get pass the URL through generateKey, which keeps the Vid
 * readable and MD5-hashes the other whitelisted query parameters in a fixed order. URLs that
 * differ only in parameter order, or in parameters outside the list, therefore share one entry.
 * Derived keys are memoized per raw URL in a static map shared by every instance. The result map
 * belongs to the single instance returned by memoryCache.
 */
package com.ss.ttvideoengine.subtitle

import android.text.TextUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.fetcher.SubInfoFetcher
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import app.storage.UrlBuilder
import java.util.concurrent.ConcurrentHashMap

class SubtitleMemoryCache {

    /**
     * Entries stay until clear() runs; a null URL and an empty URL both land on the empty-string
     * key.
     */
    private val sCacheMap: ConcurrentHashMap<String, MemoryCacheItem?> = ConcurrentHashMap()

    /**
     * time is stored alongside the result, but nothing in this class reads it.
     */
    class MemoryCacheItem(@JvmField val result: SubInfoFetcher.SubResult, @JvmField val time: Long)

    fun clear() {
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "clear")
        }
        sCacheMap.clear()
    }

    fun get(url: String?): MemoryCacheItem? {
        val key = generateKey(url)
        val item = sCacheMap[key]
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "[subtitle][cache] get $key $item")
        }
        return item
    }

    fun put(url: String?, item: MemoryCacheItem?) {
        val key = generateKey(url)
        if (TTVideoEngineLog.d()) {
            TTVideoEngineLog.d(TAG, "[subtitle][cache] put $key $item")
        }
        sCacheMap[key] = item
    }

    companion object {
        private const val TAG = "SubtitleMemoryCache"

        private val sKeyMap: MutableMap<String, String> = ConcurrentHashMap()

        private val TOB_SUBTITLE_KEYS = listOf(
            "Vid", "Action", "Version",
            "FileIds", "Languages", "Formats", "LanguageIds", "SubtitleIds", "Status", "Title", "Tag", "Offset", "PageSize", "Ssl",
        )

        @JvmStatic
        fun generateKey(url: String?): String {
            // Empty input returns at once and is not memoized in sKeyMap.
            if (TextUtils.isEmpty(url)) {
                return ""
            }
            // Memo lookup, so each distinct URL is parsed and hashed only once.
            val key = sKeyMap[url]
            if (!TextUtils.isEmpty(key)) {
                return key!!
            }
            // A URL that UrlBuilder rejects is used verbatim as its own key and is not memoized,
            // so it is re-parsed on every call.
            var request = try {
                UrlBuilder().apply { parse(null, url!!) }.build()
            } catch (e: IllegalArgumentException) {
                null
            }
            if (request == null) {
                return url!!
            }

            val builder = StringBuilder()
            var vid: String? = null
            // Parameters are emitted in list order, not URL order, and empty ones are skipped: for
            // Vid=v1&Formats=vtt&Languages=en the hashed text is "Languages=en&Formats=vtt&" and
            // the key is "v1_" followed by its MD5. A URL with no Vid yields a key starting with
            // "null_".
            for (queryKey in TOB_SUBTITLE_KEYS) {
                val value = request.getParam(queryKey)
                if (TextUtils.equals(queryKey, "Vid")) {
                    vid = value
                } else if (!TextUtils.isEmpty(value)) {
                    builder.append(queryKey).append("=").append(value).append("&")
                }
            }
            val result = StringBuilder().append(vid).append("_")
                .append(TTVideoEngine.computeMD5(builder.toString())).toString()
            sKeyMap[url!!] = result
            return result
        }

        private var sInstance: SubtitleMemoryCache? = null

        @JvmStatic
        fun memoryCache(): SubtitleMemoryCache {
            // Double-checked locking: the lock is taken only while no instance exists yet.
            if (sInstance == null) {
                synchronized(SubtitleMemoryCache::class.java) {
                    if (sInstance == null) {
                        sInstance = SubtitleMemoryCache()
                    }
                }
            }
            return sInstance!!
        }
    }
}
