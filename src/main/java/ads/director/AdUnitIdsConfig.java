/*
 * Holds one set of ad unit ids and the mediation settings, read from a remote config object.
 * fromRemoteConfig fills every field. Where a field has two key spellings, the snake_case key is
 * tried first with the camelCase key's value as its default. toString prints the fields as text,
 * and equals compares those strings.
 */
package ads.director;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.ConstantsProvider;

import config.ConfigObject;

import app.lifecycle.AppLogger2;

public final class AdUnitIdsConfig {
    public String mediation;
    public String mediationAppId;
    public String interstitial;
    public String nativeAd;
    public String fullScreenNativeAd;
    public String banner;
    public HashMap<String, String> bannerOfScene;
    public String rewarded;
    public String rewardedInterstitial;
    public String appOpen;
    public String[] appOpenAdmobFallback;
    public boolean appOpenAdmobAlwaysFallback;

    /**
     * Every field is set on each call, so the result is never null; a missing key is left to
     * ConfigObject's own default handling.
     */
    public static AdUnitIdsConfig fromRemoteConfig(ConfigObject config) {
        AdUnitIdsConfig configObj = new AdUnitIdsConfig();
        configObj.mediation = config.getString("mediation");
        configObj.mediationAppId = config.getString("mediation_app_id");
        configObj.interstitial = config.getString("interstitial");
        configObj.nativeAd = config.getString("native");
        configObj.fullScreenNativeAd = config.getString("full_screen_native");
        configObj.banner = config.getString("banner");
        AppLogger2 logger = ConfigObject.LOG;
        ConfigObject sceneConfig = config.getObject("banner_of_scene");
        HashMap<String, String> map;
        if (sceneConfig == null) {
            map = null;
        } else {
            map = new HashMap<>();
            // Each key of banner_of_scene becomes a scene entry. A value that throws
            // ClassCastException is logged and skipped, so the other scenes are kept.
            Iterator<String> iterator = sceneConfig.json.keys();
            while (iterator.hasNext()) {
                String scene = iterator.next();
                try {
                    map.put(scene, sceneConfig.getString(scene, null));
                } catch (ClassCastException e) {
                    logger.error(null, e);
                }
            }
        }
        configObj.bannerOfScene = map;
        configObj.rewarded = config.getString("rewarded");
        // The camelCase value is read first and passed as the default for the snake_case lookup.
        // The same pattern applies to app open, the fallback array and the always-fallback flag.
        configObj.rewardedInterstitial = config.getString("rewarded_interstitial",
                config.getString("rewardedInterstitial"));
        configObj.appOpen = config.getString("app_open", config.getString("appOpen"));
        configObj.appOpenAdmobFallback = config.getStringArray("app_open_admob_fallback",
                config.getStringArray("appOpenAdmobFallback", null));
        configObj.appOpenAdmobAlwaysFallback = config.getBoolean("app_open_admob_always_fallback",
                config.getBoolean("appOpenAdmobAlwaysFallback", false));
        return configObj;
    }

    @Override
    public String toString() {
        Map<String, String> sceneMap = this.bannerOfScene;
        String bannerOfSceneJson = null;
        if (sceneMap != null) {
            try {
                JSONObject object = new JSONObject();
                for (String scene : sceneMap.keySet()) {
                    object.put(scene, sceneMap.get(scene));
                }
                bannerOfSceneJson = object.toString();
            } catch (JSONException e) {
                ConstantsProvider.logger.error(null, e);
            }
        }
        return "AdsUnitIdsConfig{" + "mediation='" + mediation + '\'' + ", interstitial='" + interstitial + '\'' + ", nativeAd='" + nativeAd + '\'' + ", fullScreenNativeAd='" + fullScreenNativeAd + '\'' + ", banner='" + banner + '\'' + ", bannerOfScene=" + bannerOfSceneJson + ", rewarded='" + rewarded + '\'' + ", rewardedInterstitial='" + rewardedInterstitial + '\'' + ", appOpen='" + appOpen + '\'' + ", appOpenAdmobFallback=" + Arrays.toString(appOpenAdmobFallback) + ", appOpenAdmobAlwaysFallback=" + appOpenAdmobAlwaysFallback + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdUnitIdsConfig)) return false;
        // Equality compares the toString text, so it covers exactly the fields printed there, in
        // that form.
        return toString().equals(o.toString());
    }
}
