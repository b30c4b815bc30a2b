/*
 * Adapter that also shows its ad in an Activity for a scene and reports through an
 * AppOpenAdCallback.
 */
package app.ads4;

import android.app.Activity;

import app.ads.listener.AppOpenAdCallback;

public interface InterstitialAdapter extends AdAdapter {
    void showInterstitial(Activity activity, String scene, AppOpenAdCallback callback);
}
