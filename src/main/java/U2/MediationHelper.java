package U2;

import android.content.Context;

import ads.director.AdDirector;
import ads.director.AdUnitIdsConfig;
import sa.AppConstants;

/**
 * Reads the mediation config and remembers which mediation the ads were initialized with
 * (null until then).
 */
public final class MediationHelper {
    public static final AppConstants LOG = new AppConstants("MediationHelper");
    public static volatile String sInitMediation;

    /** The mediation config the unit ids select now. */
    public static MediationConfig getMediationConfig(Context context) {
        AdUnitIdsConfig unitIds = AdDirector.getUnitIds(context);
        return new MediationConfig(unitIds == null ? null : unitIds.mediation, unitIds);
    }

    public static AdUnitIdsConfig createAdUnitIdsConfig(MediationConfig mediationConfig) {
        return mediationConfig.unitIds;
    }
}
