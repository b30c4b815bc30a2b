/*
 * Reads ad settings from the remote config "ads" section: the app-open load duration, an ad-unit
 * config picked by key substring, a region block list and whether UMP consent is enabled. Each
 * call asks RemoteConfig.getInstance(), and only the UMP region result is cached, in
 * UmpManager.isInUmpRegion.
 */
package ads.director;

import android.content.ContextWrapper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.debug.DebugNativeAdHandler;

import config.ConfigObject;
import config.ConfigReader;
import config.RemoteConfig;

import java.util.Iterator;
import java.util.Locale;

import ump.UmpManager;

public abstract class AdConfigHelper {
    public static final DebugNativeAdHandler adConfigStore = new DebugNativeAdHandler("ad_config");

    public static long getAppOpenAdDuration() {
        // Falls back to 8000 when ads/LoadAppOpenAdDuration is not set.
        return RemoteConfig.getInstance().getTime(8000L, "ads", "LoadAppOpenAdDuration");
    }

    public static AdUnitIdsConfig findAdConfig(String keyword, String keyword2) {
        ConfigObject value;
        // An empty keyword2 or a missing ads/keyword object returns null. Otherwise the first key,
        // in the JSON object's own iteration order, whose lower-cased name contains lower-cased
        // keyword2 wins; for example keyword2 "inter" matches the key "InterstitialIds".
        if (!TextUtils.isEmpty(keyword2) && (value = RemoteConfig.getInstance().getValue("ads", keyword)) != null) {
            Iterator<String> keys = value.json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (next.toLowerCase().contains(keyword2.toLowerCase())) {
                    return AdUnitIdsConfig.fromRemoteConfig(value.getObject(next));
                }
            }
        }
        return null;
    }

    public static boolean isDisabledInRegion(String currentRegion) {
        String[] stringArray = RemoteConfig.getInstance().getStringArray("ads", "DisableAdsRegion", null);
        // A missing DisableAdsRegion list means no region is disabled. Otherwise the region must
        // equal an entry ignoring case, so "us" matches "US" but "USA" does not.
        if (stringArray == null) {
            return false;
        }
        for (String str : stringArray) {
            if (str.equalsIgnoreCase(currentRegion)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUmpEnabled(ContextWrapper context) {
        ConfigReader reader = RemoteConfig.getInstance();
        Boolean cached = UmpManager.isInUmpRegion;
        boolean z;
        if (cached != null) {
            z = cached;
        } else {
            // Region comes from the SIM card, falling back to the device locale
            String str2 = null;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                str2 = telephonyManager.getSimCountryIso();
            }
            if (TextUtils.isEmpty(str2)) {
                str2 = Locale.getDefault().getCountry();
            }
            // The region check runs once per process and is stored in UmpManager.isInUmpRegion, so
            // later calls skip the SIM and locale lookup.
            z = UmpManager.umpRegions.contains(str2.toUpperCase());
            UmpManager.isInUmpRegion = z;
        }
        // The remote UmpEnabled flag overrides the region result, which serves only as its
        // default.
        return reader.getBoolean("ads", "UmpEnabled", z);
    }
}
