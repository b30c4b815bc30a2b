package app.ads4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.HashMap;

import ads.AdListener;
import com.ss.mediakit.downloader.f_2;
import ads.director.AdDirector;
import app.lifecycle.AppLogger2;
import banner.BannerConfig;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import controller.DramaRankingsController;
import rewarded.ResolutionAdListener;

/**
 * The ads manager: holds the ads config and the provider's format adapters, starts primary and
 * secondary loading once mediation is initialized, and answers whether an ad of a type may be
 * shown for a scene.
 */
public final class AdLoader {
    public static final AppLogger2 LOGGER = new AppLogger2("AdLoader");
    public static final AppLogger2 logger = LOGGER;
    public static final AppLogger2 LOG = LOGGER;
    private static volatile AdLoader instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdViewRegistry registry = new AdViewRegistry();
    public final AdRetryHelper retryHelper = new AdRetryHelper();
    public final Runnable secondaryLoadRunnable = new LoadTask(this, 1);
    public final HashMap<String, Long> lastAttemptTimeByScene = new HashMap<>();

    public Application application;
    /** What the providers ask before they load; host and controller are the same one. */
    public final DramaRankingsController host = new DramaRankingsController(this);
    public final DramaRankingsController controller = host;
    public AdsProviderFactory providerFactory;
    public AdsProvider sdk;
    public AdsProvider adProvider;
    public AdsConfig config;
    /** Whether the ads come from the MAX mediation provider. */
    public boolean maxEnabled;
    public AdsConfig adsConfig;
    public AdsConfig currentConfig;
    public PresenterFactory presenterFactory;
    public AdsLoadedListener loadedListener;
    public ThemedBaseActivity activity;

    public RewardedAdapter interstitialAdapter;
    public InterstitialAdapter adapter;
    public AppOpenAdapter rewardedAdapter;
    public RewardedInterstitialAdapter rewardedInterstitialAdapter;
    public InterstitialAdapter appOpenAdapter;
    public InterstitialAdapter appOpenAd;
    public NativeAdAdapter nativeAdapter;
    public NativeAdAdapter fullScreenNativeAdapter;
    public velvotra.InterstitialAdProvider interstitialProvider;
    public velvotra.RewardedInterstitialAdProvider rewardedInterstitialProvider;

    public volatile boolean initialized;
    public volatile boolean started;
    public boolean disableAutoAdLoading;
    public boolean pendingSecondaryLoad;

    // The state of one load/show cycle, used by the load and show watchdog tasks.
    public Object param;
    public boolean showPending;
    public long loadingStartTime;
    public boolean adLoaded;
    /** Elapsed-realtime ms of the last resume after the network came back; 0 before any. */
    public long lastResumeTime;

    /** Loading resumes when the network comes back only while auto ad loading is on. */
    public final boolean isNetworkEnabled() {
        return !disableAutoAdLoading;
    }

    /** Makes new native presenters for the full-screen native format. */
    public interface PresenterFactory {
        NativeAdPresenter create();
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    /** Sets the config and the provider the ads come from, and takes the provider's adapters. */
    public final void setup(Application application, AdsConfig config, AdsProviderFactory providerFactory) {
        this.application = application;
        this.host.application = application;
        this.host.appContext = application;
        this.config = config;
        this.adsConfig = config;
        this.currentConfig = config;
        this.providerFactory = providerFactory;
        this.disableAutoAdLoading = config != null && config.disableAutoAdLoading;
    }

    public final void attachActivity(ThemedBaseActivity activity) {
        this.activity = activity;
    }

    /** Creates the provider (once) and initializes it with the activity. */
    public final void initialize(Activity activity) {
        if (sdk != null) {
            return;
        }
        if (application == null) {
            application = activity.getApplication();
        }
        if (providerFactory == null) {
            LOGGER.info("No ads provider factory, ads are not initialized");
            return;
        }
        AdsProvider provider = providerFactory.createProvider(application);
        sdk = provider;
        maxEnabled = "max".equals(provider.getName());
        adProvider = provider;
        interstitialAdapter = provider.getInterstitial();
        adapter = provider.getAppOpen();
        rewardedAdapter = provider.getRewarded();
        rewardedInterstitialAdapter = provider.getRewardedInterstitial();
        appOpenAdapter = provider.getAppOpen();
        appOpenAd = appOpenAdapter;
        nativeAdapter = provider.getNativeInterstitial();
        fullScreenNativeAdapter = provider.getFullScreenNative();
        if (config != null) {
            provider.setMute(config.mute);
            provider.setAutoAdLoading(!config.disableAutoAdLoading);
        }
        // The provider's SDK starts with the mediation app id; once it is up, the callback marks
        // the ads initialized and starts their loading.
        provider.startDownload(config != null ? config.mediationAppId : null, new f_2(this, SystemClock.elapsedRealtime(), 5));
        provider.initialize(activity);
        // Loading resumes when the network comes back.
        application.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new NetworkAvailableCallback(this, SystemClock.elapsedRealtime()));
    }

    public final void start() {
        if (activity != null) {
            initialize(activity);
        }
        startLoading();
    }

    public final void startLoading() {
        started = true;
        retryHelper.reset();
        if (initialized) {
            resumeAdsLoading(this);
        }
    }

    public final void loadPrimaryAds() {
        LOGGER.debug("==> loadPrimaryAds");
        if (appOpenAdapter != null) {
            appOpenAdapter.loadAd();
        }
    }

    public final void loadSecondaryAds() {
        pendingSecondaryLoad = false;
        handler.post(new LoadTask(this, 1));
    }

    public static void resumeAdsLoading(AdLoader loader) {
        if (loader.sdk == null) {
            return;
        }
        loader.handler.post(new LoadTask(loader, 0));
        loader.handler.post(new LoadTask(loader, 1));
    }

    public static void resumeLoading(AdLoader loader) {
        resumeAdsLoading(loader);
    }

    public final boolean isAdEnabled(int adType, String scene) {
        return config != null && !TextUtils.isEmpty(config.getAdUnitId(adType)) && isSceneAllowed(adType, scene);
    }

    public final boolean isSceneAllowed(int adType, String scene) {
        // Before set-up the director's own application answers for the rules.
        Context context = application != null ? application : AdDirector.application;
        return context != null && AdDirector.shouldShowAd(context, adType, scene);
    }

    public final boolean shouldShowAd(int adType, String scene) {
        return initialized && isSceneAllowed(adType, scene);
    }

    public final void markAttempt(int adType, String scene) {
        lastAttemptTimeByScene.put(adType + "-" + scene, SystemClock.elapsedRealtime());
    }

    public final boolean isInterstitialReady() {
        return interstitialAdapter != null && interstitialAdapter.isReady();
    }

    public final boolean isRewardedInterstitialReady() {
        return rewardedInterstitialAdapter != null && rewardedInterstitialAdapter.isReady();
    }

    public final boolean isAdAvailable() {
        return rewardedAdapter != null && rewardedAdapter.isReady();
    }

    public final boolean isAdLoaded() {
        return adLoaded;
    }

    /** Shows the loaded interstitial over the attached activity; false when none can be shown. */
    public final boolean showInterstitial(int adType, String scene) {
        if (!shouldShowAd(adType, scene) || !isInterstitialReady() || activity == null) {
            logResult(adType, scene, "not_ready");
            return false;
        }
        markAttempt(adType, scene);
        interstitialAdapter.showRewarded(activity, scene, null);
        return true;
    }

    /** Shows the loaded rewarded interstitial for the scene; the listener hears how it ended. */
    public final void showRewardedInterstitial(Activity activity, String scene, ResolutionAdListener listener) {
        markAttempt(7, scene);
        rewardedInterstitialAdapter.showRewardedInterstitial(activity, scene, listener);
    }

    public final NativeAdRenderer loadNativeAd(AdListener listener) {
        if (!initialized) {
            return null;
        }
        if (presenterFactory == null) {
            return null;
        }
        NativeAdPresenter presenter = presenterFactory.create();
        presenter.listener = (OptionViewHolder) listener;
        handler.post(new NativeAdPushTask(this, presenter, 0));
        return presenter;
    }

    /** Whether the full-screen native adapter holds a loaded ad: the full-screen native screens ask before they show. */
    public final boolean isReady() {
        return fullScreenNativeAdapter != null && fullScreenNativeAdapter.isReady();
    }

    /** Hands the loaded full-screen native ad to a new presenter of the provider; the listener is told once it is set. */
    public final NativeAdRenderer showNativeAd(OptionViewHolder listener) {
        NativeAdPresenter presenter = adProvider.getNativeAd();
        presenter.listener = listener;
        fullScreenNativeAdapter.showNativeAd(presenter);
        return presenter;
    }

    public final BannerAdapter loadBannerAd(Context context, ViewGroup container, BannerConfig config) {
        if (!initialized || sdk == null || sdk.getBanner() == null) {
            return null;
        }
        return sdk.getBanner().createBanner(context, container, config);
    }

    public final void loadAd() {
        if (adapter != null) {
            loadingStartTime = SystemClock.elapsedRealtime();
            adapter.loadAd();
        }
    }

    public final void requestAd(Object param, Object callback) {
        this.param = param;
        loadAd();
    }

    /** Tells the registered ads listeners, on the main thread, that ads of the type are available. */
    public final void notifyAdLoaded(int adType) {
        LOGGER.debug("==> onAdLoaded, adType: " + adtypes.AdTypes.getFormatName(adType));
        tellListeners(listener -> listener.onAdLoaded(adType));
    }

    /** Tells the registered ads listeners, on the main thread, that a load of the type failed. */
    public final void notifyAdLoadFailed(int adType, errors.AdError error) {
        LOGGER.debug("==> onAdLoadFailed, adType: " + adtypes.AdTypes.getFormatName(adType) + ", code: " + error.code + ", msg: " + error.message);
        tellListeners(listener -> listener.onAdLoadFailed(adType, error));
    }

    /** Posts the event to a copy of the registered listeners, so a listener may unregister itself. */
    private void tellListeners(java.util.function.Consumer<AdsListener> event) {
        handler.post(() -> {
            for (Object listener : new java.util.ArrayList<>(ads.LoadListenerRegistry.INSTANCE.listeners)) {
                event.accept((AdsListener) listener);
            }
        });
    }

    public final void resetShowState() {
        showPending = false;
    }

    public final void logDebug(String message) {
        LOGGER.debug(message);
    }

    public final void logError(String message) {
        LOGGER.error(message, null);
    }

    public static void trackShowFailed(int adType, String scene, String reason) {
        LOGGER.debug("Show " + adtypes.AdTypes.getFormatName(adType) + " failed, scene: " + scene + ", reason: " + reason);
    }

    public static void logResult(int adType, String scene, String reason) {
        LOGGER.debug("Should not show " + adtypes.AdTypes.getFormatName(adType) + ", scene: " + scene + ", reason: " + reason);
    }
}
