package U2;

import ads.director.AdUnitIdsConfig;

/**
 * The ad mediation the current config names ("admob", "max" ...) and its unit ids.
 */
public final class MediationConfig {
    public final String mediation;
    public final AdUnitIdsConfig unitIds;

    public MediationConfig(String mediation, AdUnitIdsConfig unitIds) {
        this.mediation = mediation;
        this.unitIds = unitIds;
    }

    @Override
    public String toString() {
        return "MediationConfig{mediation='" + mediation + "', unitIds=" + unitIds + '}';
    }
}
