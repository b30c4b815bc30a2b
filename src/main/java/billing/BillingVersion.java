package billing;

/**
 * Which Play billing library API the app was built with.
 */
public enum BillingVersion {
    V1_V4,
    V5_V7
}
