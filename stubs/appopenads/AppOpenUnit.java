// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package appopenads;

import adsapi.FullScreenAd;
import adsapi.ResponseDetails;

/** An app-open ad. No ad is served here, so none is ever loaded; destroy() only marks it unusable. */
public class AppOpenUnit implements FullScreenAd {
    private final ResponseDetails responseInfo;
    private boolean destroyed;

    public AppOpenUnit(ResponseDetails responseInfo) {
        this.responseInfo = responseInfo;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
