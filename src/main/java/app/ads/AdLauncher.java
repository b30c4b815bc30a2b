package app.ads;

import android.app.Activity;

import app.ads4.AdLoader;

/**
 * Shows a rewarded ad for a scene; the callback runs with the outcome.
 */
public final class AdLauncher {
    public static void showRewardedAd(Activity activity, String scene, Object callback) {
        AdLoader.getInstance().showRewardedAd(activity, scene, callback);
    }
}
