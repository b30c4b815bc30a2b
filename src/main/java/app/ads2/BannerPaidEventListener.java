/*
 * Receives paid-revenue events from banner views and discards each one, since onPaidEvent has an
 * empty body.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventListener implements OnPaidEventListener {
    public BannerPaidEventListener() {
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
    }
}
