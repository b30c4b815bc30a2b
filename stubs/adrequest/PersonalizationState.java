// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public enum PersonalizationState {
    DEFAULT,
    ENABLED,
    DISABLED
}
