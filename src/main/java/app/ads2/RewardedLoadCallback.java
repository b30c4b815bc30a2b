/*
 * Rewarded load callback that adds nothing, inheriting the base class's load handlers unchanged.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public RewardedLoadCallback() {
    }
}
