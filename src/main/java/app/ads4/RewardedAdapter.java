package app.ads4;

import android.app.Activity;

import ads.RewardedShowCallback;

/**
 * Rewarded format: shows the loaded ad over the given activity and reports the outcome to
 * callback.
 */
public interface RewardedAdapter extends AdAdapter {
    /** An adapter that shows only through showAd reports this form as failed. */
    default void showRewarded(Activity activity, String scene, AdShowCallback callback) {
        callback.onAdFailedToShow();
    }

    /** The form without a scene; one showing only through showRewarded reports it failed. */
    default void showAd(Activity activity, RewardedShowCallback listener) {
        listener.onShowFailed();
    }
}
