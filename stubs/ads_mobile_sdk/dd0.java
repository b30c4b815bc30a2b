// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import java.util.function.Supplier;

/**
 * Per-request component: i supplies the request performer for the request (one that no ad network
 * serves: its load task answers no fill).
 */
public final class dd0 {
    public final Supplier<Object> i;

    public dd0(Object appComponent, Object adRequest, Object request, Object adFormat, boolean preload, boolean test) {
        pk2 performer = new pk2();
        this.i = () -> performer;
    }
}
