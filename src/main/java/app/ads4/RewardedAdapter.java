package app.ads4;

import android.app.Activity;

/**
 * Rewarded format: shows the loaded ad over the given activity and reports the outcome to
 * callback.
 */
public interface RewardedAdapter extends AdAdapter {
    void showRewarded(Activity activity, String scene, AdShowCallback callback);
}
