// Stand-in for a Google Mobile Ads (next-gen) SDK internal (not served here): called members only.
package ads_mobile_sdk;

/** An SDK component made by the component factory. */
public final class mx2 {
    public mx2() {
    }
}
