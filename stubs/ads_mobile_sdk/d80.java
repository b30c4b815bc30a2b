// Stand-in for the Google Mobile Ads next-gen SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** A loaded custom native ad. */
public class d80 {
}
