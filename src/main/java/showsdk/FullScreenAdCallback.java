package showsdk;

import admodel.AdError;
import admodel.AdRevenue;

/**
 * Events of a full-screen ad.
 */
public interface FullScreenAdCallback {
    void onAdShowed();

    void onAdFailedToShow(AdError adError);

    void onAdClosed();

    void onPaidEvent(AdRevenue revenue);

    void onAdClicked();
}
