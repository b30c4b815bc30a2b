package app.billing

import android.content.Context
import android.os.Bundle
import java.lang.reflect.Method

/**
 * Reads purchases from the Play billing service object (the legacy in-app billing interface)
 * through reflection. Without a service there is nothing to read.
 */
object BillingHelper {
    fun loadClass(context: Context, name: String): Class<*>? = try {
        context.classLoader.loadClass(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    fun getMethod(cls: Class<*>, name: String): Method? = cls.methods.firstOrNull { it.name == name }

    fun queryPurchases(context: Context, billingService: Any?): ArrayList<String> =
        queryPurchasesOfType(context, billingService, "inapp")

    fun queryPurchasesOfType(context: Context, billingService: Any?, type: String): ArrayList<String> {
        if (billingService == null) return ArrayList()
        val method = getMethod(billingService.javaClass, "getPurchases") ?: return ArrayList()
        val bundle = method.invoke(billingService, 3, context.packageName, type, null) as Bundle?
        return bundle?.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: ArrayList()
    }

    fun queryPurchaseHistory(context: Context, billingService: Any): ArrayList<String> {
        val method = getMethod(billingService.javaClass, "getPurchaseHistory") ?: return ArrayList()
        val bundle = method.invoke(billingService, 6, context.packageName, "inapp", null, Bundle()) as Bundle?
        return bundle?.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: ArrayList()
    }

    /** Keeps the purchase records that are well-formed JSON with a product id. */
    fun filterPurchases(purchases: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()
        for (purchase in purchases) {
            try {
                if (org.json.JSONObject(purchase).has("productId")) result.add(purchase)
            } catch (e: org.json.JSONException) {
                // A malformed record is dropped.
            }
        }
        return result
    }
}
