// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.adapters.ironsource.nativeAd;

import org.json.JSONObject;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

/** The ironSource network's native ad adapter; no ad can load without the SDK (no fill). */
public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String serverData) {
        listener.onNativeAdLoadFailed(new IronSourceError(509, "No ads to show"));
    }
}
