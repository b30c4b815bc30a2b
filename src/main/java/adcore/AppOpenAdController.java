package adcore;

import android.app.Activity;

import app.ads.listener.AppOpenAdListener;

/**
 * Shows an app-open ad for a scene.
 */
public interface AppOpenAdController {
    void showAd(Activity activity, String scene, AppOpenAdListener listener);
}
