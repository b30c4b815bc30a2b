// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

/** The ad a mediation loader is asked to load (its request and format). */
public class ia_2 {
}
