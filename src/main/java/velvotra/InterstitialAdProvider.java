package velvotra;

import android.app.Activity;

import request.ShowRequest;

/** Shows interstitial ads for a scene. */
public interface InterstitialAdProvider {
    void show(Activity activity, String scene, ShowRequest request);
}
