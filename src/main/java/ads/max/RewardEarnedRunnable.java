/*
 * When run, sets the shared reward flag to true. Type 0 first logs through RewardAdProvider's
 * logger, type 3 through RewardedVideoAdSource's, and any value other than 0 to 3 through
 * RewardedAdSource's, while types 1 and 2 only set the flag.
 */
package ads.max;

import java.util.concurrent.atomic.AtomicBoolean;

import reward.RewardedAdSource;
import reward.RewardedVideoAdSource;

public final class RewardEarnedRunnable implements Runnable {

    public final int callbackType;
    public final AtomicBoolean rewarded;

    public RewardEarnedRunnable(AtomicBoolean rewarded, int callbackType) {
        this.callbackType = callbackType;
        this.rewarded = rewarded;
    }

    @Override
    public final void run() {
        // Every branch ends with set(true), so running the task more than once still leaves the
        // flag true.
        switch (this.callbackType) {
            case 0:
                RewardAdProvider.LOG.debug("The user earned the reward.");
                this.rewarded.set(true);
                break;
            case 1:
                this.rewarded.set(true);
                break;
            case 2:
                this.rewarded.set(true);
                break;
            case 3:
                RewardedVideoAdSource.LOG.debug("The user earned the reward.");
                this.rewarded.set(true);
                break;
            default:
                RewardedAdSource.LOG.debug("The user earned the reward.");
                this.rewarded.set(true);
                break;
        }
    }
}
