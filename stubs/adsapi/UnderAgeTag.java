// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** Whether requests come from users under the age of consent. */
public enum UnderAgeTag {
    TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED, TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE, TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
}
