// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** The highest content rating of ads allowed. */
public enum ContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED, MAX_AD_CONTENT_RATING_G, MAX_AD_CONTENT_RATING_PG, MAX_AD_CONTENT_RATING_T, MAX_AD_CONTENT_RATING_MA
}
