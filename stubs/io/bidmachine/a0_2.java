// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;

/** The second advertising-data source, for devices without Google Play services; none is served here, so it has no data. */
public final class a0_2 extends y_2 {
    @Override
    public AdvertisingDataManager.AdvertisingData a(Context context) {
        return null;
    }
}
