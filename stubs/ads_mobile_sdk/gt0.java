// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

// SDK-wide state: b is set while the SDK is stopped; a holds the initialized component.
public final class gt0 {
    public static volatile boolean b;
    public static ni1 a = new ni1();

    private gt0() {
    }
}
