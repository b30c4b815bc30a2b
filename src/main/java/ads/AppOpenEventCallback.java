package ads;

import ads.types.PaidValue;
import ads.types.ShowError;

// Events of one shown app-open ad.
public interface AppOpenEventCallback extends AdEventCallback {
    void onAdDismissed();

    void onAdClicked();

    void onAdImpression();

    void onAdShowed();

    void onAdPaid(PaidValue value);

    void onAdFailedToShow(ShowError error);
}
