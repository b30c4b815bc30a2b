package ads.director;

import config.ConfigObject;
import config.RemoteConfig;

/**
 * Remote-config lookups of the ad setup by where the app runs: unit IDs per region or build
 * channel, and regions where ads are off.
 */
public final class RegionAdConfig {
    private RegionAdConfig() {
    }

    /**
     * The unit IDs stored under name in the "ads" config for this region or channel, or null when
     * there is no such entry (or no region to look up).
     */
    public static AdUnitIdsConfig getUnitIds(String name, String region) {
        if (region == null) {
            return null;
        }
        ConfigObject byRegion = RemoteConfig.getInstance().getValue("ads", name);
        ConfigObject unitIds = byRegion == null ? null : byRegion.getObject(region);
        return unitIds == null ? null : AdUnitIdsConfig.fromRemoteConfig(unitIds);
    }

    /** Whether the "ads" config lists region under "DisabledRegions" (case ignored). */
    public static boolean isRegionDisabled(String region) {
        if (region == null) {
            return false;
        }
        String[] regions = RemoteConfig.getInstance().getStringArray("ads", "DisabledRegions", null);
        if (regions == null) {
            return false;
        }
        for (String disabled : regions) {
            if (region.equalsIgnoreCase(disabled)) {
                return true;
            }
        }
        return false;
    }
}
