// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public enum AdContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED,
    MAX_AD_CONTENT_RATING_G,
    MAX_AD_CONTENT_RATING_PG,
    MAX_AD_CONTENT_RATING_T,
    MAX_AD_CONTENT_RATING_MA
}
