/*
 * Reads, writes and fetches lists of dramas for one key, using the DramaCacheController cache and
 * an HTTP ranking endpoint. Each cache method uses the mode field on its own to choose between two
 * kinds of row. Ranking rows are stored under DramaCacheController.buildRankingKey(key) and carry
 * a view count in viewJson. Tag rows are stored under "tag-" plus the key as plain drama data.
 * request() fetches click counts per drama, resolves them to DramaItem objects through
 * owner.getDramaByIdList, and returns RankingItemWithViews values. saveCache and getCache convert
 * between those values and DramaEntity rows.
 */
package app.core7

import analytics.Analytics
import ce.IdCodec
import app.lifecycle.AppLogger2
import app.model.DramaEntity
import app.model.DramaItem
import app.model.RankingItemWithViews
import app.storage.HttpClientHolder
import app.storage.PreparedRequest
import app.storage.RequestBuilder
import app.storage.UrlBuilder
import org.json.JSONException
import org.json.JSONObject

class TrendingDataStore(
    val owner: DramaDataController,
    val key: String?,
    val mode: Int
) : CacheWriter, CacheSource, CacheReader, Requester {

    /**
     * Only mode 1 checks the ranking key; every other mode value checks the "tag-" key.
     */
    override fun isExpired(): Boolean {
        val dramaCacheController = DramaCacheController.getInstance(owner.context)
        if (mode == 1) {
            return dramaCacheController.isCacheExpired(DramaCacheController.buildRankingKey(key))
        }
        return dramaCacheController.isCacheExpired("tag-$key")
    }

    /**
     * The list is cast by mode without checking its elements, so a list of the wrong item type
     * fails with ClassCastException inside map. The whole converted list is then handed to
     * addOrReplaceCache for that single key.
     */
    override fun saveCache(dramaDataList: List<*>?) {
        val dramaCacheController = DramaCacheController.getInstance(owner.context)
        if (mode == 0) {
            val rankingKey = DramaCacheController.buildRankingKey(key)
            @Suppress("UNCHECKED_CAST")
            val result = (dramaDataList as List<RankingItemWithViews>).map { item ->
                    val json = JSONObject()
                    // A failed put is only logged and the entity is still stored, with viewJson
                    // "{}", so getCache later reads a view_count of 0 for it.
                    try {
                        json.put("view_count", item.views)
                    } catch (e: JSONException) {
                        DramaConverter.LOG.error("mostTrendingDataToCache $e", null)
                    }
                    DramaEntity(
                        key = rankingKey,
                        item = item.item,
                        viewJson = json.toString(),
                        updatedAt = System.currentTimeMillis()
                    )
                }
            dramaCacheController.addOrReplaceCache(rankingKey, result)
        } else {
            val rankingKey = "tag-$key"
            @Suppress("UNCHECKED_CAST")
            val result = (dramaDataList as List<DramaItem>).map {
                DramaConverter.toCacheData(
                    rankingKey,
                    it
                )
            }
            dramaCacheController.addOrReplaceCache(rankingKey, result)
        }
    }

    /**
     * Mode 2 returns the "tag-" rows as converted drama data. Any other mode reads the ranking
     * rows and wraps each one in RankingItemWithViews, so this result may hold nulls.
     */
    override fun getCache(): ArrayList<Any?> {
        val dramaCacheController = DramaCacheController.getInstance(owner.context)
        val result = ArrayList<Any?>()
        if (mode == 2) {
            for (cacheData in dramaCacheController.dramaDao.getByKey("tag-${key}")) {
                result.add(
                    DramaConverter.toDramaData(
                        cacheData
                    )
                )
            }
            return result
        }
        val cachedRows = dramaCacheController.dramaDao.getByKey(DramaCacheController.buildRankingKey(key))
        for (cacheData in cachedRows) {
            val item = DramaConverter.toDramaData(cacheData)
            var rankingItem: RankingItemWithViews? = null
            if (item != null) {
                // Falls back to rawJson when viewJson is null or empty; optInt then yields 0 when
                // that JSON has no view_count.
                val viewJson = cacheData.viewJson.takeUnless { it.isNullOrEmpty() } ?: cacheData.rawJson
                try {
                    rankingItem = RankingItemWithViews(item, JSONObject(viewJson).optInt("view_count"))
                } catch (e: JSONException) {
                    DramaConverter.LOG.error("cacheToMostTrendingData $e", null)
                }
            }
            // A null is added when conversion or JSON parsing fails, so the result always has one
            // entry per cached row.
            result.add(rankingItem)
        }
        return result
    }

    /**
     * Failures in the HTTP call, the status, the body or the parsing are logged and end in an
     * empty list rather than an exception.
     */
    override fun request(): List<*> {
        val result = ArrayList<RankingItemWithViews>()
        val sharedHelper = SharedHelper.getInstance()

        // The app id depends only on Analytics.instance.isAlternateApp.
        val appId = if (Analytics.instance.isAlternateApp) "A136" else "A131"
        val contentLanguage = ConfigPrefs.getContentLanguage(owner.context)
        val logger = sharedHelper.logger as AppLogger2
        val baseUrl = sharedHelper.baseUrl as String

        val httpUrl = try {
            UrlBuilder().parse(
                null,
                "$baseUrl/api/ranking/hot"
            ).build()
        } catch (_: IllegalArgumentException) {
            null
        }!!.newBuilder()
            .addQueryParameter("app_id", appId)
            .addQueryParameter("language", contentLanguage).run {
                // The source parameter is sent only for a non-blank key, and it is trimmed: a key
                // of " weekly " sends source=weekly, while a null or all-space key sends no
                // source.
                if (key != null && key.trim().isNotEmpty()) addQueryParameter("source", key.trim()) else this
            }.build()
        val requestBuilder = RequestBuilder()
        requestBuilder.url = httpUrl
        requestBuilder.get()
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("User-Agent", "PostmanRuntime-ApipostRuntime/1.1.0")
        requestBuilder.addHeader("Connection", "keep-alive")
        val preparedRequest = PreparedRequest(requestBuilder)
        val requestUrl = preparedRequest.url
        // Clicks per combined drama key; null when the request or the parsing fails
        val clicksById: HashMap<String, Int>? = try {
            (sharedHelper.secondary as HttpClientHolder).newCall(preparedRequest).execute().use { response ->
                val responseState = SharedHelper.describeResponse(preparedRequest, response)
                if (!response.isSuccessful) {
                    logger.error("getMostTrending > response is not successful, $responseState", null)
                    null
                } else {
                    logger.debug("getMostTrending > request url: $requestUrl")
                    val body = response.body
                    if (body == null) {
                        logger.error("getMostTrending > response body is null, $responseState", null)
                        null
                    } else {
                        val bodyText = body.string()
                        try {
                            // The "data" field is read as a string and parsed again as an object,
                            // and its "list" array is then taken from that object.
                            val jsonArray = JSONObject(JSONObject(bodyText).getString("data")).getJSONArray("list")
                            val trendingMap = HashMap<String, Int>()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val dramaId = jsonObject.getString("drama_id")
                                val source = jsonObject.getString("source")
                                // Any entry missing drama_id, source or clicks throws and discards
                                // the whole map, not just that entry. A repeated combined key
                                // keeps the last clicks value.
                                trendingMap[IdCodec.combine(dramaId, source)] = jsonObject.getInt("clicks")
                            }
                            trendingMap
                        } catch (e: Exception) {
                            logger.error(
                                "getMostTrending > failed to parse response, $responseState, responseBodyLength=${bodyText.length}",
                                e
                            )
                            null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("getMostTrending > request failed, requestUrl=$requestUrl", e)
            null
        }
        // Only dramas that getDramaByIdList returns and whose id() matches a combined key in the
        // map are kept, in the order that list gives them.
        if (clicksById != null) {
            val dramaByIdList: List<DramaItem> =
                owner.getDramaByIdList(ArrayList(clicksById.keys))
            for (item in dramaByIdList) {
                val views = clicksById.get(item.id())
                if (views != null) {
                    result.add(RankingItemWithViews(item, views))
                } else {
                    DramaDataController.logger.error("getMostTrending, data from map is null", null)
                }
            }
        }
        return result
    }
}
