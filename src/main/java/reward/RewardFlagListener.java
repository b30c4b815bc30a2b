package reward;

import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.RewardedShowListener;

// Records that the user earned the reward of a rewarded ad.
public final class RewardFlagListener implements RewardedShowListener {
    public final AtomicBoolean rewardGranted;
    public final int kind;

    public RewardFlagListener(AtomicBoolean rewardGranted, int kind) {
        this.rewardGranted = rewardGranted;
        this.kind = kind;
    }

    public void onUserEarnedReward(Object reward) {
        rewardGranted.set(true);
    }
}
