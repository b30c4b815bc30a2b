/*
 * Builds Google Mobile Ads requests tagged with the configured request agent and an AdMob extras
 * bundle, optionally carrying an ad string.
 */
package ads.request;

import app.util.BundleUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ads.gam.dynamic.DynamicRequestAgent;

public final class AdRequestFactory2 {
    /**
     * Must be set before any build call, because createBuilder reads its agent field.
     */
    public DynamicRequestAgent requestAgent;

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder().setRequestAgent(requestAgent.agent).addNetworkExtrasBundle(AdMobAdapter.class, BundleUtils.bundleOf("query_info_type", "requester_type_5"));
    }

    public AdRequest buildRequest() {
        return createBuilder().build();
    }

    public AdRequest buildRequestWithAdString(String s) {
        // An empty ad string yields a plain request without an ad string; a null one throws here.
        if (s.isEmpty()) {
            return buildRequest();
        }
        return createBuilder().setAdString(s).build();
    }
}
