package request;

import androidx.fragment.app.FragmentActivity;

import ads.director.AdEventListener2;

/** A request to show an interstitial: for which scene, on which activity, and who hears the outcome. */
public final class ShowRequest {
    public final int kind;
    public AdEventListener2 callback;
    public String adScene;
    public FragmentActivity activity;

    public ShowRequest(int kind) {
        this.kind = kind;
    }

    /** Nothing could be shown: the caller's flow continues as if the ad finished. */
    public void onShowFailed() {
        if (callback != null) {
            callback.onAdFinished();
        }
    }
}
