// Stand-in for the Google Mobile Ads SDK (next-gen) internal gmsg source (not served here): called members only.
package ads_mobile_sdk;

/** The source a gmsg comes from; b() gives its delay counter. */
public class lw0 {
    private final yw0 delay = new yw0();

    public yw0 b() {
        return delay;
    }
}
