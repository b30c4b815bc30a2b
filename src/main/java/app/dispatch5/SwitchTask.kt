/*
 * Runs one startup or background job selected by taskId. Many jobs are guarded: the job is skipped
 * when InstrumentationGuard.isCrashing flags the class, and any Throwable is passed to
 * handleThrowable. Ids 2 and 3 query purchases and store them in PurchaseCache, 7 restores a saved
 * app-events session from shared preferences, and 8 loads or refreshes cached models. Ids 9 to 11
 * turn on feature and integrity support, and 13 finishes remote config setup; the remaining ids
 * each make a single call. Ids share no state except through the singletons they touch.
 */
package app.dispatch5

import android.content.Context
import android.preference.PreferenceManager
import app.billing.BillingHelper
import app.billing.BillingSetup
import app.billing.PurchaseCache
import app.feature.FeatureInitializer
import app.instrument.InstrumentationGuard
import app.integrity.IntegrityManager
import app.model.ModelManager
import app.render.PurchaseRequest
import app.session.SessionInfoStore
import app.source.SourceApplicationInfo
import com.facebook.o
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.Qk
import com.inmobi.media.Sh
import com.inmobi.sdk.InMobiSdk
import config.RemoteConfigHelper
import config.RemoteConfigState
import org.json.JSONObject
import java.util.UUID

class SwitchTask(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> Qk.d()
            1 -> Sh.c()
            2 -> {
                val applicationContext = o.a()
                // This result must be non-null, because the !! on the next line throws otherwise.
                var purchases2: ArrayList<String>? = BillingHelper.queryPurchases(applicationContext, PurchaseCache.billingService)
                // When the regular query finds nothing, purchase history is queried as a fallback.
                // The fallback runs only if the billing service exists and its interface class has
                // getPurchaseHistory; otherwise it yields an empty list.
                if (purchases2!!.isEmpty()) {
                    val billingService = PurchaseCache.billingService
                    var purchases: ArrayList<String>? = null
                    if (!InstrumentationGuard.isCrashing(BillingHelper::class.java)) {
                        try {
                            val emptyList = ArrayList<String>()
                            purchases = if (billingService != null) {
                                val helper = BillingHelper
                                val serviceClass = helper.loadClass(applicationContext, "com.android.vending.billing.IInAppBillingService")
                                if (serviceClass != null && helper.getMethod(serviceClass, "getPurchaseHistory") != null) {
                                    helper.filterPurchases(helper.queryPurchaseHistory(applicationContext, billingService))
                                } else {
                                    emptyList
                                }
                            } else {
                                emptyList
                            }
                        } catch (e: Throwable) {
                            InstrumentationGuard.handleThrowable(BillingHelper::class.java, e)
                        }
                    }
                    // This stays null when the guard blocked the fallback or the fallback threw,
                    // so null is passed to PurchaseCache.store.
                    purchases2 = purchases
                }
                PurchaseCache.store(applicationContext, purchases2, false)
            }
            3 -> {
                val applicationContext = o.a()
                // The plain purchase query is stored with false, then the subs query with true; a
                // blocked or failing subs query stores null.
                PurchaseCache.store(applicationContext, BillingHelper.queryPurchases(applicationContext, PurchaseCache.billingService), false)
                val billingService = PurchaseCache.billingService
                var subscriptions: ArrayList<String>? = null
                if (!InstrumentationGuard.isCrashing(BillingHelper::class.java)) {
                    try {
                        val helper = BillingHelper
                        subscriptions = helper.filterPurchases(helper.queryPurchasesOfType(applicationContext, billingService, "subs"))
                    } catch (e: Throwable) {
                        InstrumentationGuard.handleThrowable(BillingHelper::class.java, e)
                    }
                }
                PurchaseCache.store(applicationContext, subscriptions, true)
            }
            // Only loads the receiver class.
            4 -> AlarmManagerSchedulerBroadcastReceiver::class.java
            5 -> InMobiSdk.b()
            6 -> BillingSetup.setup()
            7 -> {
                var purchaseRequest: PurchaseRequest? = null
                // A session is restored only when none is held yet. Restoring needs nonzero start
                // and end times and a stored id; otherwise currentSession is set to null.
                if (SessionInfoStore.currentSession == null) {
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(o.a())
                    val long = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                    val long2 = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                    val string = sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    if (long != 0L && long2 != 0L && string != null) {
                        purchaseRequest = PurchaseRequest(long, long2)
                        purchaseRequest.interruptionCount = sharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(o.a())
                        var sourceApplicationInfo: SourceApplicationInfo? = null
                        // Source info is attached only when the calling package key exists;
                        // otherwise the restored session gets null.
                        if (sharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val string2 = sharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByApplink = sharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            sourceApplicationInfo = SourceApplicationInfo(string2, openedByApplink)
                        }
                        purchaseRequest.sourceApplicationInfo = sourceApplicationInfo
                        // restoredTime is the moment of this restore, not the stored start or end
                        // time.
                        purchaseRequest.restoredTime = System.currentTimeMillis()
                        purchaseRequest.sessionId = UUID.fromString(string)
                    }
                    SessionInfoStore.currentSession = purchaseRequest
                }
            }
            8 -> {
                val manager = ModelManager
                if (!InstrumentationGuard.isCrashing(ModelManager::class.java)) {
                    try {
                        val sharedPreferences = o.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE)
                        val string = sharedPreferences.getString("models", null)
                        // A missing or empty stored string gives an empty JSONObject, which then
                        // fails the cache check below.
                        var models = if (string != null && string.length != 0) {
                            JSONObject(string)
                        } else {
                            JSONObject()
                        }
                        val timestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        // Stored models are reused for three days.
                        var cacheValid = false
                        // Cached models are reused only if the ModelRequest check passes, models
                        // are stored, the guard allows it and a timestamp was saved. For example,
                        // a timestamp 86,400,000 ms old passes, while one 300,000,000 ms old
                        // forces a fetch.
                        if (com.facebook.internal.r_2.b(com.facebook.internal.p_2.ModelRequest) &&
                            models.length() != 0 && !InstrumentationGuard.isCrashing(manager) && timestamp != 0L
                        ) {
                            try {
                                cacheValid = System.currentTimeMillis() - timestamp < 259200000L
                            } catch (e: Throwable) {
                                InstrumentationGuard.handleThrowable(manager, e)
                            }
                        }
                        if (!cacheValid) {
                            // If the fetch returns null, the task ends without storing models or
                            // enabling features.
                            models = manager.fetchModels() ?: return
                            // Fresh models are saved with the current time, which restarts the
                            // reuse window.
                            sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        manager.addModels(models)
                        manager.enableFeatures()
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Only Throwables that are not Exceptions reach this handler, because the
                        // clause above catches Exceptions and does nothing with them.
                        InstrumentationGuard.handleThrowable(ModelManager::class.java, e)
                    }
                }
            }
            9 -> if (!InstrumentationGuard.isCrashing(ModelManager::class.java)) {
                try {
                    FeatureInitializer.enable()
                } catch (e: Throwable) {
                    InstrumentationGuard.handleThrowable(ModelManager::class.java, e)
                }
            }
            10 -> if (!InstrumentationGuard.isCrashing(ModelManager::class.java)) {
                try {
                    // The ModelManager guard wraps the IntegrityManager guard, so if either class
                    // is flagged, the settings are left unchanged.
                    if (!InstrumentationGuard.isCrashing(IntegrityManager::class.java)) {
                        try {
                            IntegrityManager.enabled = true
                            IntegrityManager.sampleEnabled = com.facebook.internal.u_2.b("FBSDKFeatureIntegritySample", o.b(), false)
                        } catch (e: Throwable) {
                            InstrumentationGuard.handleThrowable(IntegrityManager::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    InstrumentationGuard.handleThrowable(ModelManager::class.java, e)
                }
            }
            11 -> if (!InstrumentationGuard.isCrashing(FeatureInitializer::class.java)) {
                try {
                    val started = FeatureInitializer.started
                    if (!started.get()) {
                        // The flag is set before start runs, so even if start throws, later id-11
                        // runs do not retry it.
                        started.set(true)
                        FeatureInitializer.start()
                    }
                } catch (e: Throwable) {
                    InstrumentationGuard.handleThrowable(FeatureInitializer::class.java, e)
                }
            }
            12 -> com.mbridge.msdk.config.component.common.util.d_2.d()
            13 -> {
                // Fetches again when remote config is initialized and the com_VersionId value's
                // source is anything but 2; otherwise the values are treated as already fetched.
                if (RemoteConfigHelper.initialized && RemoteConfigHelper.remoteConfig.valueResolver.lookup("com_VersionId").source != 2) {
                    RemoteConfigHelper.fetchAndActivate(true)
                } else {
                    RemoteConfigHelper.logger.info("onReady, already fetched")
                    RemoteConfigHelper.initialized = true
                    // The state is read before setupController so that onRefresh fires only when
                    // this call moves it from not loaded to loaded with values.
                    val wasLoaded = RemoteConfigState.isLoaded()
                    RemoteConfigHelper.setupController()
                    if (!wasLoaded && RemoteConfigState.hasValues() && RemoteConfigState.values != null) {
                        RemoteConfigHelper.controller?.onRefresh()
                    }
                }
                // Both branches reach this point, so the realtime monitor and the foreground
                // refresh are set up either way.
                RemoteConfigHelper.addRealtimeMonitor()
                RemoteConfigHelper.updateForegroundRefresh()
            }
            else -> RemoteConfigHelper.onFetchComplete(false, true)
        }
    }
}
