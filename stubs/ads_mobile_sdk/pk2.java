// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

// The request performer of an app-open load.
public class pk2 {
}
