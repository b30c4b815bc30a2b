/*
 * Chooses the ad unit ids the app uses, builds the AdsConfig handed to the ad layer, and decides
 * whether an ad of a given type may be shown for a scene. Remote config, the "ad_config"
 * preferences, region and VPN state feed these decisions. getUnitIds picks a unit id set,
 * buildAdConfig turns it into an AdsConfig, and mergeAdConfig overlays an AdSegment's ids on that
 * result. shouldShowAd reads the static last-show times, scene sets and per-type daily counters;
 * this class never sets those times or scene sets, and it never increments a counter. Several
 * methods dereference adConfig on their main paths, so adConfig must be assigned before they run.
 */
package ads.director;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;

import adtype.AdTypes;

import app.ads4.AdsConfig;
import app.license.LicenseManager;
import app.misc.AppConstants;
import app.misc.CallbackTask;

import config.ConfigObject;
import config.ConfigReader;
import config.RemoteConfig;

import app.lifecycle.AppLogger2;

import ns.TypedWrapper;

import app.listeners.DelayedTask;

import ad.segment.AdSegment;

import status.ViewInflater;

import ump.UmpCallback;
import ump.UmpManager;

import util.LogUtils;

public abstract class AdDirector {
    public static final AppLogger2 logger = new AppLogger2("VelvoTraDirector");
    /**
     * Scenes for which shouldShowAd refuses every ad type, unless the is_all_scene_enabled
     * preference is set.
     */
    public static final HashSet disabledScenes = new HashSet();
    /**
     * Scenes that skip only the global interstitial interval; the per-scene interval and the gap
     * after an app open ad still apply to them.
     */
    public static final HashSet interstitialExemptScenes = new HashSet();
    public static TypedWrapper adConfig;
    /**
     * Compared against SystemClock.elapsedRealtime(); 0 means no show is recorded, and that turns
     * off each interval check that uses the value.
     */
    public static long lastInterstitialShowTime = 0;
    public static long lastAppOpenShowTime = 0;
    /**
     * Maps a scene name to the Long elapsed-clock time of its last show; a missing or non-positive
     * entry skips that scene's interval check.
     */
    public static final HashMap lastInterstitialShowTimeByScene = new HashMap();
    public static final HashMap lastAppOpenShowTimeByScene = new HashMap();
    public static Application application;
    public static volatile boolean isAdLoading;
    public static volatile boolean isInitialized;
    public static volatile boolean isAdShowing;
    /**
     * Filled by loadAppOpenLists, which only ever adds entries.
     */
    public static final HashSet appOpenWhitelist = new HashSet();
    public static final HashSet appOpenBlacklist = new HashSet();
    public static final AdClickTracker appLifecycleObserver = new AdClickTracker();
    public static DelayedTask consentManager;
    public static String umpState;
    public static volatile boolean firstHandlePending;
    public static volatile boolean updateHandlePending;
    /**
     * When non-null, handleUmp runs the consent task on the calling thread instead of a background
     * thread.
     */
    public static String cachedRegion;
    public static final TagFilter sceneListener = new TagFilter();

    /**
     * Resolves the unit id set in priority order: VPN ids (remote flag on and a VPN connected),
     * then region ids, then build-channel ids, then the remote "UnitIds" object, then the defaults
     * from adConfig. A later source is tried only when every earlier one gave null. The test-ads
     * preference and the max app-id fill-in can then change the chosen config.
     */
    public static AdUnitIdsConfig getUnitIds(final Context context) {
        AdUnitIdsConfig config = null;
        final ConfigReader remoteConfig = RemoteConfig.getInstance();
        boolean fromVpn = false;
        boolean vpnUnitIdsEnabled = remoteConfig.getBoolean("ads", "VpnUserSpecificUnitIdsEnabled", false);
        if (vpnUnitIdsEnabled && AppConstants.isVpnConnected(context)) {
            logger.debug("Use vpn remote config");
            ConfigObject vpnUnitIds = RemoteConfig.getInstance().getValue("ads", "VpnUserUnitIds");
            config = (vpnUnitIds == null) ? null : AdUnitIdsConfig.fromRemoteConfig(vpnUnitIds);
            // fromVpn stays false when the VPN object is absent, so the region path still runs
            // even with a VPN connected.
            if (config != null) fromVpn = true;
        }
        if (!fromVpn) {
            final String region = AppConstants.getRegion(context);
            config = RegionAdConfig.getUnitIds("RegionUnitIds", region);
            if (config != null) {
                LogUtils.logConcat("Get unit ids by the region:", region, logger);
            } else {
                adConfig.getClass();
                config = RegionAdConfig.getUnitIds("BuildChannelUnitIds", null);
                if (config != null) {
                    logger.debug("Get unit ids by the build channel:null");
                } else {
                    final ConfigObject unitIds = RemoteConfig.getInstance().getValue("ads", "UnitIds");
                    config = (unitIds == null) ? null : AdUnitIdsConfig.fromRemoteConfig(unitIds);
                    if (config == null) {
                        // Last resort: the non-VPN path ends with whatever createAdConfig returns.
                        config = adConfig.createAdConfig();
                    }
                }
            }
        }
        final SharedPreferences adPrefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // A null preferences object counts as test ads off.
        final boolean isTestAdsEnabled = (adPrefs != null) && adPrefs.getBoolean("is_test_ads_enabled", false);
        // Test ids replace the chosen ones only when the resolved mediation is "admob". The app id
        // is re-read from the manifest meta-data and stays null if the package lookup fails. The
        // method returns here, so the max fill-in below is skipped.
        if (isTestAdsEnabled && Objects.equals(config.mediation, "admob")) {
            logger.debug("Use test admob unit ids");
            String mediationAppId = null;
            try {
                final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                final BaseBundle bundle = ai.metaData;
                if (bundle != null) mediationAppId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            } catch (final PackageManager.NameNotFoundException e) {
                logger.error(null, e);
            }
            config.mediationAppId = mediationAppId;
            config.nativeAd = "ca-app-pub-3940256099942544/2247696110";
            config.fullScreenNativeAd = "ca-app-pub-3940256099942544/1044960115";
            // One of two interstitial test ids is picked at random on each call, so two calls can
            // return configs that differ.
            config.interstitial = new Random().nextBoolean() ? "ca-app-pub-3940256099942544/1033173712" : "ca-app-pub-3940256099942544/8691691433";
            config.rewarded = "ca-app-pub-3940256099942544/5224354917";
            config.rewardedInterstitial = "ca-app-pub-3940256099942544/5354046379";
            config.banner = "ca-app-pub-3940256099942544/2014213617";
            config.appOpen = "ca-app-pub-3940256099942544/9257395921";
            return config;
        }
        // For "max" with an empty app id, the app id is copied from the default config only if
        // that default is also "max" and has a non-empty id. For example, remote UnitIds gives max
        // with no app id and the default is max with an id: that id is copied. In every other case
        // config is returned unchanged.
        if (Objects.equals(config.mediation, "max") && TextUtils.isEmpty(config.mediationAppId)) {
            final AdUnitIdsConfig defaultConfig = adConfig.createAdConfig();
            if (Objects.equals(defaultConfig.mediation, "max") && !TextUtils.isEmpty(defaultConfig.mediationAppId)) {
                config.mediationAppId = defaultConfig.mediationAppId;
                return config;
            }
        }
        return config;
    }
    /**
     * Starts the consent flow for the activity through a UmpConsentTask. When the region is
     * already cached, the task runs at once on the caller's thread. Otherwise it is wrapped in a
     * CallbackTask and run on AsyncTask's background executor.
     */
    public static void handleUmp(final ThemedBaseActivity activity, final UmpCallback nullCallback) {
        (logger).debug("handleUmp, activity:" + activity.getClass().getSimpleName());
        final UmpConsentTask callback = new UmpConsentTask(activity, nullCallback, 0);
        if (cachedRegion != null) {
            callback.run();
        } else {
            AsyncTask.execute(new CallbackTask(13, activity, callback));
        }
    }

    /**
     * Returns a snapshot of the UMP consent state for the activity: whether ads can be requested,
     * the consent status name, whether a form is available, and the privacy options requirement as
     * a string.
     */
    public static HashMap getConsentStatusMap(final ThemedBaseActivity activity)
    {
        final HashMap<String, Object> map = new HashMap<>();
        final boolean initialized = UmpManager.initialized;
        map.put("can_request_ads", UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
        map.put("consent_status", ViewInflater.consentStatusName(UmpManager.getConsentStatus(activity)));
        map.put("is_form_available", UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable());
        final ConsentInformation.PrivacyOptionsRequirementStatus status = UserMessagingPlatform.getConsentInformation(activity).getPrivacyOptionsRequirementStatus();
        // Any status other than NOT_REQUIRED or REQUIRED, such as UNKNOWN, is stored as "Unknown".
        map.put("privacy_option_status", (status == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) ?
                "NotRequired": (status == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) ? "Required": "Unknown");
        return map;
    }

    /**
     * Combines a unit id set with the remote ad tuning values: retry interval, mute, backup and
     * auto loading switches, and the wait before a second load.
     */
    public static AdsConfig buildAdConfig(final AdUnitIdsConfig unitIdsConfig) {
        final String mediationAppId = unitIdsConfig.mediationAppId;
        final String interstitial = unitIdsConfig.interstitial;
        final String nativeAd = unitIdsConfig.nativeAd;
        final String fullScreenNativeAd = unitIdsConfig.fullScreenNativeAd;
        final String banner = unitIdsConfig.banner;
        final HashMap<String, String> bannerOfScene = unitIdsConfig.bannerOfScene;
        (adConfig).getClass();
        final String rewarded = unitIdsConfig.rewarded;
        final String rewardedInterstitial = unitIdsConfig.rewardedInterstitial;
        final String appOpen = unitIdsConfig.appOpen;
        String[] appOpenAdmobFallback = unitIdsConfig.appOpenAdmobFallback;
        String s = null;
        // A non-empty fallback array is passed as JSON array text; for example {"a","b"} becomes
        // the string ["a","b"]. A null or empty array passes null.
        if (appOpenAdmobFallback != null && appOpenAdmobFallback.length != 0) {
            final JSONArray array = new JSONArray();
            for (String anAppOpenAdmobFallback : appOpenAdmobFallback) {
                array.put(anAppOpenAdmobFallback);
            }
            s = array.toString();
        }
        final boolean appOpenAdmobAlwaysFallback = unitIdsConfig.appOpenAdmobAlwaysFallback;
        // The retry interval defaults to 500, and a zero or negative remote value is also forced
        // back to 500.
        long retryInterval = RemoteConfig.getInstance().getTime(500L, "ads", "RetryInterval");
        if (retryInterval <= 0L) {
            retryInterval = 500L;
        }
        final boolean muteEnabled = RemoteConfig.getInstance().getBoolean("ads", "IsMuteEnabled", false);
        final boolean disableBackupAdLoading = RemoteConfig.getInstance().getBoolean("ads", "DisableBackupAdLoading", false);
        final boolean disableAutoAdLoading = RemoteConfig.getInstance().getBoolean("ads", "DisableAutoAdLoading", false);
        long timeoutBeforeSecondAdsLoad = RemoteConfig.getInstance().getTime(0L, "ads", "timeout_time_before_second_ads_load");
        // Non-positive values collapse to 0, so a negative setting behaves the same as no wait.
        if (timeoutBeforeSecondAdsLoad <= 0L) {
            timeoutBeforeSecondAdsLoad = 0;
        }
        (adConfig).getClass();
        (adConfig).getClass();
        (adConfig).getClass();
        // The four 2s are the preload buffer sizes for app open, interstitial, native and
        // rewarded, in the same order mergeAdConfig passes them.
        return new AdsConfig(interstitial, rewarded, nativeAd, fullScreenNativeAd, banner, appOpen, s, appOpenAdmobAlwaysFallback, rewardedInterstitial, retryInterval, muteEnabled, disableBackupAdLoading, disableAutoAdLoading, bannerOfScene, mediationAppId, 2, 2, 2, 2, timeoutBeforeSecondAdsLoad);
    }

    /**
     * Overlays an AdSegment on an existing AdsConfig. The interstitial, native, banner and
     * app-open ids and the app-open fallback settings come from the segment; everything else is
     * carried over. A null segment returns the input object itself. Otherwise a non-positive retry
     * interval becomes 500, a non-positive buffer size becomes 2 and a negative timeout becomes 0,
     * so the new config holds usable values even when the input did not.
     */
    public static AdsConfig mergeAdConfig(final AdsConfig adsConfig, final AdSegment adSegment) {
        AdsConfig merged = adsConfig;
        if (adSegment == null) {
            return merged;
        }
        final String mediationAppId = merged.mediationAppId;
        final String rewardedAdUnitId = merged.rewardedAdUnitId;
        final String fullScreenNativeAdUnitId = merged.fullScreenNativeAdUnitId;
        final String rewardedInterstitialAdUnitId = merged.rewardedInterstitialAdUnitId;
        long retryInterval = merged.retryInterval;
        if (retryInterval <= 0L) {
            retryInterval = 500L;
        }
        final boolean mute = merged.mute;
        final boolean disableBackupAdLoading = merged.disableBackupAdLoading;
        final boolean disableAutoAdLoading = merged.disableAutoAdLoading;
        final Map<String, String> bannerAdSceneToAdUnit = merged.bannerAdSceneToAdUnit;
        final int admobAppOpenPreloadBufferSize = merged.admobAppOpenPreloadBufferSize;
        int appOpenBufferSize;
        if (admobAppOpenPreloadBufferSize > 0) {
            appOpenBufferSize = merged.admobAppOpenPreloadBufferSize;
        }
        else {
            appOpenBufferSize = 2;
        }
        final int admobInterstitialPreloadBufferSize = merged.admobInterstitialPreloadBufferSize;
        int interstitialBufferSize;
        if (admobInterstitialPreloadBufferSize > 0) {
            interstitialBufferSize = merged.admobInterstitialPreloadBufferSize;
        }
        else {
            interstitialBufferSize = 2;
        }
        final int admobNativePreloadBufferSize = merged.admobNativePreloadBufferSize;
        int nativeBufferSize;
        if (admobNativePreloadBufferSize > 0) {
            nativeBufferSize = merged.admobNativePreloadBufferSize;
        }
        else {
            nativeBufferSize = 2;
        }
        final int admobRewardedPreloadBufferSize = merged.admobRewardedPreloadBufferSize;
        int rewardedBufferSize;
        if (admobRewardedPreloadBufferSize > 0) {
            rewardedBufferSize = merged.admobRewardedPreloadBufferSize;
        }
        else {
            rewardedBufferSize = 2;
        }
        long timeoutTimeBeforeSecondAdsLoad = merged.timeoutTimeBeforeSecondAdsLoad;
        if (timeoutTimeBeforeSecondAdsLoad <= 0L) {
            timeoutTimeBeforeSecondAdsLoad = 0;
        }
        // Segment ids are taken as they are, with no fallback to the base config's id when a
        // segment field is null.
        final String interstitialUnitId = adSegment.interstitialUnitId;
        final String nativeUnitId = adSegment.nativeUnitId;
        final String bannerUnitId = adSegment.bannerUnitId;
        (adConfig).getClass();
        merged = new AdsConfig(interstitialUnitId, rewardedAdUnitId, nativeUnitId, fullScreenNativeAdUnitId, bannerUnitId, adSegment.appOpenUnitId, adSegment.appOpenAdmobFallback, adSegment.appOpenAdmobAlwaysFallback, rewardedInterstitialAdUnitId, retryInterval, mute, disableBackupAdLoading, disableAutoAdLoading, bannerAdSceneToAdUnit, mediationAppId, appOpenBufferSize, interstitialBufferSize, nativeBufferSize, rewardedBufferSize, timeoutTimeBeforeSecondAdsLoad);
        return merged;
    }

    /**
     * Adds the remote AppOpenAdWhitelist and AppOpenAdBlacklist entries to the static sets.
     * Nothing here removes entries, so the sets only grow across calls, and a missing array leaves
     * its set as it was.
     */
    public static void loadAppOpenLists() {
        (adConfig).getClass();
        final Object value = adConfig.value;
        final String[] stringArray = RemoteConfig.getInstance().getStringArray("ads", "AppOpenAdWhitelist", null);
        if (stringArray != null) {
            AdDirector.appOpenWhitelist.addAll(Arrays.asList(stringArray));
        }
        final String[] stringArray2 = RemoteConfig.getInstance().getStringArray("ads", "AppOpenAdBlacklist", null);
        if (stringArray2 != null) {
            AdDirector.appOpenBlacklist.addAll(Arrays.asList(stringArray2));
        }
    }

    /**
     * Runs the gates in a fixed order and returns at the first one that decides: local
     * is_ads_enabled, remote IsAdEnabled, VPN rule, region block, pro license, disabled scene,
     * then is_always_show_ads_enabled. After these come the per-type daily cap, the per-scene
     * delay since first open, and the spacing rules for interstitial (type 1) and app open (type
     * 6).
     */
    public static boolean shouldShowAd(final Context context, final int adType, final String scene) {
        final SharedPreferences adPrefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean adsEnabled = true;
        // Without preferences, ads count as enabled (default true), while the test, scene and
        // always-show flags default to false.
        if (adPrefs != null) {
            adsEnabled = adPrefs.getBoolean("is_ads_enabled", true);
        }
        if (!adsEnabled) {
            AdDirector.logger.debug("Ads not enabled");
            return false;
        }
        if (!RemoteConfig.getInstance().getBoolean("ads", "IsAdEnabled", true)) {
            AdDirector.logger.debug("Ad is not enabled by remote config globally, should not show");
            return false;
        }
        if (RemoteConfig.getInstance().getBoolean("ads", "VpnDisableAds", false) && AppConstants.isVpnConnected(context)) {
            AdDirector.logger.debug("Is vpn, should not show ad");
            return false;
        }
        final String region = AppConstants.getRegion(context);
        if (RegionAdConfig.isRegionDisabled(region)) {
            LogUtils.logConcat("The ads is disable for the region, should not show ad. Region: ", region, AdDirector.logger);
            return false;
        }
        (adConfig).getClass();
        if (LicenseManager.getInstance().isProLicensed()) {
            AdDirector.logger.debug("Should disable ad");
            return false;
        }
        // A null scene skips the disabled-scene check; is_all_scene_enabled turns that check off
        // for every scene.
        if (scene != null) {
            final SharedPreferences adConfig2 = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            final boolean allSceneEnabled = adConfig2 != null && adConfig2.getBoolean("is_all_scene_enabled", false);
            if (!allSceneEnabled) {
                (adConfig).getClass();
                if (AdDirector.disabledScenes.contains(scene)) {
                    AdDirector.logger.debug("Should disable ad by scene by remote config, scene: " + scene);
                    return false;
                }
            }
        }
        // Always-show comes after the enable, license and scene checks, so it cannot override
        // them, but it returns true before the daily cap and every interval check.
        final SharedPreferences adConfig3 = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (adConfig3 != null && adConfig3.getBoolean("is_always_show_ads_enabled", false)) {
            AdDirector.logger.debug("Always show ads is enabled");
            return true;
        }
        // Daily cap for each type, read from a key ending in the type's name; 0 or unset means no
        // cap.
        final int maxShowCountPerDay_ = (int) RemoteConfig.getInstance().getLong("ads", "MaxShowCountPerDay_" + AdTypes.getName(adType), 0L);
        if (maxShowCountPerDay_ > 0) {
            // The date key and the counter key both include the type name, so each type keeps its
            // own count.
            final String showTimeKey = "last_interstitial_show_time-" + AdTypes.getName(adType);
            final String showCountKey = "interstitial_show_count_today-" + AdTypes.getName(adType);
            final SharedPreferences adConfig4 = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // If the stored last-show time is not today (it reads 0 when missing), the count is
            // reset to 0 first. For example, with a cap of 3, a time from yesterday and a count of
            // 3, apply() writes 0 to the in-memory preferences, the read below sees 0, and the ad
            // passes. Nothing here writes the show time, so the reset repeats on each call until
            // that time is set to today.
            if (!DateUtils.isToday((adConfig4 == null) ? 0 : adConfig4.getLong(showTimeKey, 0))) {
                final SharedPreferences adConfig5 = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = (adConfig5 == null) ? null : adConfig5.edit();
                if (editor != null) {
                    editor.putInt(showCountKey, 0);
                    editor.apply();
                }
            }
            final SharedPreferences adConfig6 = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            final int showCountToday = (adConfig6 == null) ? 0 : adConfig6.getInt(showCountKey, 0);
            AdDirector.logger.debug("maxShowCountPerDay: " + maxShowCountPerDay_ + ", ShowCountToday: " + showCountToday + ", adType: " + AdTypes.getName(adType));
            // A count equal to the cap already blocks: with a cap of 3, the ad is refused once the
            // count reaches 3.
            if (showCountToday >= maxShowCountPerDay_) {
                (AdDirector.logger).debug("Has exceed max interstitial show count per day, adType: " + AdTypes.getLabel(adType));
                (AdDirector.logger).debug("Frequency exceed, should not show");
                return false;
            }
        }
        if (scene != null) {
            (adConfig).getClass();
            // Applies only when first_init_time is recorded and the scene has a positive duration
            // under DelayShowIntervalSinceFirstOpenByScene. With a duration of 60000, an elapsed
            // 10000 blocks and an elapsed 70000 passes. This check uses the wall clock, and a
            // non-positive difference, such as from a clock moved backward, does not block.
            if (!TextUtils.isEmpty(scene)) {
                final SharedPreferences adConfig7 = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                final long firstInitTime = (adConfig7 == null) ? 0L : adConfig7.getLong("first_init_time", 0L);
                if (firstInitTime > 0L) {
                    final ConfigObject configObject = RemoteConfig.getInstance().getValue("ads", "DelayShowIntervalSinceFirstOpenByScene");
                    final long duration = (configObject == null) ? 0L : configObject.getDuration(0L, scene);
                    if (duration > 0L) {
                        final long sinceFirstOpen = System.currentTimeMillis() - firstInitTime;
                        if (sinceFirstOpen > 0L && sinceFirstOpen < duration) {
                            (AdDirector.logger).debug("In delay show interval since first open. Interval Threshold: " + duration + ", Interval since first open: " + sinceFirstOpen);
                            (AdDirector.logger).debug("Should not show by IntervalSinceFirstOpenByScene, scene: " + scene);
                            return false;
                        }
                    }
                }
            }
        }
        // 1: interstitial
        if (adType == 1) {
            // Global interstitial spacing, skipped for exempt scenes and before the first recorded
            // interstitial. With InterstitialInterval 30000 and a last show 12000 ago on the
            // elapsed clock, 12000 < 30000 and the ad is refused. A period of 0 or less does not
            // block.
            if ((scene == null || !AdDirector.interstitialExemptScenes.contains(scene)) && AdDirector.lastInterstitialShowTime > 0L) {
                final long type = RemoteConfig.getInstance().getTime(0L, "ads", "InterstitialInterval");
                if (type > 0L) {
                    final long period = SystemClock.elapsedRealtime() - AdDirector.lastInterstitialShowTime;
                    if (period > 0L && period < type) {
                        (AdDirector.logger).debug("In global interstitial interval, should not show. Interval: " + type + ", Period: " + period);
                        (AdDirector.logger).debug("In interstitial max interval, don't show");
                        return false;
                    }
                }
            }
            // Per-scene spacing uses that scene's own last show time and its
            // InterstitialIntervalByScene entry; exempt scenes are checked here too.
            if (scene != null) {
                final Long sceneShowTime = (Long) AdDirector.lastInterstitialShowTimeByScene.get(scene);
                if (sceneShowTime != null && sceneShowTime > 0L) {
                    final ConfigObject configObject2 = RemoteConfig.getInstance().getValue("ads", "InterstitialIntervalByScene");
                    final long type2 = (configObject2 == null) ? 0L : configObject2.getDuration(0L, scene);
                    (AdDirector.logger).debug("intervalAdShowIntervalByScene: " + type2 + ", scene: " + scene);
                    if (type2 > 0L) {
                        final long period2 = SystemClock.elapsedRealtime() - sceneShowTime;
                        if (period2 > 0L && period2 < type2) {
                            (AdDirector.logger).debug("In scene interstitial interval. Scene Interval: " + type2 + ", Period: " + period2 + ", Scene: " + scene);
                            (AdDirector.logger).debug("In interstitial max interval by scene, don't show. Scene: " + scene);
                            return false;
                        }
                    }
                }
            }
            // Interstitials also keep a gap after the latest app open ad, measured with
            // InterstitialIntervalBetweenAppOpen.
            if (AdDirector.lastAppOpenShowTime > 0L) {
                final long type3 = RemoteConfig.getInstance().getTime(0L, "ads", "InterstitialIntervalBetweenAppOpen");
                if (type3 > 0L) {
                    final long period3 = SystemClock.elapsedRealtime() - AdDirector.lastAppOpenShowTime;
                    if (period3 > 0L && period3 < type3) {
                        (AdDirector.logger).debug("In interstitial and AppOpen interval. Interval: " + type3 + ", Period: " + period3);
                        (AdDirector.logger).debug("In interstitial and app open interval");
                        return false;
                    }
                }
            }
        }
        // 6: app open
        else if (adType == 6) {
            // The per-scene app open gap is checked first, then the global AppOpenInterval since
            // the last app open. No exempt-scene set applies to app open ads.
            if (scene != null) {
                final Long sceneShowTime = (Long) AdDirector.lastAppOpenShowTimeByScene.get(scene);
                if (sceneShowTime != null && sceneShowTime > 0L) {
                    final ConfigObject configObject3 = RemoteConfig.getInstance().getValue("ads", "AppOpenIntervalByScene");
                    final long type4 = (configObject3 == null) ? 0L : configObject3.getDuration(0L, scene);
                    if (type4 > 0L) {
                        final long period4 = SystemClock.elapsedRealtime() - sceneShowTime;
                        if (period4 > 0L && period4 < type4) {
                            (AdDirector.logger).debug("In scene app open interval. Scene Interval: " + type4 + ", Period: " + period4 + ", Scene: " + scene);
                            (AdDirector.logger).debug("In app open max interval by scene, don't show. Scene: " + scene);
                            return false;
                        }
                    }
                }
            }
            if (AdDirector.lastAppOpenShowTime > 0L) {
                final long type5 = RemoteConfig.getInstance().getTime(0L, "ads", "AppOpenInterval");
                if (type5 > 0L) {
                    final long period5 = SystemClock.elapsedRealtime() - AdDirector.lastAppOpenShowTime;
                    if (period5 > 0L && period5 < type5) {
                        (AdDirector.logger).debug("In app open interval, should not show. Interval: " + type5 + ", Period: " + period5);
                        (AdDirector.logger).debug("In app open max interval, don't show.");
                        return false;
                    }
                }
            }
        }
        // Reached when no gate refused, which includes each ad type other than 1 and 6 once the
        // shared checks pass.
        return true;
    }

}
