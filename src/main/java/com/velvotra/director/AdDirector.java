package com.velvotra.director;

import android.app.Activity;

import ads.AdLoader;
import adtypes.AdType;

/**
 * Shows the full-screen ads of a scene when one is ready.
 */
public final class AdDirector {
    /** What the screen does around an interstitial. */
    public interface ShowCallback {
        void onAdShown();

        void onAdClosed();
    }

    /**
     * Shows the interstitial ready for the scene; with none ready the screen goes on at once, as
     * if the ad had closed.
     */
    public static void showInterstitial(Activity activity, String scene, ShowCallback callback) {
        if (!activity.isFinishing() && AdLoader.getInstance().consume(AdType.Interstitial, scene)) {
            callback.onAdShown();
        }
        callback.onAdClosed();
    }
}
