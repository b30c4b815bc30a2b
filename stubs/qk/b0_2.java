// Stand-in for the ad revenue precision type of the Google Mobile Ads SDK (obfuscated, not served here): called members only.
package qk;

public enum b0_2 {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
