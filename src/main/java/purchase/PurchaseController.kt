/*
 * Queries the server for past purchases and keeps local purchase state, built on the shared
 * PurchaseApi instance. The constructor creates that instance if it is missing. queryPurchases
 * reuses its context, logger, base URL and common fields, so PurchaseApi must be usable before any
 * query. A query picks one way to identify the buyer, posts the fields, and turns the response's
 * data array into PurchaseRecord objects of the requested sku group. saveUnverifiedPurchase stores
 * a request as JSON in the "PurchaseProfile" storage, and verifyAsync hands work to a background
 * executor.
 */
package purchase

import app.storage.e0_2
import app.storage.r0_2
import app.storage.t0_2
import app.storage.u0_2
import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.ads.debug.DebugNativeAdHandler
import app.lifecycle.AppContext
import app.lifecycle.AppLogger2
import app.lifecycle.ThreadPools
import app.misc.ConstantsProvider
import app.net.ApiException
import app.render.PurchaseRequest
import app.storage.FileCacheWriter
import app.task2.TaskRunner
import app.ui.HttpClients
import app.util.LogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import p50.a_2
import purchase.model.PurchaseRecord
import store.PurchaseCallback
import java.io.IOException

class PurchaseController {
    val application: Application
    val purchaseApi: PurchaseApi
    /**
     * Opened under the name "PurchaseProfile"; saveUnverifiedPurchase writes into it.
     */
    val profileStorage: DebugNativeAdHandler

    init {
        application = AppContext.application
        profileStorage = DebugNativeAdHandler("PurchaseProfile")
        // Double-checked locking on the PurchaseApi class: the outer check skips the lock once the
        // instance exists, and the inner check keeps two threads from each building one.
        if (PurchaseApi.instance == null) {
            synchronized(PurchaseApi::class.java) {
                if (PurchaseApi.instance == null) {
                    PurchaseApi.instance = PurchaseApi(application)
                }
            }
        }
        purchaseApi = PurchaseApi.instance!!
    }

    /**
     * Throws IllegalArgumentException for an empty package name or when no buyer identity can be
     * used, and ApiException for server, I/O or parse errors; returns null when the server sends
     * no records.
     */
    @Throws(ApiException::class)
    fun queryPurchases(queryParam: FileCacheWriter): ArrayList<PurchaseRecord?>? {
        val purchaseApi = purchaseApi
        val context: Context = purchaseApi.context
        val logger = PurchaseApi.logger
        logger.debug("query, skuGroup: " + (queryParam.lock as String?) + ", queryParam: " + queryParam)
        val packageName = queryParam.source as String?
        val purchaseToken = queryParam.holder as String?
        val queryByDeviceIds = queryParam.dirty
        if (TextUtils.isEmpty(packageName)) {
            throw IllegalArgumentException("Package name must not be null. queryParam: $queryParam")
        }
        val httpClient: r0_2 = HttpClients.getClient()
        val requestBuilder = t0_2()
        requestBuilder.i(PurchaseApi.apiBaseUrl + "/purchase/query")
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params["package_name"] = queryParam.source as String?
        val otherPackageNames = queryParam.sink as Array<String>?
        if (otherPackageNames != null && otherPackageNames.isNotEmpty()) {
            // Extra packages go as one comma list, so ["a.b", "c.d"] becomes "a.b,c.d".
            params["other_package_names"] = otherPackageNames.joinToString(",")
        }
        // The same sku group is used below to filter the returned records.
        params["sku_group"] = queryParam.lock as String?
        // No user token is available here, so the query goes by purchase token or device ids
        val userToken: String? = null
        // userToken is null, so this header is never set here; a purchase token is used first
        // whenever one is present.
        if (!TextUtils.isEmpty(userToken)) {
            requestBuilder.a("X-Think-User-Token", userToken)
        } else if (!TextUtils.isEmpty(purchaseToken)) {
            params["purchase_token"] = purchaseToken
        } else {
            // Device ids are the last choice and are allowed only when dirty is true; with no
            // purchase token and dirty false, the query is rejected.
            if (!queryByDeviceIds) {
                throw IllegalArgumentException("QueryParam is not proper. queryParam: $queryParam")
            }
            var value = AdIdHelper.getInstance().getAdId(context)
            if (!TextUtils.isEmpty(value)) {
                params["adid"] = value
            }
            value = AdIdHelper.getInstance().getFirebaseUserId(context)
            if (!TextUtils.isEmpty(value)) {
                params["firebase_user_id"] = value
            }
        }
        // The common fields are merged last, so they replace any earlier entry under the same key.
        purchaseApi.addCommonParams(params)
        requestBuilder.a("Accept", "application/json")
        requestBuilder.a("Content-Type", "application/json")

        // Form-encode every field and keep a plain copy for logging
        val logBuilder: StringBuilder = StringBuilder()
        val names: MutableList<String> = ArrayList<String>()
        val values: MutableList<String?> = ArrayList<String?>()
        // Each key and its value are pushed in one iteration, which keeps the two lists aligned.
        for (key in params.keys) {
            val v = ConstantsProvider.valueOrDefault(params[key], "")
            names.add(a_2.b(key, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            values.add(a_2.b(v, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            logBuilder.append(key).append("=").append(v).append(",")
        }
        requestBuilder.g(e0_2(names, values))
        val request = u0_2(requestBuilder)
        logger.debug("query request: $request, requestBody: $logBuilder")
        try {
            httpClient.b(request).execute().use { response ->
                val responseBody = response.h
                if (responseBody == null) {
                    logger.error("verify failed, responseBody is null", null)
                    // Unlike in verifyPurchase, a missing body is thrown directly as ApiException
                    // 1000 rather than going through the IOException handler.
                    throw ApiException(1000, "responseBody is null", null)
                }
                val responseBodyString = responseBody.string()
                logger.debug("query response: $responseBodyString")
                val jsonObject = JSONObject(responseBodyString)
                // For any status but 200 the server's code is kept; if code or message is missing,
                // the JSONException becomes ApiException 1001 below.
                if (response.e != 200) {
                    val errorCode = jsonObject.getInt("code")
                    val errorMsg = jsonObject.getString("message")
                    val errorData = jsonObject.optJSONObject("data")
                    logger.error("Query failed, errorCode: $errorCode", null)
                    throw ApiException(errorCode, errorMsg, errorData)
                }
                val dataArray: JSONArray? = jsonObject.optJSONArray("data")
                // A missing or empty data array returns null, while records that all fail the
                // filter give an empty list, so callers must handle both.
                if (dataArray == null || dataArray.length() <= 0) {
                    return null
                }
                val records = ArrayList<PurchaseRecord?>()
                for (i in 0 until dataArray.length()) {
                    val recordObject = dataArray.getJSONObject(i)
                    val record = PurchaseRecord(recordObject)
                    // Keep only the records of the requested sku group
                    if (record.getSkuGroup().equals(queryParam.lock as String?, ignoreCase = true)) {
                        records.add(record)
                    }
                }
                return records
            }
        } catch (e: JSONException) {
            logger.error("Query failed, $e", null)
            throw ApiException(1001, e)
        } catch (e: IOException) {
            logger.error("Query failed, $e", null)
            throw ApiException(1000, e)
        }
    }

    /**
     * Stores the request as a JSON string under "unverified_purchase_data"; a null request writes
     * null as the value.
     */
    fun saveUnverifiedPurchase(purchaseRequest: PurchaseRequest?) {
        var data: String? = null
        if (purchaseRequest != null) {
            val `object` = JSONObject()
            try {
                `object`.put("PACKAGE_NAME", purchaseRequest.packageName as String?)
                `object`.put("USER_TOKEN", purchaseRequest.userToken as String?)
                `object`.put("PURCHASE_TOKEN", purchaseRequest.purchaseToken as String?)
                // The sku type is stored as its LogUtils.typeName text, not as the raw code.
                `object`.put("LICENSE_TYPE", LogUtils.typeName(purchaseRequest.skuType))
                `object`.put("SKU_ID", purchaseRequest.skuId as String?)
                data = `object`.toString()
            } catch (e: JSONException) {
                // Rethrown unchecked, so a failed put stops the save before anything is written.
                throw RuntimeException(e)
            }
        }
        profileStorage.putString(application, "unverified_purchase_data", data)
    }

    /**
     * Returns at once: a TaskRunner built over this controller, the request, the callback and 9 is
     * run on the normal thread pool.
     */
    fun verifyAsync(purchaseRequest: PurchaseRequest?, callback: PurchaseCallback?) {
        val verifyTask = TaskRunner(this, purchaseRequest, callback, 9)
        ThreadPools.normalExecutor.execute(verifyTask)
    }

    companion object {
        @JvmField
        val logger = AppLogger2("ThinkPurchaseController")

        /**
         * Volatile for the same double-checked creation used for PurchaseApi.instance.
         */
        @Volatile
        @JvmField
        var instance: PurchaseController? = null

        /**
         * Creates the single controller on first use; building it also creates
         * PurchaseApi.instance if that is missing.
         */
        @JvmStatic
        fun getInstance(): PurchaseController {
            if (instance == null) {
                synchronized(PurchaseController::class.java) {
                    if (instance == null) {
                        instance = PurchaseController()
                    }
                }
            }
            return instance!!
        }
    }
}
