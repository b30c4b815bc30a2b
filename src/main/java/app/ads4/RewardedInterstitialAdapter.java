package app.ads4;

import android.app.Activity;

import rewarded.ResolutionAdListener;

/**
 * Rewarded interstitial format: load, readiness and pause/resume, as for the other formats, and
 * showing the loaded ad for a scene.
 */
public interface RewardedInterstitialAdapter extends AdAdapter, ActivityOwner {
    /** The listener hears when the ad closes or fails to show, and whether it paid out. */
    void showRewardedInterstitial(Activity activity, String scene, ResolutionAdListener listener);
}
