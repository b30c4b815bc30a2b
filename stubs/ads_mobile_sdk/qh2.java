// Stand-in for an obfuscated Google Mobile Ads SDK class (not served here): called members only.
package ads_mobile_sdk;

/** A value handed to a listener. */
public class qh2 {
}
