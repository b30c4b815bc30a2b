package reward;

import app.ads4.RewardAdAdapter;
import app.lifecycle.AppLogger2;

// Where rewarded ads come from; its callbacks report through it.
public interface RewardedAdSource extends RewardAdAdapter {
    AppLogger2 LOG = new AppLogger2("RewardedAdSource");
}
