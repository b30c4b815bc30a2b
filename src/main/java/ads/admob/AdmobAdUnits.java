package ads.admob;

import common.Logger;

/**
 * The Admob unit id used for one ad type (3 banner, 4 native, 5 primary native).
 */
public final class AdmobAdUnits {
    public static final Logger logger = Logger.create(AdmobAdUnits.class);

    private AdmobAdUnits() {
    }

    /** The configured unit id is used as it is; null when none is configured. */
    public static String resolve(int adType, String configuredUnitId) {
        logger.debug("adType: " + adType + ", unitId: " + configuredUnitId);
        return configuredUnitId;
    }
}
