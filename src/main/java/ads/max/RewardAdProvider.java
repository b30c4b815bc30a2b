package ads.max;

import app.ads4.RewardAdAdapter;
import app.lifecycle.AppLogger2;

/** A rewarded ad provider whose full-screen events AdCallbackDispatcher routes. */
public interface RewardAdProvider extends RewardAdAdapter {
    AppLogger2 LOG = new AppLogger2("RewardAdProvider");
}
