// Stand-in for the Google Mobile Ads SDK internals (not served here): called members only.
package ads_mobile_sdk;

/** The ad whose dialog a click handler answers. */
public class ln1 {
}
