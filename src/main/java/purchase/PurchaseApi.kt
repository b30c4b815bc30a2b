/*
 * Builds and sends the purchase-service HTTP requests: a tracking call that reports success as a
 * Boolean, and a verification call that returns a PurchaseRecord or throws ApiException. Both
 * collect string fields in a HashMap and add the ad id and the Firebase user id when they are
 * present. Each key and value then goes through a_2.b into two parallel lists for the request
 * body, which is posted to a path under apiBaseUrl. Verification also merges in the device and app
 * fields from addCommonParams, and it can send a user token header. The companion holds the shared
 * instance and logger, and it works out the host again on each read of apiBaseUrl.
 */
package purchase

import app.storage.e0_2
import app.storage.r0_2
import app.storage.t0_2
import app.storage.u0_2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.async.HashHelper
import app.core3.ProcessLifecycleHook
import app.info.AppVersionInfo
import app.lifecycle.AdClickTracker
import app.lifecycle.AppLogger2
import app.misc.AppConstants
import app.misc.ConstantsProvider
import app.misc.DimensionUtils
import app.net.ApiException
import app.render.PurchaseRequest
import app.ui.HttpClients
import app.util.LogUtils
import app.view.ViewInflater
import com.bumptech.glide.f_2
import config.RemoteConfig
import org.json.JSONException
import org.json.JSONObject
import p50.a_2
import purchase.model.PurchaseRecord
import java.io.IOException

class PurchaseApi(application: Application) {
    /**
     * Taken from the application in init, so the object never holds an Activity;
     * PurchaseController reads it for the ad id and Firebase user id lookups.
     */
    val context: Context

    init {
        context = application.applicationContext
    }

    /**
     * Writes device, locale and app fields into the caller's map and replaces any entries already
     * under the same keys; platform and market are always fixed strings.
     */
    fun addCommonParams(params: HashMap<String, String?>) {
        val context = context
        val packageName = context.packageName
        // Null when no version info is found for this package; then both version fields below are
        // sent as empty strings.
        val versionInfo: AppVersionInfo? = AppConstants.getVersionInfo(context, packageName)
        params["dcid"] = AdClickTracker.getDcid(context)
        params["region"] = AppConstants.getRegion(context)
        // Joins language and country with an underscore, so an English locale for the United
        // States gives "en_US".
        params["language"] = ConstantsProvider.valueOrDefault(
            DimensionUtils.getLocale().language + "_" + DimensionUtils.getLocale()
                .getCountry(), ""
        )
        params["device_model"] = ConstantsProvider.valueOrDefault(Build.MODEL, "")
        params["os_version"] = ConstantsProvider.valueOrDefault(Build.VERSION.RELEASE, "")
        params["app_version"] = if (versionInfo == null) "" else versionInfo.versionName
        // Prefixing an empty string turns the numeric code into text, so 42 becomes "42".
        params["app_version_code"] = if (versionInfo == null) "" else "" + versionInfo.versionCode
        params["platform"] = "android"
        params["market"] = "google_play"
    }

    /**
     * Track the successful in-app purchase or subscription.
     */
    fun trackPurchase(
        paymentChannel: Int,
        orderId: String?, payKey: String?
    ): Boolean {
        // A missing order id, a missing pay key or channel 0 returns false before any network call
        // is made.
        if (TextUtils.isEmpty(orderId)
            || TextUtils.isEmpty(payKey)
            || paymentChannel == 0
        ) {
            return false
        }
        val httpClient: r0_2 = HttpClients.getClient()
        val params: HashMap<String, String?> = HashMap<String, String?>()
        val context = context
        params["package_name"] = context.packageName
        // Null is passed in, so email is always sent as the default.
        params["email"] = ConstantsProvider.valueOrDefault(null, "")
        params["order_id"] = ConstantsProvider.valueOrDefault(orderId, "")
        params["pay_key"] = ConstantsProvider.valueOrDefault(payKey, "")
        // Maps the channel code to the server's name for it, so 3 gives "play_inapp"; codes 1 to 4
        // are named, and any other nonzero code throws NullPointerException.
        val payment: String = when (paymentChannel) {
            1 -> "alipay"
            2 -> "play_subs"
            3 -> "play_inapp"
            4 -> "wechat_pay"
            else -> throw NullPointerException()
        }
        params["pay_method"] = ConstantsProvider.valueOrDefault(payment, "")
        // The device's ANDROID_ID setting, sent as an empty string when the lookup gives null.
        params["device_uuid"] = ConstantsProvider.valueOrDefault(
            Settings.Secure.getString(
                context.contentResolver,
                "android_id"
            ), ""
        )

        // Append local value to params
        var value = AdIdHelper.getInstance().getAdId(context)
        if (!TextUtils.isEmpty(value)) {
            params["adid"] = value
        }

        value = AdIdHelper.getInstance().getFirebaseUserId(context)
        if (!TextUtils.isEmpty(value)) {
            params["firebase_user_id"] = value
        }

        // Form-encode every field and keep a plain copy for logging
        val logBuilder: StringBuilder = StringBuilder()
        val names: MutableList<String> = ArrayList<String>()
        val values: MutableList<String?> = ArrayList<String?>()
        // Each name and its value are added in the same iteration, so index i of both lists always
        // belongs to one pair; the HashMap decides the order of the pairs.
        for (key in params.keys) {
            val v = ConstantsProvider.valueOrDefault(params[key], "")
            names.add(a_2.b(key, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            values.add(a_2.b(v, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            // The log copy keeps the raw value, such as order_id=ABC, and puts a comma after every
            // pair, including the last.
            logBuilder.append(key).append("=").append(v).append(",")
        }
        val requestBody = e0_2(names, values)
        val requestBuilder = t0_2()
        // The base URL is worked out again for each request, so a changed host takes effect on the
        // next call.
        requestBuilder.i(PurchaseApi.apiBaseUrl + "/v2/payment/track_purchase")
        requestBuilder.a("Accept", "application/json")
        requestBuilder.a("Content-Type", "application/json")
        requestBuilder.g(requestBody)
        val request = u0_2(requestBuilder)
        logger.debug("track request: $request, requestBody: $logBuilder")
        try {
            // use closes the response after the block, whether the block returns or throws.
            httpClient.b(request).execute().use { response ->
                val responseBody = response.h
                if (responseBody == null) {
                    logger.debug("responseBody is null")
                    return false
                }
                val responseBodyString = responseBody.string()
                logger.debug("track response: $responseBodyString")
                val jsonObject = JSONObject(responseBodyString)
                // Any status other than 200 counts as failure; the error body must hold code and
                // message, or getInt and getString throw JSONException and the catch below returns
                // false.
                return if (response.e != 200) {
                    val errorCode = jsonObject.getInt("code")
                    val errorMsg = jsonObject.getString("message")
                    // Track failed.
                    logger.error("track UserPurchase failed, errorCode: $errorCode, errorMsg: $errorMsg", null)
                    false
                } else {
                    true
                }
            }
        } catch (e: JSONException) {
            logger.error("JSONException when track UserPurchased: ", e)
        }
        // Reached after a JSONException, so a parse failure also reports false.
        return false
    }

    /**
     * Verifies one purchase with the server: status 200 with a data object gives a PurchaseRecord,
     * and every other outcome throws.
     */
    @Throws(ApiException::class)
    fun verifyPurchase(purchaseRequest: PurchaseRequest?): PurchaseRecord? {
        logger.debug("verify, purchaseVerifyParam: $purchaseRequest")
        // A null request throws NullPointerException here, before any validation.
        val packageName = purchaseRequest!!.packageName as String?
        val userToken = purchaseRequest.userToken as String?
        val purchaseToken = purchaseRequest.purchaseToken as String?
        val orderId = purchaseRequest.orderId as String?
        val productId = purchaseRequest.skuId as String?
        if (purchaseRequest.skuType == 0 || TextUtils.isEmpty(packageName)
            || TextUtils.isEmpty(productId) || TextUtils.isEmpty(
                purchaseToken
            )
        ) {
            // Sku type 0, or an empty package name, product id or purchase token, fails before any
            // request is made; order id and user token may be empty.
            throw IllegalArgumentException("The parameters skutype, packageName, productId, purchaseToken must not be null")
        }
        val httpClient: r0_2 = HttpClients.getClient()
        var value: String?
        val params = ViewInflater.newHashMap("package_name", packageName)

        // The sku type code is sent as the text that LogUtils.typeName gives for it.
        params["type"] = LogUtils.typeName(purchaseRequest.skuType)
        params["purchase_token"] = purchaseToken
        params["order_id"] = orderId
        params["sku_id"] = productId
        val context = context

        // Append local value to params
        value = AdIdHelper.getInstance().getAdId(context)
        if (!TextUtils.isEmpty(value)) {
            params["adid"] = value
        }

        value = AdIdHelper.getInstance().getFirebaseUserId(context)
        if (!TextUtils.isEmpty(value)) {
            params["firebase_user_id"] = value
        }

        // Append common params
        addCommonParams(params)

        // Form-encode every field and keep a plain copy for logging
        val logBuilder: StringBuilder = StringBuilder()
        val names: MutableList<String> = ArrayList<String>()
        val values: MutableList<String?> = ArrayList<String?>()
        for (key in params.keys) {
            val v = ConstantsProvider.valueOrDefault(params[key], "")
            names.add(a_2.b(key, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            values.add(a_2.b(v, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
            logBuilder.append(key).append("=").append(v).append(",")
        }
        val requestBody = e0_2(names, values)
        val requestBuilder = t0_2()
        requestBuilder.i(PurchaseApi.apiBaseUrl + "/purchase/verify")
        requestBuilder.a("Accept", "application/json")
        requestBuilder.a("Content-Type", "application/json")
        // The user token goes as a header, not as a body field, and only when it is non-empty.
        if (!TextUtils.isEmpty(userToken)) {
            requestBuilder.a("X-Think-User-Token", userToken)
        }
        requestBuilder.g(requestBody)
        val request = u0_2(requestBuilder)
        logger.debug("verify request: $request, requestBody: $logBuilder")
        try {
            httpClient.b(request).execute().use { response ->
                val responseBody = response.h
                if (responseBody == null) {
                    logger.error("verify failed, responseBody is null", null)
                    // Caught by the IOException handler below and rethrown as ApiException with
                    // code 1000.
                    throw IOException("responseBody is null")
                }
                val responseBodyString = responseBody.string()
                logger.debug("verify response: $responseBodyString")
                val jsonObject = JSONObject(responseBodyString)
                // For any status but 200, the server's code, message and optional data object are
                // carried in the ApiException for callers to inspect.
                if (response.e != 200) {
                    val errorCode = jsonObject.getInt("code")
                    val errorMsg = jsonObject.getString("message")
                    val errorData = jsonObject.optJSONObject("data")
                    logger.error("Verify failed, errorCode: $errorCode", null)
                    throw ApiException(errorCode, errorMsg, errorData)
                } else {
                    val dataObject = jsonObject.optJSONObject("data")
                    // A 200 response without a data object is an error with code 1001, the same
                    // code that parse failures get.
                    if (dataObject != null) {
                        return PurchaseRecord(dataObject)
                    } else {
                        throw ApiException(
                            1001,
                            "Verify success but data is null",
                            null
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            logger.error("Verify failed", e)
            // Codes: 1001 for unparsable JSON and 1000 for I/O failures, including a missing body;
            // server errors keep the server's own code.
            throw ApiException(1001, e)
        } catch (e: IOException) {
            logger.error("Verify failed", e)
            throw ApiException(1000, e)
        }
    }

    companion object {
        /**
         * Volatile so the double-checked creation in PurchaseController hands a fully built
         * instance to other threads.
         */
        @Volatile
        @JvmField
        var instance: PurchaseApi? = null

        /**
         * Shared with PurchaseController, which logs its queries through it.
         */
        @JvmField
        val logger = AppLogger2("ThinkPurchaseApi")

        /**
         * Worked out on every read: the staging host is used only when f_2.j() is true and the
         * "framework_config" preferences hold use_staging_server as true.
         */
        @JvmStatic
        val apiBaseUrl: String
            get() {
                val apiServerHostName: String
                var useStagingServer = false
                if (f_2.j()) {
                    val sharedPreferences: SharedPreferences? =
                        (f_2.a_5.c as ProcessLifecycleHook).context
                            .getSharedPreferences(
                                "framework_config",
                                Context.MODE_PRIVATE
                            )
                    // With null preferences the flag stays false, and the remote config path is
                    // taken.
                    if (sharedPreferences != null) {
                        useStagingServer = sharedPreferences.getBoolean(
                            "use_staging_server",
                            false
                        )
                    }
                }
                if (useStagingServer) {
                    apiServerHostName = "store-test.purchase-api.example"
                } else {
                    val remoteConfig = RemoteConfig.getInstance()
                    val hostNameConfigKey =
                        remoteConfig.getConfigKey("com_StoreApiServerHostName")
                    // The key is first mapped through getConfigKey, and the built-in host is used
                    // when there is no remote value for it.
                    apiServerHostName = remoteConfig.getString(hostNameConfigKey, "store.purchase-api.example")
                }

                return HashHelper.concat(
                    "https://",
                    apiServerHostName,
                    "/api"
                )
            }
    }
}
