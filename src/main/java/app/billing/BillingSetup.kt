package app.billing

/** Looks for the billing service once; without Play billing none is found. */
object BillingSetup {
    @Volatile
    var isSetUp = false

    fun setup() {
        if (isSetUp) return
        isSetUp = true
        PurchaseCache.billingService = null
    }
}
