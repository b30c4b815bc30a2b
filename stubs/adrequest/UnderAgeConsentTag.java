// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public enum UnderAgeConsentTag {
    TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED,
    TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE,
    TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
}
