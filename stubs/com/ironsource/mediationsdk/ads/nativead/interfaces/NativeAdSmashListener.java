// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Told whether a native ad of one network loaded. */
public interface NativeAdSmashListener {
    void onNativeAdLoadFailed(IronSourceError error);
}
