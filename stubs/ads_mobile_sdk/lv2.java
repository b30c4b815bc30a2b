// Stand-in for the Google Mobile Ads SDK (next-gen) internal touch target (not served here): called members only.
package ads_mobile_sdk;

public class lv2 {
}
