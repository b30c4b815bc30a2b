// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** How much data ad requests may use. */
public enum PrivacyMode {
    DEFAULT, LIMITED
}
