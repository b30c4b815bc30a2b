/*
 * Runs app startup for the drama feature as a lifecycle listener. onCreate applies the saved night
 * mode, installs the default EventBus, picks a drama content provider by region, clears the drama
 * cache when that choice differs from the last run, and wires up analytics, the notification
 * trigger and deep-link debugging. The chosen provider code is stored in the
 * th_drama_shorts_config preferences so the next launch can compare against it. Remote-config
 * setup runs at once if config is already enabled, otherwise it is left to configListener. migrate
 * schedules one-time preference migrations on ThreadPools.executor based on the previous version
 * code.
 */
package app.drama2

import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import androidx.media3.exoplayer.source.n0
import ads.director.InterstitialAdController
import app.ads.mediation.DispatchRunnable
import app.ads.view.EventBus
import app.ads.view.GlobalSettingsBuilder
import app.ads.view.GlobalSettingsException
import app.core2.AnalyticsTracker
import app.core3.LifecycleListener
import app.core7.DramaApiController
import app.core7.DramaDataController
import app.core7.DramaProvider
import app.drama.api.CompositeShortsProvider
import app.drama4.DramaNotificationHelper
import app.drama4.DramaNotificationTrigger
import app.heartbeat.TypedValueFactory
import app.lifecycle.AppLogger2
import app.lifecycle.ThreadPools
import app.misc.AppConstants
import app.misc2.FlagSupplier
import app.pangle.drama.PangleInitParam
import app.runner.DispatchTask
import app.savedstate.NightModeController
import app.license.MultiplexCallback
import applink.AppInitTask
import com.telrazo.application.MainApplication
import config.RemoteConfig
import framework.ChoiceFormatter
import handlers.BlockRequestAction
import migration.PreferenceMigrationV1
import migration.PreferenceMigrationV2
import lottie.cache.NotificationContextHolder
import pangle.shortplay.PangleDramaProvider
import purchase.DeeplinkManager
import tracking.Analytics
import java.util.Collections
import java.util.Locale

class DramaAppDelegate(val application: MainApplication) : LifecycleListener {
    companion object {
        @JvmField
        val logger = AppLogger2("DramaAppDelegate")

        /**
         * Region codes that select the self provider instead of the pangle one; the set is
         * read-only, and lookups expect trimmed, upper-case codes.
         */
        @JvmField
        val usTerritoryCodes: Set<String> =
            Collections.unmodifiableSet(
                HashSet(
                    listOf(
                        "US",
                        "AS",
                        "GU",
                        "MP",
                        "PR",
                        "VI"
                    )
                )
            )
    }

    /**
     * Registered with RemoteConfig only when config is not yet enabled during onCreate.
     */
    val configListener = ConfigListener(this, 0)

    override fun onCreate() {
        val ctx = ChoiceFormatter.getInstance(application).context
        val prefs = ctx.getSharedPreferences("framework_config", Context.MODE_PRIVATE)
        // A missing preferences object or key falls back to 3, which maps to mode -1 below; values
        // other than 1, 2 or 3 leave the night mode unchanged.
        val isDarkMode = prefs?.getInt("dark_mode", 3) ?: 3
        when (isDarkMode) {
            1 -> {
                NightModeController.setDefaultNightMode(1)
            }
            2 -> {
                NightModeController.setDefaultNightMode(2)
            }
            3 -> {
                NightModeController.setDefaultNightMode(-1)
            }
        }

        // The default EventBus may be set only once; if one already exists, the thrown
        // GlobalSettingsException is caught and startup goes on with the existing instance.
        try {
            val builder = GlobalSettingsBuilder()
            val index = GlobalSettingsListener()
            if (builder.indexes == null) {
                builder.indexes = ArrayList()
            }
            builder.indexes!!.add(index)
            synchronized(EventBus::class.java) {
                if (EventBus.defaultInstance != null) {
                    throw GlobalSettingsException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.")
                }
                EventBus.defaultInstance = EventBus(builder)
            }
        } catch (e: GlobalSettingsException) {
        }

        InterstitialAdController.getInstance()
        val eventCallback = SdkEventCallback(this)
        InterstitialAdController.callback = eventCallback

        var useSelfProvider = false

        val region = AppConstants.getRegion(application)

        // A null region keeps the pangle provider. Otherwise the region is trimmed and upper-cased
        // first, so " pr " becomes "PR" and selects the self provider.
        if (region != null) {
            useSelfProvider = usTerritoryCodes.contains(region.trim().uppercase(Locale.US))
        }

        val providerCode = if (useSelfProvider) "jowo_self" else "pangle"

        val provider = if (useSelfProvider) 1 else 0
        val apiProvider: DramaProvider

        if (provider == 0) {
            apiProvider = PangleDramaProvider(
                application,
                PangleInitParam()
            )
        } else {
            val factory = TypedValueFactory(25)
            val batchSize = FlagSupplier(9)

            apiProvider = CompositeShortsProvider(application, factory, batchSize)
        }

        val shortDramaPrefs = application.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)
        val previousProvider = shortDramaPrefs?.getString("drama_api_provider", null)
        // A missing or empty stored value counts as "pangle", so a first launch outside the listed
        // regions keeps the cache, while a first launch inside them clears it.
        val finalPreviousProvider = if (TextUtils.isEmpty(previousProvider)) "pangle" else previousProvider

        // If provider is changed, clear drama cache
        if (!providerCode.equals(finalPreviousProvider)) {
            logger.debug("initTelteRel, provider changed, previous: " + finalPreviousProvider + ", current: " + providerCode + ", clear drama cache")
            DramaDataController.getInstance(application).clearCache()
        }

        // The current code is written back with apply(), which is asynchronous, so the next launch
        // compares against this run's choice.
        val shortDramaEditor = application.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE)?.edit()
        shortDramaEditor?.putString("drama_api_provider", providerCode)
        shortDramaEditor?.apply()

        logger.debug("initTelteRel, region: " + region + ", provider: " + (if (useSelfProvider) "JowoSelf" else "Pangle"))

        val analyticsTracker = AnalyticsTracker(useSelfProvider, 4)
        val driver = DramaApiController.getInstance()

        DramaApiController.logger.debug("init with provider: $apiProvider")
        // The provider must be set before the dispatched runnable runs on the executor.
        driver.provider = apiProvider
        ThreadPools.executor.execute(DispatchRunnable(driver, 2))

        Analytics.tracker = analyticsTracker

        // Double-checked creation so concurrent callers share one trigger instance.
        if (DramaNotificationTrigger.instance == null) {
            synchronized(DramaNotificationTrigger::class.java) {
                if (DramaNotificationTrigger.instance == null) {
                    DramaNotificationTrigger.instance = DramaNotificationTrigger(application)
                }
            }
        }
        val trigger = DramaNotificationTrigger.instance!!
        val triggerCallback = MultiplexCallback(3)
        DramaNotificationTrigger.LOG.debug("==> init LocalDramaNotificationTrigger")
        trigger.proConfig = triggerCallback
        val filter = IntentFilter()
        filter.addAction("android.intent.action.USER_PRESENT")
        // Rechecks on every USER_PRESENT broadcast; the direct call below also runs it once right
        // away.
        trigger.appContext.registerReceiver(com.facebook.internal.d_2(trigger, 13), filter)
        trigger.onActionReceived()

        val context: Context = application
        val completionHandler = BlockRequestAction(23)
        com.facebook.internal.g_2.n(context, "context")
        val applicationId = com.facebook.o.b()
        val applicationContext = context.applicationContext
        com.facebook.o.c().execute(AppInitTask(applicationContext, applicationId, completionHandler, false, 2))

        // If config is not enabled yet, the deep-link debug setup waits for configListener.
        if (RemoteConfig.getInstance().enabled) {
            setupFacebookDeeplinkDebug()
        } else {
            RemoteConfig.getInstance().addListener(configListener)
        }

        DramaNotificationHelper.appHolder = NotificationContextHolder(this)
    }

    fun setupFacebookDeeplinkDebug() {
        // Collects the non-empty entries of the remote GAID array; for ["", "abc"], the set ends
        // with one entry.
        val debugGaidSet = HashSet<String>()
        if (RemoteConfig.getInstance().enabled) {
            val array = RemoteConfig.getInstance().getArray(RemoteConfig.getInstance().buildKey("app", "FacebookDeepLinkDebugGaidList"))
            if (array != null) {
                for (i in 0 until array.array.length()) {
                    val debugGaid = array.getString(i)
                    if (!TextUtils.isEmpty(debugGaid)) {
                        debugGaidSet.add(debugGaid)
                    }
                }
            }
        }

        val debugDramaId = RemoteConfig.getInstance().getString(RemoteConfig.getInstance().buildKey("app", "FacebookDeepLinkDebugDramaId"), null)
        logger.debug("setFacebookDeeplinkDebug, debugDramaId:" + debugDramaId + ", debug gaid set:" + debugGaidSet.size)

        // A handler is registered only when at least one GAID and a non-empty drama id are both
        // configured.
        if (!debugGaidSet.isEmpty() && !TextUtils.isEmpty(debugDramaId)) {
            DeeplinkManager.getInstance().register(application, n0(this, debugGaidSet, debugDramaId, 12))
        }
    }

    /**
     * Thresholds are checked separately. For a previous version of 102009, both migrations are
     * scheduled. For 102010, only V1 is scheduled. From 102012 on, neither is.
     */
    override fun migrate(previousVersionCode: Int) {
        if (previousVersionCode <= 102009) {
            if (PreferenceMigrationV2.instance == null) {
                synchronized(PreferenceMigrationV2::class.java) {
                    if (PreferenceMigrationV2.instance == null) {
                        PreferenceMigrationV2.instance = PreferenceMigrationV2(application)
                    }
                }
            }
            val migration = PreferenceMigrationV2.instance!!
            // Each migration is skipped once its has_migrated flag is true, so it runs at most
            // until it records completion.
            if (!migration.config.getBoolean(PreferenceMigrationV2.CONFIG_FILE, "has_migrated", false)) {
                ThreadPools.executor.execute(DispatchTask(migration, 7))
            }
        }
        if (previousVersionCode < 102012) {
            if (PreferenceMigrationV1.instance == null) {
                synchronized(PreferenceMigrationV1::class.java) {
                    if (PreferenceMigrationV1.instance == null) {
                        PreferenceMigrationV1.instance = PreferenceMigrationV1(application)
                    }
                }
            }
            val migration = PreferenceMigrationV1.instance!!
            if (!migration.config.getBoolean(PreferenceMigrationV1.CONFIG_FILE, "has_migrated", false)) {
                ThreadPools.executor.execute(DispatchTask(migration, 8))
            }
        }
    }
}
