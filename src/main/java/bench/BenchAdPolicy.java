package bench;

/** The policies under which a bench ad may be shown instead of the main interstitial. */
public enum BenchAdPolicy {
    POLICY_LOADED_AD_REVENUE_MORE_THAN_VELVOTRA_LAST_SHOW,
    POLICY_SHOW_ALTERNATELY_WITH_VELVOTRA,
    POLICY_VELVOTRA_NO_ADS
}
