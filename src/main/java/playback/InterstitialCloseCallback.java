package playback;

import com.telrazo.activities.DramaPlayActivity;

import ads.director.AdEventListener2;

/** Ends the core ad of a request when its interstitial is done. */
public final class InterstitialCloseCallback implements AdEventListener2 {
    public final DramaPlayActivity activity;
    public final long requestToken;

    public InterstitialCloseCallback(DramaPlayActivity activity, long requestToken) {
        this.activity = activity;
        this.requestToken = requestToken;
    }

    @Override
    public void onAdFinished() {
        activity.onCoreAdFinished(requestToken, "interstitial_close");
    }
}
