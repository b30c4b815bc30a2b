/*
 * Turns a reward-earned event into a RewardEarnedRunnable posted through AppContext.post. Type 0
 * maps to runnable type 0, type 1 to 3, and any other value to 4, which picks the logger. Every
 * path shares the same AtomicBoolean.
 */
package ads.max;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.AppContext;
import rewardsdk.OnRewardEarnedListener;
import rewardsdk.RewardItem;

public final class RewardCallback implements OnRewardEarnedListener {

    public final int callbackType;
    public final AtomicBoolean rewarded;

    public RewardCallback(AtomicBoolean rewarded, int callbackType) {
        this.callbackType = callbackType;
        this.rewarded = rewarded;
    }

    @Override
    public final void onRewardEarned(RewardItem rewardItem) {
        // rewardItem is not read; only the fact that a reward was earned is passed on.
        switch (this.callbackType) {
            case 0:
                AppContext.post(new RewardEarnedRunnable(this.rewarded, 0));
                break;
            case 1:
                AppContext.post(new RewardEarnedRunnable(this.rewarded, 3));
                break;
            default:
                AppContext.post(new RewardEarnedRunnable(this.rewarded, 4));
                break;
        }
    }
}
