// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Advertising data from Google Play services. */
public final class z_2 extends y_2 {
    @Override
    public AdvertisingDataManager.AdvertisingData a(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info == null ? null : new AdvertisingDataManager.AdvertisingData(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
