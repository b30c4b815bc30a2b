// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** Request configuration source handed to the request resolver. */
public final class f7_2 {
}
