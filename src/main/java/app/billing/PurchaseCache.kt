package app.billing

import android.content.Context

/** The billing service in use and the purchase records last read from it. */
object PurchaseCache {
    @JvmStatic
    var billingService: Any? = null

    /** Stores the records (in-app or subscriptions) in the cache's preferences. */
    fun store(context: Context, purchases: ArrayList<String>?, isSubscription: Boolean) {
        if (purchases == null) return
        val key = if (isSubscription) "subs_purchases" else "inapp_purchases"
        context.getSharedPreferences("com.facebook.internal.PURCHASE", Context.MODE_PRIVATE)
            .edit()
            .putStringSet(key, HashSet(purchases))
            .apply()
    }
}
