/*
 * Builds one SDK service object on demand, chosen by an integer id fixed at construction, and
 * hands it back through the function-type interface so it can serve as an initializer. Each call
 * to invoke constructs a fresh object; this class keeps no instance or other state between calls.
 * Most cases take their collaborators from the service locators, so building one service reads
 * others, and several ids depend on each other. The result is typed Any?, so the caller must cast
 * it to the type that matches the id it supplied.
 */
package com.moloco.sdk.internal.unity_bridge

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import appcontext.AppContextProvider
import com.moloco.sdk.acm.recorder.RecorderProvider
import com.moloco.sdk.internal.MessageHub
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.error.crash.CrashHandlerService
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.services.AdIdService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AppSetIdService
import com.moloco.sdk.internal.services.AppStateService
import com.moloco.sdk.internal.services.ConnectivityService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.GoogleInitializerService
import com.moloco.sdk.internal.services.HttpUtilService
import com.moloco.sdk.internal.services.InitStateStore
import com.moloco.sdk.internal.services.SessionTracker
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitFetcherService
import com.moloco.sdk.internal.services.init.InitOrchestratorService
import com.moloco.sdk.internal.services.init.ServerConfigService
import com.moloco.sdk.internal.services.proto.ProtoService
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.service_locator.AppServiceLocator
import com.moloco.sdk.service_locator.ConfigServiceLocator
import com.moloco.sdk.service_locator.CoreServiceLocator
import com.moloco.sdk.service_locator.EventServiceLocator
import com.moloco.sdk.service_locator.EventsServiceLocator
import com.moloco.sdk.service_locator.InitServiceLocator
import com.moloco.sdk.service_locator.MediaServiceLocator
import com.moloco.sdk.service_locator.NetworkServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheLocation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheStore
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaErrorMapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.RetryConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider
import app.ads4.MultiTypeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mediadownload.MediaDownloader
import messaging.MessagingServiceState
import reporting.ReportSender

/**
 * Creates the service selected by [serviceId]; serves as the initializer of lazily created services.
 */
internal class ServiceFactory(
    private val serviceId: Int,
) : () -> Any? {
    /**
     * Each branch is evaluated only when invoke runs, so no dependency is touched until the
     * service for that id is requested.
     */
    override fun invoke(): Any? {
        return when (serviceId) {
            // Ids 0 to 4 delegate creation to the plugin and to the public Moloco entry point
            // instead of calling constructors here.
            0 -> MolocoUnityPlugin.createPluginService()
            1 -> Moloco.createMolocoIds()
            2 -> Moloco.createAdFactory()
            3 -> Moloco.createInitService()
            4 -> Moloco.createBidTokenService()

            5 -> {
                // The application context and the current metrics recorder are looked up at call
                // time rather than captured when the factory is created.
                AppStateService(
                    AppContextProvider.get(null),
                    RecorderProvider.recorder(),
                )
            }

            6 -> {
                // Event store is read through its value property, while the transport and the
                // repository come from locator functions.
                AnalyticsService(
                    NetworkServiceLocator.persistentTransport(),
                    EventsServiceLocator.eventRepository(),
                    EventsServiceLocator.eventStore.value,
                )
            }

            7 -> {
                // Takes the analytics service that id 6 produces in its own branch, so lifecycle
                // tracking reports through the same analytics path.
                AppLifecycleTrackerService(
                    CoreServiceLocator.analyticsService.value,
                    AppServiceLocator.timeProviderService(),
                )
            }

            8 -> {
                // Observes the lifecycle of the whole process rather than a single activity, and
                // forwards changes to the tracker built by id 7.
                SessionTracker(
                    ProcessLifecycleOwner.get().lifecycle,
                    CoreServiceLocator.appLifecycleTrackerService.value,
                )
            }

            9 -> {
                // Builds its own ReportSender; id 12 builds a second, separate sender from the
                // same time provider and persistent request.
                ErrorReportingService(
                    ConfigServiceLocator.configService.value,
                    ReportSender(
                        AppServiceLocator.timeProviderService(),
                        PersistentTransportProvider.persistentHttpRequest.value,
                    ),
                )
            }

            10 -> {
                IlrdService(
                    AppContextProvider.get(null),
                )
            }

            11 -> {
                ConfigService()
            }

            12 -> {
                // The crash handler receives one holder that bundles a single default filter, a
                // report sender and the recorder.
                CrashHandlerService(
                    MultiTypeHolder(
                        listOf(
                            DefaultCrashFilter(),
                        ),
                        ReportSender(
                            AppServiceLocator.timeProviderService(),
                            PersistentTransportProvider.persistentHttpRequest.value,
                        ),
                        RecorderProvider.recorder(),
                    ),
                )
            }

            13 -> {
                // Ids 13 to 19 each wrap only the application context, so they need no other
                // service to exist first.
                DeviceInfoService(AppContextProvider.get(null))
            }

            14 -> {
                AppInfoService(AppContextProvider.get(null))
            }

            15 -> {
                AppSetIdService(AppContextProvider.get(null))
            }

            16 -> {
                HttpUtilService(AppContextProvider.get(null))
            }

            17 -> {
                ConnectivityService(AppContextProvider.get(null))
            }

            18 -> {
                AdIdService(AppContextProvider.get(null))
            }

            19 -> {
                InitStateStore(AppContextProvider.get(null))
            }

            20 -> {
                ServerConfigService(
                    PersistentTransportProvider.persistentHttpRequest.value,
                )
            }

            21 -> {
                // Request inputs come from the app and device info services together with the
                // persisted user id, and the fetch goes through the shared HTTP client.
                InitFetcherService(
                    EventServiceLocator.appInfoService(),
                    EventServiceLocator.deviceInfoService(),
                    EventsServiceLocator.userIdProvider.value,
                    NetworkServiceLocator.httpClient(),
                )
            }

            22 -> {
                // Reuses the fetcher from the init locator rather than constructing a second one,
                // so fetching from id 21 and caching here share one instance.
                val initFetcherService = InitServiceLocator.initFetcherService.value
                // Private preferences file under a fixed name, so cached init data survives
                // restarts and is visible only to this app.
                val sharedPreferences = AppContextProvider.get(null)
                    .getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE)
                // The orchestrator gets its own IO scope with a SupervisorJob, so a failing child
                // coroutine does not cancel its sibling jobs.
                InitOrchestratorService(
                    initFetcherService,
                    InitCache(
                        sharedPreferences,
                        Dispatchers.IO,
                    ),
                    CoroutineScope(
                        Dispatchers.IO + SupervisorJob(),
                    ),
                )
            }

            23 -> {
                // Falls back to the media error mapper's default when no retry config is stored;
                // the result is cast, so a value of any other type throws ClassCastException.
                ConfigServiceLocator.configService.value.getConfig(
                    RetryConfig::class.java,
                    MediaErrorMapper.defaultConfig,
                ) as RetryConfig
            }

            24 -> {
                // Both this state object and the downloader below receive the same connectivity
                // service, error reporting service and HTTP client.
                val messagingServiceState = MessagingServiceState(
                    MediaServiceLocator.mediaConfig(),
                    EventServiceLocator.connectivityService.value,
                    CoreServiceLocator.errorReportingService(),
                    NetworkServiceLocator.httpClient(),
                )
                // The media config is passed to both the messaging state and the cache store, and
                // files are placed under a fixed cache location name inside the app context.
                MediaCacheStore(
                    MediaServiceLocator.mediaConfig(),
                    MediaDownloader(
                        EventServiceLocator.connectivityService.value,
                        CoreServiceLocator.errorReportingService(),
                        NetworkServiceLocator.httpClient(),
                    ),
                    messagingServiceState,
                    MediaCacheLocation(
                        AppContextProvider.get(null),
                        "com.moloco.sdk.xenoss.sdkdevkit.android.cache",
                    ),
                )
            }

            // Ids 25 to 28 take no dependencies and simply construct their service.
            25 -> TimeProviderService()

            26 -> ProtoService()

            27 -> {
                GoogleInitializerService(
                    AppContextProvider.get(null),
                )
            }

            28 -> {
                MessageHub()
            }

            else -> {
                // Every id outside 0 to 28, negative values included, lands here and returns the
                // system ActivityManager rather than failing.
                AppContextProvider.get(null).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            }
        }
    }
}
