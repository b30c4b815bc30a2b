package app.rewarded;

import ads.types.PaidValue;
import ads.types.ShowError;

/**
 * Show events of a rewarded ad.
 */
public interface RewardedEventCallback {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onAdPaid(PaidValue value);

    void onAdFailedToShow(ShowError error);
}
