// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

/** The SDK's rewarded ad request performer result. */
public class um2 {
}
