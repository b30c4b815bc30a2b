// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

public enum s30_2 {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS
}
