// Stand-in for an internal class of the Google Mobile Ads SDK (not served here): called members only.
package ads_mobile_sdk;

import java.util.function.Supplier;

/**
 * Per-request component: i supplies the ad loader for the request. No loader exists here.
 */
public final class dd0 {
    public final Supplier<Object> i;

    public dd0(Object appComponent, Object adRequest, Object request, Object adFormat, boolean preload, boolean test) {
        this.i = () -> null;
    }
}
