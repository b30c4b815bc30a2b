/*
 * Decides whether and how to show an interstitial ad for a scene, choosing between the main
 * provider held by AdLoader and a fallback "bench" ad from BenchAdManager. showWithProgressMode
 * reads the progress mode for the scene from remote config and passes it to tryShowInterstitial.
 * tryShowInterstitial checks shouldShowAd, then shows the ad directly, after a loading delay, or
 * behind a countdown polled by a shared Timer. showAd asks selectBenchPolicy which source to use.
 * selectBenchPolicy reads show history and revenue from the "ad_config" preferences and policy
 * switches from PolicyManager.
 */
package ads.director;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.ads4.AdLoader;
import velvotra.InterstitialAdProvider;
import adtypes.AdTypes;
import app.animation.GenderCodec;
import app.async.HashHelper;
import bench.BenchAd;
import bench.BenchAdManager;
import bench.BenchAdPolicy;
import bench.PolicyManager;
import app.bridge.DelegateHolder;
import config.ConfigObject;
import config.RemoteConfig;
import app.core.Strings;
import diskcache.DiskCacheWriter;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import logutil.LogUtils;
import app.media.cues.SubtitleParserFactoryImpl;
import options.ConfigKey;
import request.ShowRequest;
import ads.tasks.DispatchTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

public final class InterstitialAdController {
    public static final AppLogger2 logger = new AppLogger2("InterstitialAdController");
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * controller.
     */
    public static volatile InterstitialAdController instance;
    public static app.drama2.SdkEventCallback callback;
    /**
     * Countdown polling timer; each countdown start cancels the previous one, so at most one
     * MainThreadTimerTask schedule from this field runs at a time.
     */
    public Timer timer;
    /**
     * Static, so every controller shows and hides progress through the same helper.
     */
    public static SubtitleParserFactoryImpl progressHelper = new SubtitleParserFactoryImpl();
    public DelegateHolder adSettings;

    /**
     * Lazy singleton: the unlocked check skips the lock once the instance exists, and the second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static InterstitialAdController getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdController.class) {
                if (instance == null) {
                    instance = new InterstitialAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only if the scene is allowed and either the main interstitial or a bench ad
     * matching the selected policy is loaded; on false it first calls dismissProgress and logs a
     * reason.
     */
    public static boolean shouldShowAd(String adScene, AdEventListener2 callback) {
        // "not_init" stays the logged reason unless AdLoader reports it is initialized, so one
        // refusal is logged as "not_init" before initialization and "should_not_show" after it.
        if (!AdLoader.getInstance().isSceneAllowed(1, adScene)) {
            String reason = "not_init";
            logger.debug("Should not show, adScene: " + adScene);
            dismissProgress(callback);
            if (AdLoader.getInstance().initialized) {
                reason = "should_not_show";
            }
            AdLoader.logResult(1, adScene, reason);
            return false;
        } else if (AdLoader.getInstance().isInterstitialReady()) {
            return true;
        } else {
            // With the main ad not ready, a bench ad can still make the answer true, but only if
            // selectBenchPolicy returns a policy and getLoadedAd finds an ad for it.
            BenchAdPolicy policy = selectBenchPolicy();
            if (policy != null) {
                logger.debug("Check if bench ad interstitial ready");
                if (BenchAdManager.getInstance().getLoadedAd(1, policy) != null) {
                    return true;
                }
            }
            logger.debug("Interstitial not ready");
            String reason2 = "not_init";
            dismissProgress(callback);
            if (AdLoader.getInstance().initialized) {
                reason2 = "not_ready";
            }
            AdLoader.logResult(1, adScene, reason2);
            return false;
        }
    }

    /**
     * Calls the listener's onAdClicked and then onAdFinished, in that order; every refusal path in
     * this class uses it to release the caller.
     */
    public static void dismissProgress(AdEventListener2 callback) {
        callback.onAdClicked();
        callback.onAdFinished();
    }

    /**
     * Shows from the main provider when selectBenchPolicy returns null, otherwise from the bench
     * ad loaded for that policy.
     */
    public final void showAd(FragmentActivity activity, String adScene, AdEventListener2 callback) {
        BenchAdPolicy benchAdShowPolicy = selectBenchPolicy();
        logger.debug("doShowAd, adScene: " + adScene + ", benchAdShowPolicy: " + benchAdShowPolicy + ", activity:" + activity.getClass().getSimpleName());
        if (benchAdShowPolicy == null) {
            logger.debug("AvailableBenchPolicy is null, show ad tiny interstitial ad");
            AdLoader adLoader = AdLoader.getInstance();
            ShowRequest showRequest = new ShowRequest(0);
            showRequest.callback = callback;
            showRequest.adScene = adScene;
            showRequest.activity = activity;
            // Both the SDK and its interstitial provider must exist; if either is null the request
            // reports failure to its own callback through onShowFailed.
            if (adLoader.sdk != null) {
                InterstitialAdProvider interstitialProvider = adLoader.interstitialProvider;
                if (interstitialProvider != null) {
                    interstitialProvider.show(activity, adScene, showRequest);
                    return;
                }
            }
            showRequest.onShowFailed();
            return;
        }
        logger.debug("Show bench ad, benchAdShowPolicy: " + benchAdShowPolicy);
        BenchAd benchAdLoadedProvider = BenchAdManager.getInstance().getLoadedAd(1, benchAdShowPolicy);
        if (benchAdLoadedProvider != null) {
            // The DiskCacheWriter built here receives the bench ad's show callbacks, wrapping the
            // caller's listener and this controller.
            benchAdLoadedProvider.show(activity, adScene, new DiskCacheWriter(activity, adScene, callback, this));
            // Stores false under "last_showed_interstitial_ad_from_ad_tiny"; selectBenchPolicy
            // reads this flag to decide whether to run the revenue comparison.
            SharedPreferences settings = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings == null ? null : settings.edit();
            if (editor != null) {
                editor.putBoolean("last_showed_interstitial_ad_from_ad_tiny", false);
                editor.apply();
            }
            return;
        }
        // Reached when no bench ad is loaded for the chosen policy by the time the ad is shown, so
        // the caller is released instead of waiting.
        dismissProgress(callback);
        logger.error("Failed to show bench ad, adScene: " + adScene, null);
    }

    /**
     * Entry point after the progress mode is known: 1 shows at once, 2 shows a loading progress
     * and then runs a delayed DispatchTask, and any other value starts a countdown progress polled
     * every 200 ms.
     */
    public final void tryShowInterstitial(FragmentActivity activity, String adScene, int progressMode, AdEventListener2 callback) {
        // The attempt is recorded before shouldShowAd, so refused attempts are counted as well.
        AdLoader.getInstance().markAttempt(1, adScene);
        logger.debug(Strings.builder("Try to show interstitial, adScene: ", adScene, ", activity:").append(activity.getClass().getSimpleName()).toString());
        if (shouldShowAd(adScene, callback)) {
            // A bench ad passed shouldShowAd here, so bench loading starts now to have another
            // ready for later.
            if (!AdLoader.getInstance().isInterstitialReady()) {
                logger.debug("Normal Interstitial not ready, try to active bench ads loading");
                BenchAdManager.getInstance().loadAds(1);
            }
            callback.onAdImpression();
            if (progressMode == 1) {
                showAd(activity, adScene, callback);
                return;
            }
            if (progressMode == 2) {
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    logger.debug(Strings.builder("Activity resumed, show progress, adScene: ", adScene, ", activity:").append(activity.getClass().getSimpleName()).toString());
                    progressHelper.showProgress(activity, 2, null);
                } else {
                    logger.debug(Strings.builder("Activity not resumed, cancel show progress, adScene: ", adScene, ", activity:").append(activity.getClass().getSimpleName()).toString());
                }
                // Runs even when the progress was skipped for a paused activity; the delay comes
                // from remote config and defaults to 1000 ms.
                new Handler().postDelayed(new DispatchTask(5, this, activity, adScene, callback), RemoteConfig.getInstance().getDuration(1000L, "ads", "InterstitialLoadingProgressTime"));
                return;
            }
            // In countdown mode a paused activity only sends onAdClicked; the countdown progress
            // is still shown below.
            if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                logger.debug(Strings.builder("Activity not resumed, cancel show progress, adScene: ", adScene, ", activity:").append(activity.getClass().getSimpleName()).toString());
                callback.onAdClicked();
            }
            // The progress gets a copy of the listener's extras, or none when they are empty
            Bundle progressExtras = null;
            Bundle extras = callback.getExtras();
            if (extras != null && !extras.isEmpty()) {
                progressExtras = new Bundle();
                progressExtras.putAll(extras);
            }
            progressHelper.showProgress(activity, 3, progressExtras);
            // Cancelling the old timer first keeps an earlier countdown's task from polling next
            // to the new one.
            Timer timer2 = this.timer;
            if (timer2 != null) {
                timer2.cancel();
            }
            this.timer = new Timer();
            // First tick after 200 ms, then every 200 ms until the task or a later call cancels
            // the timer.
            this.timer.schedule(new MainThreadTimerTask(activity, adScene, callback, this), 200L, 200L);
        }
    }

    /**
     * Returns the bench policy that justifies showing a bench ad, or null to use the main
     * provider; checks run in order, and the first one that decides returns.
     */
    public static BenchAdPolicy selectBenchPolicy() {
        // Passing a null policy asks for any loaded bench ad; without one, no policy can apply.
        BenchAd benchAdLoadedProvider = BenchAdManager.getInstance().getLoadedAd(1, (BenchAdPolicy) null);
        if (benchAdLoadedProvider == null) {
            logger.debug("No loaded bench ad");
            return null;
        }
        // A main ad that is ready always wins when the last recorded show was 30 minutes
        // (1,800,000 ms) or more ago.
        if (AdLoader.getInstance().isInterstitialReady()) {
            Context context = AppContext.context;
            String lastShowTimeKey = "last_interstitial_show_time-".concat(AdTypes.getName(1));
            SharedPreferences lastShowPreferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            long lastShowTime = lastShowPreferences == null ? 0L : lastShowPreferences.getLong(lastShowTimeKey, 0L);
            // A stored time of 0 means no recorded show and gives a difference of 0, so a first
            // show never takes this branch; a show 31 minutes ago gives 1,860,000 and returns
            // null.
            long showDiff = lastShowTime == 0 ? 0 : System.currentTimeMillis() - lastShowTime;
            if (showDiff >= 1800000L) {
                logger.debug("Last show interstitial time is more than 30 mins, force show velvotra ads");
                return null;
            }
        }
        if (PolicyManager.getInstance().isEnabled(BenchAdPolicy.POLICY_LOADED_AD_REVENUE_MORE_THAN_VELVOTRA_LAST_SHOW)) {
            boolean shouldCheckInterstitialShownAdFromVelvoTra = false;
            // Defaults to true when the policy has no such value, which makes the check below run.
            boolean shouldForceShowVelvoTraAdsAfterShowBenchAds = ((Boolean) PolicyManager.getInstance().getValue(BenchAdPolicy.POLICY_LOADED_AD_REVENUE_MORE_THAN_VELVOTRA_LAST_SHOW, "should_force_show_velvotra_ads_after_show_bench_ads", Boolean.TRUE)).booleanValue();
            logger.debug("shouldShowWhenAdRevenueMoreThanVelvoTraLastShow: true, shouldForceShowVelvoTraAdsAfterShowBenchAds: " + shouldForceShowVelvoTraAdsAfterShowBenchAds);
            if (shouldForceShowVelvoTraAdsAfterShowBenchAds) {
                SharedPreferences settings = AppContext.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                // Missing preferences count as "not shown from Ad Tiny", which skips the revenue
                // comparison.
                shouldCheckInterstitialShownAdFromVelvoTra = settings == null || !settings.getBoolean("last_showed_interstitial_ad_from_ad_tiny", false);
                if (shouldCheckInterstitialShownAdFromVelvoTra) {
                    logger.debug("Last interstitial ad shown not from ad tiny, not going to show bench ad");
                }
            }
            // The revenue comparison is skipped when the last interstitial was not shown from Ad Tiny
            if (!shouldCheckInterstitialShownAdFromVelvoTra) {
                Context context = AppContext.context;
                String revenueKey = "last_ad_tiny_ads_ad_revenue-".concat("Interstitial");
                SharedPreferences revenuePreferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                String revenueValue;
                double lastVelvoTraInterstitialAdRevenue;
                // The revenue is stored as a string and must parse as a double; a missing key
                // gives 0.0.
                if (revenuePreferences != null && (revenueValue = revenuePreferences.getString(revenueKey, null)) != null) {
                    lastVelvoTraInterstitialAdRevenue = Double.parseDouble(revenueValue);
                } else {
                    lastVelvoTraInterstitialAdRevenue = 0.0;
                }
                logger.debug("lastVelvoTraInterstitialAdRevenue: " + lastVelvoTraInterstitialAdRevenue);
                // A revenue of 0 or less, including the missing-key case, never lets the revenue
                // policy choose a bench ad; if the bench ad earns 0.02 against a stored 0.01, the
                // revenue policy is returned.
                if (!(lastVelvoTraInterstitialAdRevenue > 0.0)) {
                    logger.debug("lastVelvoTraInterstitialAdRevenue is 0, not going to show bench ad");
                } else if (benchAdLoadedProvider.getRevenue() > lastVelvoTraInterstitialAdRevenue) {
                    logger.debug("The revenue of Bench ad loaded ad is bigger than lastVelvoTraInterstitialAdRevenue, going to show bench ad. benchAdLoadedAdRevenue: " + benchAdLoadedProvider.getRevenue() + ", lastVelvoTraInterstitialAdRevenue: " + lastVelvoTraInterstitialAdRevenue);
                    return BenchAdPolicy.POLICY_LOADED_AD_REVENUE_MORE_THAN_VELVOTRA_LAST_SHOW;
                } else {
                    logger.debug("The revenue of Bench ad loaded ad is smaller than lastVelvoTraInterstitialAdRevenue, not going to show bench ad, benchAdLoadedAdRevenue: " + benchAdLoadedProvider.getRevenue() + ", lastVelvoTraInterstitialAdRevenue: " + lastVelvoTraInterstitialAdRevenue);
                }
            }
        }
        logger.debug("Bench ad provider: " + benchAdLoadedProvider + ", loaded revenue: " + benchAdLoadedProvider.getRevenue());
        if (PolicyManager.getInstance().isEnabled(BenchAdPolicy.POLICY_SHOW_ALTERNATELY_WITH_VELVOTRA)) {
            logger.debug("shouldShowAlternately: true");
            // Under the alternate policy a main ad that is not ready picks the bench ad at once,
            // before any counts are read.
            if (!AdLoader.getInstance().isInterstitialReady()) {
                logger.debug("Ad Tiny interstitial ad not ready, force to show bench ad");
                return BenchAdPolicy.POLICY_SHOW_ALTERNATELY_WITH_VELVOTRA;
            }
            // Two counters are read from preferences: main-provider shows since the last bench
            // show, and bench shows since the last main-provider show; the per-turn limit defaults
            // to 3.
            int showCountBeforeAlternate = ((Integer) PolicyManager.getInstance().getValue(BenchAdPolicy.POLICY_SHOW_ALTERNATELY_WITH_VELVOTRA, "show_count_before_alternate", 3)).intValue();
            int showCountOfVelvoTraAfterShowLastBenchAd = 0;
            SharedPreferences sharedPreferences = AppContext.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                showCountOfVelvoTraAfterShowLastBenchAd = 0;
            } else {
                showCountOfVelvoTraAfterShowLastBenchAd = sharedPreferences.getInt("interstitial_ad_show_count_of_ad_tiny_after_show_last_bench_ads", 0);
            }
            int showCountOfBenchAdsAfterShowLastVelvoTraAd = 0;
            SharedPreferences sharedPreferences2 = AppContext.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                showCountOfBenchAdsAfterShowLastVelvoTraAd = sharedPreferences2.getInt("interstitial_ad_show_count_of_bench_ads_after_show_last_ad_tiny_ads", 0);
            }
            LogUtils.log(HashHelper.buildMessage(showCountBeforeAlternate, showCountOfVelvoTraAfterShowLastBenchAd, "showCountBeforeAlternate: ", ", showCountOfVelvoTraAfterShowLastBenchAd: ", ", showCountOfBenchAdsAfterShowLastVelvoTraAd: "), showCountOfBenchAdsAfterShowLastVelvoTraAd, logger);
            // With the limit at 3: main count 3 picks bench; main 1 and bench 0 keeps main; main 1
            // and bench 2 picks bench, continuing a bench run; bench 3 ends the run. A limit of 0
            // or less never picks bench here.
            if (showCountBeforeAlternate <= 0 || (showCountOfVelvoTraAfterShowLastBenchAd < showCountBeforeAlternate && (showCountOfBenchAdsAfterShowLastVelvoTraAd <= 0 || showCountOfBenchAdsAfterShowLastVelvoTraAd >= showCountBeforeAlternate))) {
                logger.debug("Not going to show bench ad");
            } else {
                logger.debug("Going to show bench ad");
                return BenchAdPolicy.POLICY_SHOW_ALTERNATELY_WITH_VELVOTRA;
            }
        }
        // POLICY_VELVOTRA_NO_ADS applies only when Ad Tiny has no interstitial ready.
        if (!PolicyManager.getInstance().isEnabled(BenchAdPolicy.POLICY_VELVOTRA_NO_ADS) || AdLoader.getInstance().isInterstitialReady()) {
            return null;
        }
        logger.debug("No interstitial ad ready, going to show bench ad");
        return BenchAdPolicy.POLICY_VELVOTRA_NO_ADS;
    }

    /**
     * Finds the scene's progress mode name, then turns it into a number for tryShowInterstitial.
     */
    public final void showWithProgressMode(FragmentActivity activity, String adScene, AdEventListener2 callback) {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        ConfigKey configKey = new ConfigKey(29, false);
        configKey.key = "ads_InterstitialProgressModeByScene";
        HashMap<String, Object> modes;
        // Before remote config is ready there is no per-scene map, so the global
        // "InterstitialProgressMode" value is used.
        if (!remoteConfig.ready) {
            RemoteConfig.logger.debug("getBooleanMap. RemoteConfigController is not ready, return default. Key: " + configKey);
            modes = null;
        } else {
            ConfigObject configObject = remoteConfig.getConfigObject(configKey);
            if (configObject != null) {
                modes = new HashMap<>();
                // Builds a map from scene name to string value with placeholders replaced; null
                // values are skipped, and a ClassCastException is logged without stopping the
                // loop.
                Iterator<String> iterator = configObject.json.keys();
                while (iterator.hasNext()) {
                    String sceneName = iterator.next();
                    try {
                        String rawValue = configObject.getString(sceneName, null);
                        if (rawValue == null) {
                            continue;
                        }
                        modes.put(sceneName, remoteConfig.parser.replacePlaceholders(rawValue, null));
                    } catch (ClassCastException e) {
                        RemoteConfig.logger.error(null, e);
                    }
                }
            } else {
                modes = null;
            }
        }
        String value;
        // A per-scene entry overrides the global setting.
        if (modes != null && modes.containsKey(adScene)) {
            value = (String) modes.get(adScene);
        } else {
            RemoteConfig defaultConfig = RemoteConfig.getInstance();
            value = defaultConfig.getString(defaultConfig.getKey("ads", "InterstitialProgressMode"), null);
        }
        // Checks the candidate modes in array order, naming 1 "not_show", 2 "loading" and 3
        // "countdown"; the first whose name equals the configured value is used.
        int[] progressModes = GenderCodec.progressModes(3);
        int length = progressModes.length;
        int index = 0;
        int progressMode;
        while (true) {
            // If nothing matches, including a null config value, the mode falls back to 2, the
            // loading progress.
            if (index >= length) {
                progressMode = 2;
                break;
            }
            progressMode = progressModes[index];
            String modeName;
            if (progressMode != 1) {
                if (progressMode != 2) {
                    if (progressMode != 3) {
                        throw null;
                    }
                    modeName = "countdown";
                } else {
                    modeName = "loading";
                }
            } else {
                modeName = "not_show";
            }
            if (modeName.equals(value)) {
                break;
            }
            index++;
        }
        tryShowInterstitial(activity, adScene, progressMode, callback);
    }

}
