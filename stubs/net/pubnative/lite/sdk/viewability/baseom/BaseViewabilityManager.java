// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.viewability.baseom;

import android.app.Application;

/**
 * Open Measurement set-up; the OM SDK is absent, so it is never activated.
 */
public class BaseViewabilityManager {
    public Application application;
    public String partnerName;
    public boolean activated;

    public static void a(BaseViewabilityManager manager, Application application, String partnerName) {
        if (manager == null) {
            return;
        }
        manager.application = application;
        manager.partnerName = partnerName;
        manager.activated = false;
    }
}
