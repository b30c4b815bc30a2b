package nativefull;

import android.app.Activity;

import app.lifecycle.AppLogger2;

/**
 * The full-screen native app-open provider. It shows a loaded native ad full screen; no ad
 * is loaded here, so show reports nothing shown.
 */
public class NativeAppOpenProvider {
    public static final AppLogger2 LOG = new AppLogger2("NativeAppOpenProvider");
    protected Object loadedAd;

    public boolean isReady() {
        return loadedAd != null;
    }

    public void show(Activity activity, String scene, Object callback) {
        if (!isReady()) {
            LOG.debug("No loaded native ad, scene: " + scene);
        }
    }
}
