// Stand-in for an obfuscated class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/** One of the objects the SDK's providers hand out. */
public final class a9_2 {
}
