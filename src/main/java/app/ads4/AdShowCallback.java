package app.ads4;

import android.os.BaseBundle;

/** Told when a full-screen ad could not be shown; supplies extra revenue data for the show. */
public interface AdShowCallback {
    void onAdFailedToShow();

    BaseBundle getRevenueExtra();
}
